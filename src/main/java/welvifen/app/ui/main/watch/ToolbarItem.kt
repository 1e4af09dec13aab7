/*
 * Grid item that draws the fragment's Toolbar with a fixed setup: the localized watch string as
 * title and both profile and connect buttons on.
 */
package welvifen.app.ui.main.watch

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import welvifen.app.R
import welvifen.app.models.pagecontent.ToolbarData

class ToolbarItem(
    private val fragment: WatchFragment
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // ToolbarData is built again on each recomposition, and stringResource picks up the
        // current locale's text.
        fragment.Toolbar(
            toolbarData = ToolbarData(
                title = stringResource(id = R.string.watch),
                showProfileButton = true,
                showConnectButton = true
            )
        )
    }
}

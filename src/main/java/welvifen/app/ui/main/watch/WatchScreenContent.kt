/*
 * Grid item content that ignores its scope and renders the fragment's page loader.
 */
package welvifen.app.ui.main.watch

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

private class WatchScreenContent(private val fragment: WatchFragment) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        fragment.PageLoader()
    }
}

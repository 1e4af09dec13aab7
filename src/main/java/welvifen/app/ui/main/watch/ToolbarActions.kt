/*
 * Emits the toolbar's action buttons into a row, chosen from the ToolbarData flags and the user
 * name. With the profile flag set, a non-null name is shown in a small clickable circle that opens
 * the account page, while a null name shows an icon button that starts login instead. The connect
 * flag separately adds a button that shows the connect screen. Every click handler is a new
 * callback object wrapping the fragment.
 */
package welvifen.app.ui.main.watch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.CircleShape
import welvifen.app.R
import welvifen.app.models.pagecontent.ToolbarData

class ToolbarActions(
    private val toolbarData: ToolbarData,
    private val userName: String?,
    private val fragment: WatchFragment
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        if (toolbarData.showProfileButton) {
            // Only a null name leads to the login button; any non-null name takes the circle
            // branch.
            if (userName != null) {
                // The circle is 28 dp across, so a longer name is cut to one line with an
                // ellipsis.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(28.dp)
                        .background(
                            color = colorResource(id = R.color.lila)
                        )
                        .clickable(onClick = AccountLinkAction(fragment)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // align centres the text and overrides the Box's TopStart alignment for this
                    // child.
                    Text(
                        text = userName,
                        fontSize = 14.sp,
                        color = Color.White,
                        modifier = Modifier.align(alignment = Alignment.Center),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            } else {
                IconButton(
                    onClick = LoginAction(fragment),
                    enabled = true,
                    content = ComposableSingletonsWatchFragment.profileIcon
                )
            }

        }
        // Checked independently of the profile flag, so both buttons, one or none may appear, with
        // profile first.
        if (toolbarData.showConnectButton) {
            IconButton(
                onClick = ConnectAction(fragment),
                enabled = true,
                content = ComposableSingletonsWatchFragment.connectIcon
            )
        }
    }
}

/*
 * Toolbar settings as a page content item; the random per-instance id sits outside the
 * constructor, so data-class equality ignores it.
 */
package welvifen.app.models.pagecontent

import java.util.UUID

data class ToolbarData(
    val title: String?,
    val showProfileButton: Boolean = false,
    val showConnectButton: Boolean = false
) : PageContentItem() {
    override val id: String = UUID.randomUUID().toString()
}

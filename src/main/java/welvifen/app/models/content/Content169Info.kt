/*
 * Slider feed entry typed SLIDER_169; tileItems starts empty and, being declared in the body, is
 * left out of equals, hashCode and copy.
 */
package welvifen.app.models.content

import welvifen.app.api.PageLinkInfo
import welvifen.app.models.listitems.ListItem169

data class Content169Info(
    val title: String?,
    val tileIds: List<String>,
    val linkInfo: PageLinkInfo,
    val hideTitle: Boolean?
) : ContentFeedItem() {

    override val type: ContentFeedItemType = ContentFeedItemType.SLIDER_169

    val tileItems: MutableList<ListItem169> = mutableListOf()

}

/*
 * Moderators block of a content feed, reported as MODERATORS, with the ids to show and a list for
 * the loaded Moderator objects.
 */
package welvifen.app.models.content

import welvifen.app.api.PageLinkInfo
import welvifen.app.models.Moderator

data class ContentModeratorsInfo(
    val title: String?,
    val moderatorIds: List<String>,
    val displayStyle: String?,
    val linkInfo: PageLinkInfo,
    val hideTitle: Boolean?
) : ContentFeedItem() {

    override val type: ContentFeedItemType = ContentFeedItemType.MODERATORS

    /**
     * Outside the constructor, so it takes no part in equals or hashCode, and copy gives a new
     * empty list.
     */
    val moderators: MutableList<Moderator> = mutableListOf()
}

package welvifen.app.models.content

import welvifen.app.api.PageLinkInfo
import welvifen.app.models.ReelItem

/**
 * Videos block of a content feed, reported as VIDEOS, with video ids, tags, a display style and a
 * list for the ReelItem objects.
 */
data class ContentVideoInfo(
    val title: String?,
    val videoIds: List<String> = emptyList(),
    val linkInfo: PageLinkInfo,
    val hideTitle: Boolean? = null,
    val displayStyle: String?,
    val automaticEntries: Boolean? = null,
    val videoTags: List<String>
) : ContentFeedItem() {

    override val type: ContentFeedItemType = ContentFeedItemType.VIDEOS

    /**
     * Starts empty and sits outside the constructor, so equals, hashCode and copy ignore it; a
     * copy gets its own empty list.
     */
    val reelItems: MutableList<ReelItem> = mutableListOf()
}

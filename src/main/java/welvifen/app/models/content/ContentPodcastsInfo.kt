/*
 * Podcasts block of a content feed, reported as PODCASTS, with podcast ids and a list of tiles to
 * fill.
 */
package welvifen.app.models.content

import welvifen.app.api.PageLinkInfo
import welvifen.app.models.listitems.SquareTileInfo

data class ContentPodcastsInfo(
    val title: String?,
    val podcastIds: List<String>,
    val linkInfo: PageLinkInfo,
    val hideTitle: Boolean?
) : ContentFeedItem() {

    override val type: ContentFeedItemType = ContentFeedItemType.PODCASTS

    /**
     * Starts empty; being a body property, it is not compared by equals and not carried over by
     * copy.
     */
    val podcastsInfo: MutableList<SquareTileInfo> = mutableListOf()
}

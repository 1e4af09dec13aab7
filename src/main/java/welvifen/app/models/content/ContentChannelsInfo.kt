/*
 * Channels feed entry holding its Channel list directly, with a link and an optional title-hiding
 * flag.
 */
package welvifen.app.models.content

import welvifen.app.api.PageLinkInfo
import welvifen.app.models.Channel

data class ContentChannelsInfo(
    val title: String?,
    val channels: List<Channel>,
    val linkInfo: PageLinkInfo,
    val hideTitle: Boolean?
) : ContentFeedItem() {

    override val type: ContentFeedItemType = ContentFeedItemType.CHANNELS
}

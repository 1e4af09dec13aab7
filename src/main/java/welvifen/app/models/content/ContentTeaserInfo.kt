/*
 * Teaser card of a content feed, reported as TEASER, with texts, images and a link target.
 */
package welvifen.app.models.content

import welvifen.app.api.PageLinkInfo

/**
 * imageUrl is shown when set, otherwise fallbackImage.
 */
data class ContentTeaserInfo(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val fallbackImage: String?,
    val overlineText: String?,
    val linkInfo: PageLinkInfo
) : ContentFeedItem() {
    /**
     * A body property, so every teaser has this type and equals compares only the constructor
     * fields.
     */
    override val type: ContentFeedItemType = ContentFeedItemType.TEASER
}

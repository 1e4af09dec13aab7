/*
 * A feed item grouping slides under an optional title.
 */
package welvifen.app.models.content

data class ContentSliderInfo(
    val title: String?,
    val slides: List<ContentSlideInfo>
) : ContentFeedItem() {
    override val type: ContentFeedItemType = ContentFeedItemType.SLIDER
}

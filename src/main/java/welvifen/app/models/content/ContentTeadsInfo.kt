/*
 * A feed item that carries only a Teads ad identifier.
 */
package welvifen.app.models.content

data class ContentTeadsInfo(
    val teadsId: String
) : ContentFeedItem() {
    override val type: ContentFeedItemType = ContentFeedItemType.TEADS_AD

}

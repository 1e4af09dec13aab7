/*
 * App-type feed entry; items is a var, so its list can be replaced after construction.
 */
package welvifen.app.models.content

data class ContentAppTypeListInfo(
    val title: String?,
    var items: List<ContentAppTypeItemInfo>,
    val hideTitle: Boolean?
) : ContentFeedItem() {

    override val type: ContentFeedItemType = ContentFeedItemType.APP_TYPE
}

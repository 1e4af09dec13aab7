/*
 * Categories feed entry: categoryIds are set at construction, while categoriesInfo starts empty
 * and, declared in the body, stays outside equals and copy.
 */
package welvifen.app.models.content

import welvifen.app.api.PageLinkInfo
import welvifen.app.models.CreatorChipInfo

data class ContentCategoriesInfo(
    val title: String?,
    val categoryIds: List<String>,
    val displayStyle: String?,
    val linkInfo: PageLinkInfo,
    val hideTitle: Boolean?,
    val fromRandom: Boolean = false
) : ContentFeedItem() {

    val categoriesInfo: MutableList<CreatorChipInfo> = mutableListOf()
    override val type: ContentFeedItemType = ContentFeedItemType.CATEGORIES
}

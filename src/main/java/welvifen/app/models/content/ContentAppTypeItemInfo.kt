package welvifen.app.models.content

import welvifen.app.models.ReelItem

/**
 * imageUrl, title and reelItem are filled in after the entries are loaded.
 */
data class ContentAppTypeItemInfo(
    val id: String,
    val type: ContentAppTypeInfoType
) {
    var imageUrl: String? = null
    var title: String? = null
    var reelItem: ReelItem? = null
}

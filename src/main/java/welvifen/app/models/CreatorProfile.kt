/*
 * Profile model for a creator, filling the BaseProfile fields with nullable strings that mostly
 * default to empty.
 */
package welvifen.app.models

import welvifen.app.models.content.ContentFeedItem

class CreatorProfile(
    override val title: String? = "",
    val isCreator: Boolean? = false,
    override val backgroundImage: String? = "",
    override val imageURL: String? = "",
    override val contentFeedItems: List<ContentFeedItem>,
    override val description: String? = "",
    override val seo: Seo,
    override val slug: String?
): BaseProfile() {
    /**
     * Fixed to CREATOR rather than passed in, so every instance reports this entity type.
     */
    override val entityType: FavorizableEntityType = FavorizableEntityType.CREATOR
}

/*
 * Builds a category profile whose title, images and description default to empty strings when
 * omitted, while feed items, seo and slug must always be passed.
 */
package welvifen.app.models

import welvifen.app.models.content.ContentFeedItem

class CategoryProfile(
    override val title: String? = "",
    override val backgroundImage: String? = "",
    override val imageURL: String? = "",
    override val contentFeedItems: List<ContentFeedItem>,
    override val description: String? = "",
    override val seo: Seo,
    override val slug: String?
) : BaseProfile() {

    override val entityType: FavorizableEntityType = FavorizableEntityType.CATEGORY
}

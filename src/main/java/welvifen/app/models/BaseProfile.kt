/*
 * Declares what each profile exposes on top of DynamicContent and requires a non-null
 * contentFeedItems list. CategoryProfile, for example, fixes entityType to CATEGORY.
 */
package welvifen.app.models

import welvifen.app.models.content.ContentFeedItem

// Common base for profile content.
abstract class BaseProfile : DynamicContent() {

    abstract val title: String?
    abstract val backgroundImage: String?
    abstract val imageURL: String?
    abstract override val contentFeedItems: List<ContentFeedItem>
    abstract val description: String?
    abstract val seo: Seo
    abstract val entityType: FavorizableEntityType
    abstract val slug: String?
}

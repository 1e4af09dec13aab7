/*
 * Extends BaseProfile with show-only data: moderators, a short name and a siblings map whose keys
 * and values may both be null. It fixes its entity type to SHOW.
 */
package welvifen.app.models

import welvifen.app.models.content.ContentFeedItem

/**
 * Relevant data set for a show detail view.
 */
class ShowProfile(
    override val title: String?,
    override val backgroundImage: String?,
    override val imageURL: String?,
    override val contentFeedItems: List<ContentFeedItem>,
    override val description: String?,
    val moderators: List<Moderator>,
    val shortName: String?,
    val siblings: HashMap<String?, String?>,
    override val seo: Seo,
    override val slug: String?
) : BaseProfile() {
    /**
     * A computed getter rather than a stored field, so every ShowProfile reports SHOW.
     */
    override val entityType: FavorizableEntityType
        get() = FavorizableEntityType.SHOW
}

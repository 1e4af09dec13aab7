/*
 * Holds a format's profile data: the shared profile fields required by BaseProfile, plus its
 * moderators, a short name and a map of siblings.
 */
package welvifen.app.models

import welvifen.app.models.content.ContentFeedItem

/**
 * The entity type is fixed to FORMAT for every instance rather than passed in.
 */
class FormatProfile(override val title: String?,
                 override val backgroundImage: String?,
                 override val imageURL: String?,
                 override val contentFeedItems: List<ContentFeedItem>,
                 override val description: String?,
                 val moderators: List<Moderator>,
                 val shortName: String?,
                 val siblings: HashMap<String?, String?>,
                 override val seo: Seo,
                 override val slug: String?) : BaseProfile() { override val entityType: FavorizableEntityType = FavorizableEntityType.FORMAT}

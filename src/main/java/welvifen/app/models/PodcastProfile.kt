/*
 * Holds a podcast's profile data. It fills the shared members of BaseProfile and adds a list of
 * moderators.
 */
package welvifen.app.models

import welvifen.app.models.content.ContentFeedItem

class PodcastProfile(
    override val title: String? = "",
    override val backgroundImage: String? = "",
    override val imageURL: String? = "",
    override val contentFeedItems: List<ContentFeedItem>,
    override val description: String? = "",
    val moderators: List<Moderator>,
    override val seo: Seo,
    override val slug: String?
) : BaseProfile() {
    /**
     * This is fixed for every instance, so a podcast profile always reports PODCAST.
     */
    override val entityType: FavorizableEntityType = FavorizableEntityType.PODCAST
}

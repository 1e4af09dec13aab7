/*
 * Describes a podcast media item, turning nullable constructor inputs into the non-null fields
 * that EnergyMediaItem requires.
 */
package welvifen.app.models

class Podcast(override val name: String,
              val date: String?,
              streamURL: String?,
              val moderators: Array<Moderator>,
              override val description: String? = null,
              id: String? = "",
              override val imageURL: String? = "",
              val slug: String? = "") : EnergyMediaItem()
{
    /**
     * A null stream URL or id becomes an empty string.
     */
    override val streamURL: String = streamURL ?: ""
    override val id: String = id ?: ""
    override var type: EnergyMediaItemType = EnergyMediaItemType.PODCAST
    /**
     * Reuses streamURL as the low-quality URL, so this line must stay after the streamURL
     * initialiser or it would read null.
     */
    override val lowStreamURL: String = this.streamURL
    override var entityType: FavorizableEntityType = FavorizableEntityType.PODCAST
}

/*
 * Common contract for playable media such as Channel: identity, display text, a normal and a
 * low-quality stream URL, and type tags.
 */
package welvifen.app.models

abstract class EnergyMediaItem: LiveTimelineItem() {
    abstract val id: String
    abstract val name: String
    abstract val description: String?
    abstract val streamURL: String
    abstract val lowStreamURL: String
    abstract val imageURL: String?
    abstract var type: EnergyMediaItemType
    abstract var entityType: FavorizableEntityType
}

/*
 * Adapts a track with artist, duration and start time to EnergyMediaItem, giving the members it
 * has no data for fixed empty or null values.
 */
package welvifen.app.models

/**
 * Song as a playable Radio Energy media item.
 */
class Song(
    name: String?,
    var artist: String?,
    override var imageURL: String?,
    val duration: Long?,
    val startedAtTime: Long?,
    val startedAtTimeString: String? = null,
    val parent: EnergyMediaItem? = null
) : EnergyMediaItem() {

    /**
     * The overridden name is non-null, so a null name argument is stored as the empty string.
     */
    override var name: String = name ?: ""
    override var description: String? = null
    override var type = EnergyMediaItemType.SONG
    /**
     * id, streamURL and lowStreamURL are always empty strings, so a Song holds no stream URL of
     * its own.
     */
    override val id: String = ""
    override var streamURL: String = ""
    override var lowStreamURL: String = ""
    override var entityType = FavorizableEntityType.SONG
}

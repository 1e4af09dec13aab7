/*
 * A feed item listing media episodes under an optional title as a soundpiece playlist.
 */
package welvifen.app.models.content

import welvifen.app.models.EnergyMediaItem

data class ContentSoundpiecePlaylistInfo(
    val title: String?,
    val episodes: List<EnergyMediaItem>
) : ContentFeedItem() {
    override val type: ContentFeedItemType = ContentFeedItemType.SOUNDPIECE_PLAYLIST
}

/*
 * The four kinds of media item: channel, station, podcast and song.
 */
package welvifen.app.models

enum class EnergyMediaItemType {
    CHANNEL, STATION, PODCAST, SONG
}

/*
 * The nine kinds of entity that can be marked as a favorite.
 */
package welvifen.app.models

enum class FavorizableEntityType {
    CHANNEL, STATION, PODCAST, SHOW, FORMAT, CREATOR, REEL, CATEGORY, SONG
}

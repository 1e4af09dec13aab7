/*
 * Room database declaring six entity tables at schema version 2, with Converters applied to every
 * entity and DAO. Each abstract method returns the DAO that Room generates for one group of
 * tables.
 */
package welvifen.app.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import welvifen.app.models.Channel
import welvifen.app.models.CreatorChipInfo
import welvifen.app.models.Moderator
import welvifen.app.models.Station
import welvifen.app.models.Tag

@Database(
    entities = [CreatorChipInfo::class, Tag::class, Moderator::class, Favorite::class, Channel::class, Station::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class RoomDb : RoomDatabase() {
    abstract fun categoriesDao(): CategoriesDao
    abstract fun watchOverviewFilterDao(): WatchOverviewFilterDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun moderatorDao(): ModeratorDao
    abstract fun carStreamChannelDao(): CarStreamChannelDao
    abstract fun carStreamStationDao(): CarStreamStationDao
}

/*
 * Room entity for one favorite: its id is the primary key, stored in a column named favorite_id,
 * together with its type.
 */
package welvifen.app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import welvifen.app.models.FavorizableEntityType

@Entity
data class Favorite(
    @PrimaryKey @ColumnInfo(name = "favorite_id") val favoriteId: String,
    val type: FavorizableEntityType,
)

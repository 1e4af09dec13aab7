/*
 * Room access to the favorite table: list all rows, insert several, or delete one matched by its
 * primary key.
 */
package welvifen.app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface FavoriteDao {
    @Query("SELECT * FROM favorite")
    fun getAll(): List<Favorite>

    @Insert
    fun insertAll(vararg favorites: Favorite)

    @Delete
    fun delete(favorite: Favorite)
}

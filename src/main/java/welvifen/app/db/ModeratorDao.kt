/*
 * Gives Room access to the moderator table: load all rows or rows by id, insert in bulk, and
 * delete all rows. Inserts use Room's default abort strategy, so an id that already exists makes
 * insertAll fail.
 */
package welvifen.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import welvifen.app.models.Moderator

@Dao
interface ModeratorDao {
    @Query("SELECT * FROM moderator")
    fun getAll(): List<Moderator>

    @Query("SELECT * FROM moderator WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<Moderator>

    @Insert
    fun insertAll(vararg moderators: Moderator)

    @Query("DELETE FROM moderator")
    fun deleteAll()
}

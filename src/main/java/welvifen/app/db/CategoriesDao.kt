/*
 * Gives Room access to the creatorchipinfo table: read all rows or rows by id, insert in bulk, and
 * clear the table. Only getByIds suspends, so the other calls block their thread.
 */
package welvifen.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import welvifen.app.models.CreatorChipInfo

@Dao
interface CategoriesDao {
    @Query("SELECT * FROM creatorchipinfo")
    fun getAll(): List<CreatorChipInfo>

    @Query("SELECT * FROM creatorchipinfo WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<CreatorChipInfo>

    @Insert
    fun insertAll(vararg categories: CreatorChipInfo)

    @Query("DELETE FROM creatorchipinfo")
    fun deleteAll()
}

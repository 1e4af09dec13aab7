/*
 * Gives Room access to the tag table. getAllFlow emits a new list whenever the table changes,
 * while getAll reads it once.
 */
package welvifen.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import welvifen.app.models.Tag

@Dao
interface WatchOverviewFilterDao {
    @Query("SELECT * FROM tag")
    fun getAllFlow() : Flow<List<Tag>>

    @Query("SELECT * FROM tag")
    fun getAll(): List<Tag>

    @Insert
    fun insertAll(vararg tags: Tag)

    @Query("DELETE FROM tag")
    fun deleteAll()
}

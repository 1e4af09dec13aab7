/*
 * Room access to the channel table: read every row, insert several rows in one call, or delete
 * them all.
 */
package welvifen.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import welvifen.app.models.Channel

@Dao
interface CarStreamChannelDao {
    @Query("SELECT * FROM channel")
    fun getAll(): Array<Channel>

    @Insert
    fun insertAll(vararg channels: Channel)

    @Query("DELETE FROM channel")
    fun deleteAll()
}

/*
 * Room access to the station table: read every row, insert several rows in one call, or delete
 * them all.
 */
package welvifen.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import welvifen.app.models.Station

@Dao
interface CarStreamStationDao {
    @Query("SELECT * FROM station")
    fun getAll(): Array<Station>

    @Insert
    fun insertAll(vararg stations: Station)

    @Query("DELETE FROM station")
    fun deleteAll()
}

package welvifen.app.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import welvifen.app.HostRunner
import welvifen.app.models.Channel
import welvifen.app.models.FavorizableEntityType
import welvifen.app.models.Station
import welvifen.app.models.StationResponseModerator

@RunWith(HostRunner::class)
class RoomDbTest {
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), RoomDb::class.java, "energy.db.new")
        .allowMainThreadQueries().build()

    @Test
    fun stationsChannelsAndFavoritesRoundTrip() {
        val station = Station("zuerich", "Zürich", "http://s/z", "http://s/z-low", null, null, "Morning Show")
        station.moderators = arrayOf(StationResponseModerator("Anna", "AN", "http://i/a"))
        db.carStreamStationDao().insertAll(station)
        db.carStreamChannelDao().insertAll(Channel("hits", "Hits", "http://s/h", "http://s/h-low", "http://i/h", null, "energy", false))
        db.favoriteDao().insertAll(Favorite("hits", FavorizableEntityType.CHANNEL), Favorite("zuerich", FavorizableEntityType.STATION))

        val read = db.carStreamStationDao().getAll().single()
        assertEquals("Morning Show", read.currentShowName)
        assertEquals("Anna", read.moderators!!.single().name)
        assertEquals("hits", db.carStreamChannelDao().getAll().single().id)

        db.favoriteDao().delete(Favorite("zuerich", FavorizableEntityType.STATION))
        assertEquals(listOf(Favorite("hits", FavorizableEntityType.CHANNEL)), db.favoriteDao().getAll())

        db.carStreamStationDao().deleteAll()
        assertEquals(0, db.carStreamStationDao().getAll().size)
    }
}

/*
 * Keeps app-wide data for the screens that share this view model. It opens a Room database that
 * allows main-thread queries, reads stations, channels, moderators, categories and filters from it
 * at construction, and publishes stations, moderators and favorites through LiveData.
 * reloadStations fetches stations over Retrofit, replaces each station's moderators with the
 * locally stored ones, overwrites the stored stations in one transaction and then publishes them.
 * After each favorite change the favorites are read back from the database, and the database is
 * closed when the view model is cleared.
 */
package welvifen.app.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import welvifen.app.api.GetStationsService
import welvifen.app.db.Favorite
import welvifen.app.db.RoomDb
import welvifen.app.models.Channel
import welvifen.app.models.CreatorChipInfo
import welvifen.app.models.EnergyMediaItemType
import welvifen.app.models.FavorizableEntityType
import welvifen.app.models.Moderator
import welvifen.app.models.Podcast
import welvifen.app.models.Station
import welvifen.app.models.StationResponseModerator
import welvifen.app.models.Tag
import welvifen.app.ui.SharedPrefs
import retrofit2.Retrofit

@HiltViewModel
class SharedViewModel @Inject constructor(application: Application, private var httpClient: Retrofit) : AndroidViewModel(application) {

  /**
   * allowMainThreadQueries lets the property initializers below and the favorite methods query
   * synchronously on whatever thread calls them.
   */
  val db = Room.databaseBuilder(
    getApplication(), RoomDb::class.java, "energy.db.new"
  ).allowMainThreadQueries().build()

  val sharedPrefs: SharedPrefs = SharedPrefs(getApplication())

  val currentPodcastPlaylist = MutableLiveData<List<Podcast>>()

  /**
   * Read once from the database at construction; the private setter means only reloadStations
   * replaces it.
   */
  var stations: Array<Station> = db.carStreamStationDao().getAll()
    private set
  val channels = db.carStreamChannelDao().getAll()
  val moderators: List<Moderator> = db.moderatorDao().getAll()
  val categories: List<CreatorChipInfo> = db.categoriesDao().getAll()
  val watchOverviewFilters: List<Tag> = db.watchOverviewFilterDao().getAll()

  /**
   * Seeded with the stored stations, so observers get data before any reload finishes.
   */
  val _stations = MutableLiveData<Array<Station>>(stations)
  val liveModerators = MutableLiveData<List<Moderator>>()

  fun reloadStations() {
    viewModelScope.launch {
      val stationsService = httpClient.create(GetStationsService::class.java)
      try {
        val stations = stationsService.getStations()

        val stationModeratorNames =
          stations
            .flatMap { station ->
              station.moderators?.mapNotNull { moderator -> moderator.name } ?: listOf()
            }
            .distinct()

        // Order follows first appearance across stations, and names with no local moderator are
        // dropped: stations [x,y] and [y,z] with local x and z give [x,z].
        val currentModerators =
          stationModeratorNames
            .mapNotNull { moderatorName ->
              moderators.firstOrNull { moderator -> moderator.name == moderatorName }
            }

        // Replace the moderators sent with each station by the locally stored ones
        stations.forEach { station ->

          val moderators = station.moderators?.mapNotNull { stationModerator ->
            val moderator = moderators.firstOrNull { m -> m.name == stationModerator.name }
            // A station moderator with no local match is dropped, and a null moderator list
            // becomes an empty array.
            if (moderator != null) {
              StationResponseModerator(
                moderator.name,
                moderator.name_short,
                moderator.image_url
              )
            } else
              null
          } ?: listOf()

          station.moderators = moderators.toTypedArray()
          station.entityType = FavorizableEntityType.STATION
          station.type =
            EnergyMediaItemType.STATION
        }

        // Deleting and inserting inside one transaction means a failed insert leaves the previous
        // rows in place.
        db.runInTransaction(Runnable {
          db.carStreamStationDao().deleteAll()
          db.carStreamStationDao().insertAll(*stations)
        })

        _stations.value = stations
        this@SharedViewModel.stations = stations
        liveModerators.value = currentModerators
        println("Loaded stations")
      } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops when the scope is cleared; any other
        // failure keeps the old stations and LiveData values.
        if (e is CancellationException) throw e
        println("Failed stations")
      }
    }
  }

  /**
   * A null name matches only a stored moderator whose name is also null.
   */
  fun getModeratorByName(name: String?): Moderator? {
    return moderators.firstOrNull { it.name == name }
  }

  /**
   * A null list yields an empty result, and the result follows the stored moderator order, not the
   * order of names.
   */
  fun getModeratorsByName(names: List<String>?): List<Moderator> {
    return moderators.filter { names?.contains(it.name) == true }
  }

  val favoriteChannels = MutableLiveData<List<Channel>>()
  val favoriteStations = MutableLiveData<List<Station>>()
  private var allFavorites: List<Favorite> = listOf()

  /**
   * Runs after the property initializers above it, so the LiveData fields and stations already
   * exist when refreshFavorites writes to them.
   */
  init {
    refreshFavorites()
  }

  /**
   * Channels are re-read from the database, but stations come from the in-memory stations
   * property.
   */
  private fun refreshFavorites() {
    val favorites = db.favoriteDao().getAll()
    val channelsList = db.carStreamChannelDao().getAll()
    val favoriteChannelsList = favorites.filter { favorite ->
      favorite.type == FavorizableEntityType.CHANNEL
    }
    favoriteChannels.value = channelsList.filter { channel ->
      favoriteChannelsList.find { channel.id == it.favoriteId } != null
    }
    val favoriteStationList = favorites.filter { favorite ->
      favorite.type == FavorizableEntityType.STATION
    }
    favoriteStations.value = stations.filter { station ->
      favoriteStationList.find { station.id == it.favoriteId } != null
    }

    allFavorites = favorites
  }

  /**
   * Only the id is compared, so a match counts whatever the favorite's type is.
   */
  fun isFavorite(id: String?): Boolean {
    return allFavorites.any { it.favoriteId == id }
  }

  fun removeFavorite(fav: Favorite) {
    db.favoriteDao().delete(fav)
    refreshFavorites()
  }

  fun addFavorite(fav: Favorite) {
    db.favoriteDao().insertAll(fav)
    refreshFavorites()
  }

  /**
   * The database is closed before the base class finishes clearing.
   */
  override fun onCleared() {
    db.close()
    super.onCleared()
  }
}

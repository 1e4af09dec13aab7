/*
 * Fetches a station's playout history and upcoming items through a Retrofit service and publishes
 * them as LiveData. onSongChanged loads both lists. When the station is unchanged it merges the
 * recent items into the current list, and it records the station id only after a successful load.
 * loadMoreRecentlyPlayout pages backward from the oldest shown timestamp and appends results only
 * while the id matches that recorded station. Failures in either path send FailedToLoad on a
 * channel.
 */
package welvifen.app.ui.players

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.joda.time.format.DateTimeFormat
import welvifen.app.EnergyApp
import welvifen.app.api.GetChannelsService
import welvifen.app.models.PlayoutItem
import welvifen.app.ui.main.LoadingState
import retrofit2.Retrofit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val httpClient: Retrofit
) : ViewModel() {

    /**
     * Set only after onSongChanged succeeds. It decides whether that method merges or starts
     * fresh, and whether loaded pages are kept.
     */
    private var stationId: String? = null
    val upNext = MutableLiveData(emptyArray<PlayoutItem>())
    private val upNextEventChannel = Channel<LoadingState<Array<PlayoutItem>>>()
    /**
     * Ordered newest first: onSongChanged inserts at index 0, and paging appends older items at
     * the end.
     */
    val recentlyPlayed = MutableLiveData<MutableList<PlayoutItem>>()
    private val recentlyPlayedEventChannel = Channel<LoadingState<Array<PlayoutItem>>>()

    /**
     * Filters out items with an empty song title, except items of type news or program.
     */
    private fun filterEmptyPlayouts(items: List<PlayoutItem>): List<PlayoutItem> {
        val filteredItems = mutableListOf<PlayoutItem>()
        items.forEach {
            // A song entry whose title is null or empty is dropped, unless its type is news or
            // program.
            if (!it.song?.title.isNullOrEmpty()
                || it.type == "news"
                || it.type == "program"
            ) {
                filteredItems.add(it)
            }
        }
        return filteredItems
    }

    /**
     * Reloads recently played and up-next playouts for the given station.
     */
    fun onSongChanged(id: String?) {
        if (id == null) return
        // The check is taken before launching, so it compares against the station recorded by the
        // last successful load.
        val isLoadingNewTab = id != stationId
        viewModelScope.launch {
            val items =
                if (!isLoadingNewTab) recentlyPlayed.value ?: mutableListOf()
                else mutableListOf()

            val api = httpClient.create(GetChannelsService::class.java)
            val url = EnergyApp.getEnergyApiPlayoutsURL(id)

            try {
                val recentData = api.getRecentlyEnergyPlayouts(url)
                val filteredRecentData = filterEmptyPlayouts(recentData)
                val upNextData = api.getUpNextEnergyPlayouts(url)
                val filteredUpNextData = filterEmptyPlayouts(upNextData)

                // Reversing before inserting each item at index 0 keeps the API's order at the
                // front: API [C,B,A] with items [A] leaves A matched, then gives [B,A], then
                // [C,B,A].
                filteredRecentData.reversed().forEach { it ->
                    val i = items.firstOrNull { item -> item.timestampStr == it.timestampStr }
                    if (i == null) items.add(0, it)
                    else {
                        i.program?.hook_url = it.program?.hook_url
                        i.song?.hookUrl = it.song?.hookUrl
                    }
                }

                val apiUpNext = mutableListOf<PlayoutItem>()
                var isFirst = true
                filteredUpNextData.forEach {
                    // Keep up-next items until the first one that has a hook URL
                    // and already appears in recently played.
                    val condition = if (isFirst && it.song?.hookUrl == null) true
                    else if (isFirst && !items.any { item ->
                            item.song?.artist == it.song?.artist
                                    && item.song?.title == it.song?.title
                        }) true
                    else {
                        // Once an item with a hook URL matches by artist and title, isFirst stays
                        // false, so that item and every later one are dropped.
                        isFirst = false
                        false
                    }

                    if (condition) apiUpNext += it
                }

                // The kept items are published in reverse of the API's order.
                upNext.value = apiUpNext.asReversed().toTypedArray()
                // A new list instance is published even though items may be the old LiveData list
                // mutated in place.
                recentlyPlayed.value = items.toMutableList()
                this@PlayerViewModel.stationId = id
            } catch (e: Exception) {
                // Either fetch failing abandons both updates and leaves stationId unchanged.
                println(e)
                recentlyPlayedEventChannel.send(LoadingState.FailedToLoad())
            }
        }
    }

    fun loadMoreRecentlyPlayout(id: String?) {
        if (id == null) return
        viewModelScope.launch {
            val api = httpClient.create(GetChannelsService::class.java)

            try {
                // The last entry is the oldest, so paging continues back from it; an empty list
                // throws and is reported as a failure.
                val lastItemDate = recentlyPlayed.value?.last()?.timestampStr

                val dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                // A one-hour window ends a minute before the oldest item: oldest 10:30:00 gives
                // 10:29:00 and 09:29:00.
                val endDate = dtf.parseDateTime(lastItemDate).minusMinutes(1)
                val dtfFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                val startDate = dtfFormat.print(endDate)
                val beforeOneHourDate = dtfFormat.print(endDate.minusHours(1))

                val url = EnergyApp.getEnergyApiPlayoutsURL(id)
                val nextRecentData = api.getMoreRecentlyEnergyPlayouts(url, startDate, beforeOneHourDate)

                // If same id, allow to load more.
                val currentItems = recentlyPlayed.value
                // If the station changed while the request ran, the page is discarded.
                if (currentItems != null && id == stationId) {
                    currentItems.addAll(filterEmptyPlayouts(nextRecentData.toList()))
                    recentlyPlayed.value = currentItems.toMutableList()
                }
            } catch (e: Exception) {
                println(e)
                recentlyPlayedEventChannel.send(LoadingState.FailedToLoad())
            }
        }
    }
}

/*
 * Fetches the events collection over GraphQL, turns each item into an EventItem with formatted
 * date and time strings, and publishes the array through the events LiveData. A response without
 * data, or an ApolloException, sends FailedToLoad on a channel that is exposed as the eventsEvent
 * flow. A successful load sends nothing on that channel. Each call to loadEvents starts a new
 * fetch in viewModelScope.
 */
package welvifen.app.ui.main.events

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import welvifen.app.GetEventsCollectionQuery
import welvifen.app.models.EventItem
import welvifen.app.ui.main.LoadingState

@HiltViewModel
class EventsViewModel @Inject constructor(
    private val apolloClient: ApolloClient
) : ViewModel() {
    
    @SuppressLint("SimpleDateFormat")
    fun loadEvents() {
        viewModelScope.launch {
            try {
                val response = apolloClient.query(GetEventsCollectionQuery()).execute()
                response.data?.let {
                    // Null entries are dropped, and a null collection or item list gives an empty
                    // array, so events only stays null before the first response with data.
                    events.value = it.eventSettingsCollection?.items?.filterNotNull()?.map {
                        // The colon in the time zone offset is removed so that the "Z" pattern can parse it
                        val trueDate = it.eventDateTime?.let{ dateTime->
                            val dateTimeString = dateTime as String
                            // The split happens at the last colon, which is the one inside the
                            // offset, so an offset of +01:00 becomes +0100 and the time part keeps
                            // its own colons.
                            val lastIndexOfColon = dateTimeString.lastIndexOf(':')
                            val dateTimeWithoutTimeZone =
                                dateTimeString.substring(startIndex = 0, endIndex = lastIndexOfColon)
                            val timeZone = dateTimeString.substring(startIndex = lastIndexOfColon + 1)
                            // The Z letter parses an offset written as +0100.
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                                .parse(dateTimeWithoutTimeZone + timeZone)
                        }
                        EventItem(
                            it.title,
                            it.eventDateTime?.let{SimpleDateFormat("dd.MM.yyyy").format(trueDate)},
                            it.eventLocation,
                            it.eventDateTime?.let{SimpleDateFormat("HH:mm").format(trueDate)},
                            false,
                            it.appTeaserImage?.url,
                            it.eventUrlSlug)
                    }?.toTypedArray() ?: arrayOf()
                }
                    ?: run {
                        // A response with null data is reported as a failure, and events keeps its
                        // earlier value.
                        eventsEventChannel.send(LoadingState.FailedToLoad())
                    }
            }catch (e: ApolloException) {
                println(e)
                eventsEventChannel.send(LoadingState.FailedToLoad())
            }
        }
    }

    /**
     * Stays null until a response with data arrives.
     */
    val events: MutableLiveData<Array<EventItem >?> = MutableLiveData()

    /**
     * A default Channel is a rendezvous, so send suspends until a collector of eventsEvent takes
     * the event, and each event goes to only one collector.
     */
    private val eventsEventChannel = Channel<LoadingState<Array<EventItem >>>()
    val eventsEvent = eventsEventChannel.receiveAsFlow()
}

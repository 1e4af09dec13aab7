/*
 * Fetches one station by its bmId through a GraphQL query and hands it to a DynamicContentLoader,
 * which either builds the station's content or is sent a failure event.
 */
package welvifen.app.ui.main.onair

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import welvifen.app.GetStationsQuery
import welvifen.app.api.DynamicContentLoader
import welvifen.app.type.StationFilter

@HiltViewModel
class OnAirViewModel @Inject constructor(internal val apolloClient: ApolloClient) : ViewModel() {
    fun loadData(loader: DynamicContentLoader, stationId: String) {
        viewModelScope.launch {
            try {
                val response = apolloClient.query(
                    GetStationsQuery(
                        filter = Optional.Present(
                            StationFilter(
                                bmId = Optional.Present(stationId)
                            )
                        )
                    )
                ).execute()
                val stationResponse = response.data?.stationCollection

                // Only the first match is used; missing data, a missing collection or items list,
                // or an empty list all lead to the failure event.
                val station = stationResponse?.items?.firstOrNull()

                if (station != null) {
                    // The loader gets viewModelScope, so work it launches there is cancelled when
                    // this view model is cleared.
                    loader.generateStationContent(viewModelScope, station)
                } else {
                    loader.sendFailedToLoadEvent()
                }
            } catch (e: ApolloException) {
                println(e)
                loader.sendFailedToLoadEvent()
            }
        }
    }
}

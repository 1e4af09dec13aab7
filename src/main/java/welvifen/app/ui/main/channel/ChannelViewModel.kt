/*
 * Loads a page's content for a slug through an Apollo GraphQL query and fetches signing
 * credentials for a ChannelFragment. loadPageContent takes the first page the query returns and
 * gives it to a DynamicContentLoader. When no page comes back or the query throws, it sends
 * LoadingState.FailedToLoad into a Channel, which the fragment reads as resultEvent.
 * loadAwsCredentials runs SigningInfoManager on a separate thread and reports either credentials
 * or null to the fragment's credentialsLoaded.
 */
package welvifen.app.ui.main.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import welvifen.app.GetPageQuery
import welvifen.app.api.DynamicContentLoader
import welvifen.app.api.EnergyAwsSessionCredentials
import welvifen.app.api.SigningInfoManager
import welvifen.app.type.PageFilter
import welvifen.app.ui.main.LoadingState

@HiltViewModel
class ChannelViewModel @Inject constructor(
    private val apolloClient: ApolloClient,
): ViewModel() {


    // resultEvent
    private val resultEventChannel = Channel<LoadingState<Unit>>()
    /**
     * receiveAsFlow hands each event to only one collector, and because the Channel has no buffer,
     * send suspends until something collects.
     */
    val resultEvent = resultEventChannel.receiveAsFlow()

    /**
     * Loads the signing info on a background thread and passes the resulting
     * credentials (or null on failure) to the fragment's credentialsLoaded callback.
     */
    fun loadAwsCredentials(f: ChannelFragment) {
        viewModelScope.launch {
            // The coroutine ends as soon as the thread starts, so credentialsLoaded is called on
            // that background thread, not on the main thread.
            Thread {
                try {
                    val signInfo = SigningInfoManager.loadSigningInfo("energych-player")
                    val now = DateTime.now();

                    f.credentialsLoaded(EnergyAwsSessionCredentials(signInfo, now))
                } catch(e: Exception) {
                    f.credentialsLoaded(null)
                }
            }.start()
        }
    }


    fun loadPageContent(loader: DynamicContentLoader, slug: String) {
        viewModelScope.launch {
            try {
                val filter = com.apollographql.apollo3.api.Optional.Present(PageFilter(slug = Optional.Present(slug)))
                val pageQuery = GetPageQuery(filter)

                // execute query
                val apolloCall = apolloClient.query(pageQuery)


                val res = apolloCall.execute()
                val data = res.data
                // Null data, a null collection and an empty item list all lead to the same failure
                // event.
                val homePage = data?.pageCollection?.items?.firstOrNull()

                // set content
                if(homePage != null) {
                    // On success nothing is sent on resultEvent; the content is built by the
                    // loader.
                    loader.generateAppHomeContent(viewModelScope, homePage)
                } else {
                    // loading failed
                    resultEventChannel.send(LoadingState.FailedToLoad())
                }
            } catch (e: ApolloException) {
                // loading failed
                resultEventChannel.send(LoadingState.FailedToLoad())
            }
        }
    }

}

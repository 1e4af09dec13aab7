/*
 * Fetches one profile entry by id through the Apollo GraphQL client and passes it to a
 * caller-supplied DynamicContentLoader. loadProfile runs GetProfileQuery filtered on the entry's
 * sys id inside viewModelScope. It then reports either the first matching entry or a failure back
 * to the loader.
 */
package welvifen.app.ui.main.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import welvifen.app.GetProfileQuery
import welvifen.app.api.DynamicContentLoader
import welvifen.app.type.EntryFilter
import welvifen.app.type.SysFilter

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val apolloClient : ApolloClient,
) : ViewModel() {
    fun loadProfile(profileId: String?, loader: DynamicContentLoader) {
        // A null id returns at once without any loader call, so the loader gets neither a profile
        // nor a failure event.
        if (profileId === null) return;
        viewModelScope.launch {
            try {
                val response = apolloClient.query(GetProfileQuery(Optional.present(
                    EntryFilter(
                        sys = Optional.present(
                        SysFilter(
                            id = Optional.present(profileId),
                        )
                    )))
                    )).execute()
                // A null at any level of the response, or an empty item list, gives null here and
                // leads to the failure event.
                val profile = response.data?.entryCollection?.items?.firstOrNull()
                if (profile !== null) {
                    // The loader receives viewModelScope, so its work stops when this ViewModel is
                    // cleared.
                    loader.generateProfile(viewModelScope, profile)
                } else {
                    loader.sendFailedToLoadEvent()
                }
            } catch (e: ApolloException) {
                // The exception is printed to standard output, then the failure event follows;
                // exceptions other than ApolloException are not caught.
                println(e)
                loader.sendFailedToLoadEvent()
            }
        }
    }
}

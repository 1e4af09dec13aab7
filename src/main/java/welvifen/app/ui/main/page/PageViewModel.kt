/*
 * Fetches one page by its slug through the Apollo GraphQL client and hands the result to a
 * caller-supplied DynamicContentLoader. loadData starts a coroutine in viewModelScope, runs
 * GetPageQuery filtered on the slug, and reports either the page or a failure back to the loader.
 */
package welvifen.app.ui.main.page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import welvifen.app.GetPageQuery
import welvifen.app.api.DynamicContentLoader
import welvifen.app.type.PageFilter

@HiltViewModel
class PageViewModel @Inject constructor(
    private val apolloClient : ApolloClient
) : ViewModel() {
    fun loadData(loader: DynamicContentLoader, slug: String) {
        viewModelScope.launch {
            try {
                val response = apolloClient.query(GetPageQuery(Optional.present(PageFilter(slug = Optional.present(slug))))).execute()
                // If any level of the response is null or the item list is empty, this is null and
                // the failure branch runs.
                val page = response.data?.pageCollection?.items?.firstOrNull()
                if (page !== null) {
                    // Passing viewModelScope means the loader's coroutines are cancelled when this
                    // ViewModel is cleared.
                    loader.generateAppHomeContent(viewModelScope,page)
                } else {
                    loader.sendFailedToLoadEvent()
                }
            } catch (e: ApolloException) {
                // Only ApolloException is caught here, so other exceptions escape the coroutine
                // and no failure event is sent.
                loader.sendFailedToLoadEvent()
             }
        }
    }

}

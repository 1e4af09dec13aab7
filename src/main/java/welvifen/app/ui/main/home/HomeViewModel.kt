/*
 * Loads the page with slug "app-home" over GraphQL and hands its first item to the
 * DynamicContentLoader, which builds the home content inside viewModelScope. The preview flag
 * follows sharedPrefs.isStagingMode(), read again on each call. Null data, an empty or missing
 * page list, or an ApolloException all end in loader.sendFailedToLoadEvent().
 */
package welvifen.app.ui.main.home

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
import welvifen.app.ui.SharedPrefs

@HiltViewModel
class HomeViewModel @Inject constructor(private val apolloClient: ApolloClient, private val sharedPrefs: SharedPrefs) : ViewModel() {
    fun loadData(loader: DynamicContentLoader) {
        viewModelScope.launch {
            try {
                val response = apolloClient.query(GetPageQuery(filter = Optional.Present(PageFilter(slug = Optional.Present("app-home"))),preview = Optional.present(sharedPrefs.isStagingMode())))
                    .execute()

                // getOrNull(0) returns null for an empty list instead of throwing, so a page list
                // with no items is treated as a failure.
                val pageItem = (response.data?.pageCollection?.items?.getOrNull(0))

                pageItem?.let{
                    loader.generateAppHomeContent(viewModelScope,it)
                }?: loader.sendFailedToLoadEvent()
            }
            catch (e: ApolloException) {
                loader.sendFailedToLoadEvent()
            }

        }
    }
}

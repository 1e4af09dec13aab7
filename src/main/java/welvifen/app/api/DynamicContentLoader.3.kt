package welvifen.app.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.google.gson.Gson
import welvifen.app.GetFormatCollectionQuery
import welvifen.app.GetPodcastsRSSQuery
import welvifen.app.GetShowCollectionQuery
import welvifen.app.models.CreatorChipInfo
import welvifen.app.models.DescriptionJson
import welvifen.app.models.DynamicContent
import welvifen.app.models.listitems.ListItem169
import welvifen.app.models.listitems.SquareTileInfo
import welvifen.app.type.FormatFilter
import welvifen.app.type.PodcastFilter
import welvifen.app.type.ShowFilter
import welvifen.app.type.SysFilter
import welvifen.app.ui.main.SharedViewModel
import retrofit2.Retrofit

/**
 * Each loader returns null on failure, usually after calling sendFailedToLoadEvent.
 */
class DynamicContentLoader (
    private val sharedViewModel: SharedViewModel,
    private val httpClient: Retrofit,
    private val apolloClient: ApolloClient,
    private val result: MutableLiveData<DynamicContent>
) {
    private suspend fun loadRandomCategories(loadRandom: Boolean): List<CreatorChipInfo>? {
        // An empty list means nothing was requested, while null means the request failed.
        if(!loadRandom) return emptyList()
        val service = httpClient.create(GetCategoriesService::class.java)
        var res: Array<CategoryResponse>?
        try {
            res = service.getRandomCategories()
        } catch (e: Exception) {
            Log.e("Reels", e.printStackTrace().toString())
            Log.e("Request", "https://api.radio-app.example/v1/app/flexibleentities?types=video")
            sendFailedToLoadEvent()
            return null
        }
        val randomCategories = res?.map { it.contentful_entity_id }
        // The result keeps the order of sharedViewModel.categories, not the response order, and is
        // null when those categories are not set.
        return sharedViewModel.categories?.filter { randomCategories?.contains(it.id) == true }
    }

    private suspend fun loadFormats(formatIds: List<String>): List<ListItem169>? {
        try {
            // This restricts the collection to entries whose sys id is in formatIds.
            val sillyFilterHere = SysFilter(
                id = Optional.present(formatIds)
            )
            val formatAntiFilter = FormatFilter(
                sys = Optional.present(sillyFilterHere)
            )
            val response = apolloClient.query(
                GetFormatCollectionQuery(
                    where = Optional.present(formatAntiFilter)
                )
            ).execute()

            // A response without data is turned into an ApolloException so it takes the same
            // failure path as a network error.
            val data = response.data ?: throw ApolloException("NULL RESULT")
            return data.formatCollection?.items?.map {
                ListItem169(
                    image = it?.image?.url ?: return null,
                    title = try {
                        // The untyped rich-text JSON is serialized and reparsed to map it onto
                        // DescriptionJson. The title is the first text value of the first block,
                        // and an empty block list throws, failing the whole load.
                        Gson().fromJson(
                            Gson().toJson(it.description?.json),
                            DescriptionJson::class.java
                        ).content?.get(0)?.content?.get(0)?.value
                    } catch (e: Exception) {
                        sendFailedToLoadEvent()
                        return null
                    },
                    subtitle = it.title,
                    id = it.sys.id
                )
            }
        } catch (e: ApolloException) {
            println(e)
            sendFailedToLoadEvent()
            return null
        }
    }

    private suspend fun loadPodcasts(podcastIds: List<String>): List<SquareTileInfo>? {
        try {
            val sillyFilterHere = SysFilter(
                id = Optional.present(podcastIds)
            )
            val podcastAntiFilter = PodcastFilter(
                sys = Optional.present(sillyFilterHere)
            )
            val response = apolloClient.query(
                GetPodcastsRSSQuery(
                    where = Optional.present(podcastAntiFilter)
                )
            ).execute()

            val data = response.data ?: throw ApolloException("NULL RESULT")
            return data.podcastCollection?.items?.map {
                SquareTileInfo(
                    id = it?.sys?.id!!,
                    title = it.title,
                    null,
                    image = it.cover?.url
                )
            }
        } catch (e: ApolloException) {
            println(e)
            sendFailedToLoadEvent()
            return null
        }
    }

    private suspend fun loadShows(showIds: List<String>): List<ListItem169>? {
        try {
            val sillyFilterHere = SysFilter(
                id = Optional.present(showIds)
            )
            val showAntiFilter = ShowFilter(
                sys = Optional.present(sillyFilterHere)
            )
            val response = apolloClient.query(
                GetShowCollectionQuery(
                    where = Optional.present(showAntiFilter)
                )
            ).execute()

            val data = response.data ?: throw ApolloException("NULL RESULT")
            return data.showCollection?.items?.map {
                ListItem169(
                    image = it?.cover?.url ?: return null,
                    title = try {
                        Gson().fromJson(
                            Gson().toJson(it.description?.json),
                            DescriptionJson::class.java
                        ).content?.get(0)?.content?.get(0)?.value
                    } catch (e: Exception) {
                        sendFailedToLoadEvent()
                        return null
                    },
                    subtitle = it.title,
                    id = it.sys.id
                )
            }
        } catch (e: ApolloException) {
            println(e)
            sendFailedToLoadEvent()
            return null
        }
    }
}

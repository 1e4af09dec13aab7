/*
 * Pages through reels for the watch screen, merging each fetched page into one growing list and
 * inserting a meme slider and ad entries at fixed slots. The active filter, page counter, end flag
 * and list are StateFlows for the screen to observe. Changing the filter resets them and starts
 * paging again. A loading flag lets only one fetch run at a time, and a page fetched under an
 * outdated filter is dropped and followed by a new load. Ad views are held in maps keyed by list
 * index.
 */
package welvifen.app.ui.main.watch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ch.iagentur.ringieradsdk.RingierAd
import ch.iagentur.ringieradsdk.external.ads.banner.RingierAdBannerView

import com.google.gson.internal.LinkedTreeMap

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import welvifen.app.models.Tag
import welvifen.app.models.pagecontent.MemeSliderData
import welvifen.app.models.pagecontent.PageContentItem
import welvifen.app.models.pagecontent.RingierAdData
import welvifen.app.models.pagecontent.TeadsAdData
import welvifen.app.repository.DbRepository
import welvifen.app.repository.RestRepository

import tv.teads.sdk.android.InReadAdView

@HiltViewModel
class WatchViewModel @Inject constructor(
    dbRepository: DbRepository,
    private val restRepository: RestRepository,
) : ViewModel() {
    /**
     * A plain flag rather than a flow: it is set before the coroutine starts and cleared at its
     * end, so calls made while a page loads return at once.
     */
    private var _isLoading = false

    private val _activeFilter = MutableStateFlow<String?>(null)
    val activeFilter: StateFlow<String?> = _activeFilter

    private val _pageContent = MutableStateFlow(listOf<PageContentItem>())
    val pageContent: StateFlow<List<PageContentItem>> = _pageContent

    private val _loadedAll = MutableStateFlow(false)
    val loadedAll: StateFlow<Boolean> = _loadedAll

    private val _page = MutableStateFlow(1)
    val page: StateFlow<Int> = _page

    /**
     * An entry stays until a later set call at the same index replaces it.
     */
    private val adViews = mutableMapOf<Int, RingierAdBannerView>()
    private val teadsAdViews = mutableMapOf<Int, InReadAdView>()

    val availableFilterTags: Flow<List<Tag>> = dbRepository.getFilterTagsFlow()

    fun setActiveFilter(newActiveFilter: String?) {
        if (newActiveFilter != _activeFilter.value) {
            _activeFilter.value = newActiveFilter
            _page.value = 1
            _pageContent.value = listOf()
            _loadedAll.value = false
            // The grid asks for a page only when its end-of-list flag flips, which a grid that
            // already showed its end does not do, so the new filter's first page is asked for here
            // (or, while a page loads, once that page is in).
            loadNextPage()
        }
    }

    fun setAdView(index: Int, adView: RingierAdBannerView) {
        adViews[index] = adView
    }

    fun getAdView(index: Int): RingierAdBannerView? = adViews[index]

    fun setTeadsAdView(index: Int, adView: InReadAdView) {
        teadsAdViews[index] = adView
    }

    fun getTeadsAdView(index: Int): InReadAdView? = teadsAdViews[index]

    fun loadNextPage() {
        if (!_isLoading && !_loadedAll.value) {
            _isLoading = true

            viewModelScope.launch {
                val filter = _activeFilter.value
                val response = restRepository.loadReelsByPage(_page.value, filter)
                // The size before merging, compared later to tell whether this page added
                // anything.
                val prevPageItemCount = _pageContent.value.size
                val newPageItems = response.data

                if (newPageItems != null) {
                    val newPageContent = mutableListOf<PageContentItem>()
                    newPageContent.addAll(_pageContent.value)
                    newPageContent.addAll(newPageItems)

                    if (_page.value == 1) {
                        val memesResponse = restRepository.loadMemes(_activeFilter.value)
                        val memesData = memesResponse.data

                        if (memesData != null) {
                            // The slider goes into the fifth slot of the first page, or before its
                            // last item on a shorter page. Ten items give index 4, three items give
                            // index 2, and an empty page index 0.
                            newPageContent.add(minOf(4, newPageItems.lastIndex).coerceAtLeast(0), MemeSliderData(memesData))
                        }
                    }

                    // The banner is added only when index 2 does not already hold one, so later
                    // pages, which start from the previous list, do not add it twice.
                    if (newPageContent.size > 2 && newPageContent[2] !is RingierAdData) {
                        newPageContent.add(2, RingierAdData("banner1", "Watch"))
                    }

                    if (newPageContent.size > 8) {
                        val currentNumber = newPageContent.count { it is MemeSliderData }
                        // Calling async and then await at once makes this behave as one suspending
                        // call.
                        val teads1PlacementId = async { getTeadsId("Home", "index_ad_1") }.await()
                        // A meme slider in the list shifts the ad positions by one
                        val entityOffset = if (currentNumber > 0) 1 else 0
                        // This gives index 8 when a slider is present and 7 otherwise.
                        val entityIndex1 = 8 + entityOffset - 1

                        if (teads1PlacementId != null && newPageContent[entityIndex1] !is TeadsAdData) {
                            newPageContent.add(entityIndex1, TeadsAdData(teads1PlacementId))
                        }

                        // Further banners every seven items after the Teads slot
                        var i = entityIndex1 + 6 + if (teads1PlacementId != null) 1 else 0
                        while (i < newPageContent.size) {
                            if (newPageContent[i] !is RingierAdData) {
                                newPageContent.add(i, RingierAdData("banner2", "Watch"))
                            }
                            i += 7
                        }
                    }

                    // A page of a filter that was changed while it loaded is dropped.
                    if (filter == _activeFilter.value) {
                        // An empty page leaves the list at its old size when every ad slot already
                        // holds its ad, and that marks the end.
                        if (newPageContent.size == prevPageItemCount) {
                            _loadedAll.value = true
                        }

                        _pageContent.value = newPageContent
                        // The page number moves forward only when the page is kept.
                        _page.value += 1
                    }
                }
                _isLoading = false
                // A setActiveFilter call made while a page was loading was turned away by the
                // guard, so the new filter's first page is loaded here.
                if (filter != _activeFilter.value) loadNextPage()
            }
        }
    }

    /**
     * Wraps the ad SDK's callback as a suspending call. An error, a missing "setting" map or a
     * missing key each give null, and null skips the Teads entry.
     */
    private suspend fun getTeadsId(category: String, placement: String): String? = suspendCancellableCoroutine { continuation ->
        RingierAd.getPlacementConfig(category, placement) { data, error ->
            if (error != null) {
                continuation.resume(null) {}
            } else {
                // The safe cast gives null when "setting" has a different shape.
                val config: LinkedTreeMap<String?, String?>? = data?.let { it["setting"] } as? LinkedTreeMap<String?, String?>
                continuation.resume(config?.get("teadsPlacementId")) {}
            }
        }
    }
}

/*
 * Builds the home screen: a toolbar, a content feed with ad slots inserted between its items, and
 * a slider of live moderators and stations. onCreateView creates a DynamicContentLoader and
 * observes its result. Each result rebuilds the feed inside a coroutine: ad markers are inserted,
 * one placement id is awaited through getTeadsId, the views are built, and fillLiveModerators
 * fills the slider. Ad views are loaded lazily by checkVisibilityInScrollView as the scroll
 * position changes, and a loading failure offers a retry that calls viewModel.loadData again.
 */
package welvifen.app.ui.main.home

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ch.iagentur.ringieradsdk.RingierAd
import com.apollographql.apollo3.ApolloClient
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.google.gson.internal.LinkedTreeMap
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import welvifen.app.AnalyticsHelper
import welvifen.app.api.DynamicContentLoader
import welvifen.app.databinding.HomeFragmentBinding
import welvifen.app.models.LiveTimelineItem
import welvifen.app.models.Moderator
import welvifen.app.models.Station
import welvifen.app.models.content.ContentRingierAdViewInfo
import welvifen.app.models.content.ContentTeadsInfo
import welvifen.app.repository.RestRepository
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils
import welvifen.app.ui.main.LoadingState
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.main.connect.ConnectFragment
import welvifen.app.ui.widgets.ListItemModeratorLiveAdapter
import retrofit2.Retrofit

@AndroidEntryPoint
class HomeFragment: Hilt_HomeFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeFragmentBinding

    private lateinit var sharedPrefs: SharedPrefs

    @Inject lateinit var httpClient: Retrofit

    @Inject lateinit var apolloClient: ApolloClient

    @Inject lateinit var restRepository: RestRepository

    /**
     * Built in onCreateView from the injected clients, so the injected fields must be set before
     * the view is created.
     */
    lateinit var loader: DynamicContentLoader

    private val viewModel: HomeViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        // A fresh random session id is passed to the ad SDK each time the view is created.
        val sessionId = UUID.randomUUID().toString()
        RingierAd.initView(sessionId)

        loader = DynamicContentLoader(
            this,
                sharedViewModel, httpClient, apolloClient, restRepository
        )

        // The overlay stays visible and the slider stays invisible until the first result has been
        // turned into views.
        binding.loadingOverlay.visibility = View.VISIBLE
        binding.homeNowLiveSlider.visibility = View.INVISIBLE

        sharedPrefs = SharedPrefs(requireContext())

        binding.toolbarContainer.toolbar.title = sharedPrefs.appHomeTitle
        binding.toolbarContainer.imageViewAudioSnippet.visibility = View.GONE

        binding.toolbarContainer.imageViewConnect.setOnClickListener {
            val dialog = ConnectFragment()
            dialog.show(requireActivity().supportFragmentManager, "ConnectFragment")
        }

        val auth0 = Auth0(requireContext())
        val apiClient = AuthenticationAPIClient(auth0)
        val storage = SharedPreferencesStorage(requireContext())
        val credentialsManager = CredentialsManager(apiClient, storage)
        // Stored credentials decide which one of the two toolbar buttons is shown: the initials
        // button when they are valid, otherwise the profile icon.
        val hasValidCredentials = credentialsManager.hasValidCredentials()
        if (hasValidCredentials) {
            binding.toolbarContainer.imageViewProfile.visibility = View.GONE
            binding.toolbarContainer.initialsButton.visibility = View.VISIBLE
            binding.toolbarContainer.initialsTV.text = sharedPrefs.getUserInitials()
        } else {
            binding.toolbarContainer.initialsButton.visibility = View.GONE
            binding.toolbarContainer.imageViewProfile.visibility = View.VISIBLE
        }
        binding.toolbarContainer.imageViewProfile.setOnClickListener {
            tryToLogin(binding.toolbarContainer)
        }
        binding.toolbarContainer.initialsButton.setOnClickListener {
            val webpage = Uri.parse("https://www.broadcaster.example/account")
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            requireContext().startActivity(intent)
        }



        val results = loader.result
        // Every emitted result clears the feed container and rebuilds it from scratch.
        results.observe(viewLifecycleOwner) {result ->
            binding.appHomeContentFeed.removeAllViews()
            val contentFeedWithAds = result.contentFeedItems.toMutableList()
            lifecycleScope.launch {
                contentFeedWithAds.add(0, ContentRingierAdViewInfo("banner1", true))
                // The loop re-reads the size after each insert. For 10 feed items, banner1 makes
                // the size 11, then banner2 goes in at 5, 8 and 11, stopping at 14. The result is
                // two feed items between banners.
                var i = 5
                while(i < contentFeedWithAds.size) {
                    contentFeedWithAds.add(i, ContentRingierAdViewInfo("banner2"))
                    i += 3
                }
                // banner3 always ends the list, even when the feed is empty. In that case the list
                // is just banner1 and banner3.
                contentFeedWithAds.add(contentFeedWithAds.size, ContentRingierAdViewInfo("banner3"))

                val teadsPlacementId = async {
                    getTeadsId("Home", "index_ad_1")
                }
                val teadsId = teadsPlacementId.await()
                // minOf keeps the index in range. With only banner1 and banner3 the slot goes to
                // index 2, the end of the list.
                if (teadsId != null) {
                    contentFeedWithAds.add(minOf(3, contentFeedWithAds.size), ContentTeadsInfo(teadsId))
                }

                loader.createContentFeed(
                    contentFeedWithAds,
                        getLayoutInflater(),
                    binding.appHomeContentFeed,
                        requireActivity())

                // Re-runs the visibility check over every banner on each scroll change, so a
                // banner loads the first time its view enters the visible area.
                binding.homeScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ -> checkVisibilityInScrollView(binding.homeScroll, contentFeedWithAds.filterIsInstance<ContentRingierAdViewInfo>()) })
                // Loads the first banner immediately, without waiting for a scroll event.
                contentFeedWithAds.filterIsInstance<ContentRingierAdViewInfo>().firstOrNull()?.loadAd(requireContext(), "Home")
                binding.loadingOverlay.visibility = View.GONE
                // Runs only after the feed has been built, so the slider fills after the overlay
                // is hidden.
                fillLiveModerators()
            }
        }

        // handle loading errors at the fragment level
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            loader.resultEvent.collect { event ->
                when (event) {
                    is LoadingState.FailedToLoad -> {
                        Utils.showInternetError(this@HomeFragment) {
                            // The retry goes through the view model with the same loader, so a new
                            // result reaches the observer above.
                            viewModel.loadData(loader)
                        }
                    }
                    else -> {}
                }
            }
        }

        viewModel.loadData(loader)

        AnalyticsHelper.setScreen(this)

        return binding.root
    }

    /**
     * For each ad whose binding exists, checks whether its root view intersects the scroll view's
     * hit rectangle. The visible flag makes loadAd run at most once per ad while the flag stays
     * true.
     */
    private fun checkVisibilityInScrollView(scrollView: NestedScrollView, ads: List<ContentRingierAdViewInfo>) {
        val scrollBounds = Rect()
        val mapCoords = Point()
        ads.forEach { ad ->
            val binding = ad.binding
            if(binding != null) {
                scrollView.getHitRect(scrollBounds)
                val isVisible = scrollView.getChildVisibleRect(binding.root, scrollBounds, mapCoords)
                if(isVisible && !ad.visible) {
                    ad.visible = true
                    ad.loadAd(requireContext(), "Home")
                }
            }
        }
    }

    /**
     * Suspends until the ad SDK callback fires. It returns the placement id string from the
     * "setting" map, or null when the callback reports an error, when the map is missing, or when
     * the map is not a LinkedTreeMap.
     */
    suspend fun getTeadsId(category: String, placement: String): String? {
        return suspendCancellableCoroutine { continuation ->
            RingierAd.getPlacementConfig(
                category, placement
            ) { response, error ->
                if (error == null) {
                    val map = response?.get("setting") as? LinkedTreeMap<String?, String?>
                    continuation.resume(map?.get("teadsPlacementId")) { }
                } else {
                    continuation.resume(null) { }
                }
            }
        }
    }

    /**
     * Groups stations that have the same joined moderator names. Stations without moderators share
     * the null key. Each group becomes that group's live moderators followed by its stations in
     * priority order. Only groups holding a favourite are kept, plus the first group for each of
     * five fixed station ids. The flattened groups and the stations alone go to the slider
     * adapter.
     */
    private fun fillLiveModerators() {

        // If liveModerators has no value, the list is null and no groups contain moderators.
        val list: MutableList<Station> = sharedViewModel.stations.toMutableList()
        val liveModeratorsList: MutableList<Moderator>? = sharedViewModel.liveModerators.value?.toMutableList()
        val favorites: MutableList<Station> = sharedViewModel.favoriteStations.value?.toMutableList() ?: mutableListOf()
        
        // Gruppiere Listen nach Moderatoren-Namen und deren Stationen
        val groupedLiveElements = list.groupBy { station -> station.moderators?.map { it.name }?.joinToString(",") }
            .map { (_, listItem) ->
                val sortedListItem: MutableList<LiveTimelineItem> = mutableListOf()
                // Moderators are taken from the first station of the group only, matched by name
                // against the live list.
                listItem.firstOrNull()?.moderators?.forEach { moderator ->
                    liveModeratorsList?.find { it.name == moderator.name }?.let {
                        sortedListItem.add(it)
                    }
                }
                // sortedBy is stable, so stations with the same rank keep their order from
                // stations. Favourites rank 0 and the fixed ids rank 1 to 5.
                val prioritizedList = listItem.sortedBy { station ->
                    when {
                        station.id in favorites.map { it.id } -> 0
                        station.id == "zuerich" -> 1
                        station.id == "bern" -> 2
                        station.id == "basel" -> 3
                        station.id == "luzern" -> 4
                        station.id == "stgallen" -> 5
                        else -> 6
                    }
                }
                sortedListItem.addAll(prioritizedList)
                sortedListItem
            }.toMutableList()

        // Filtere nur Listen, die eine der Lieblingsstationen enthalten
        val prioritySortedLiveElements: MutableList<List<LiveTimelineItem>> = groupedLiveElements.filter { listItem ->
            listItem.any { it is Station && it.id in favorites.map { station -> station.id } }
        }.toMutableList()

        // The call order fixes the order of the groups added here. With no favourites, the slider
        // lists the zuerich group first, then bern and so on. A group that is already included is
        // skipped.
        checkAllOrder("zuerich", prioritySortedLiveElements, groupedLiveElements)
        checkAllOrder("bern", prioritySortedLiveElements, groupedLiveElements)
        checkAllOrder("basel", prioritySortedLiveElements, groupedLiveElements)
        checkAllOrder("luzern", prioritySortedLiveElements, groupedLiveElements)
        checkAllOrder("stgallen", prioritySortedLiveElements, groupedLiveElements)

        // Passed to the adapter next to the full list, holding only the Station entries in the
        // same group order.
        val prioritySortedStations = prioritySortedLiveElements.map { list ->
            list.filterIsInstance<Station>()
        }.flatten()

        // Füge die 'favoritisierten' Stationen hinzu
        binding.textViewNowLive.visibility = View.VISIBLE
        binding.homeNowLiveSlider.visibility = View.VISIBLE
        binding.homeNowLiveSlider.setElements(
            ListItemModeratorLiveAdapter(
                prioritySortedLiveElements.flatten(),
                prioritySortedStations,
                this@HomeFragment,
                sharedViewModel
            )
        )
        // The title is set from preferences after the slider has its elements.
        binding.textViewNowLive.text = sharedPrefs.liveBarTitle
    }

    // Appends the group containing the given station if no prioritized group contains it yet
    private fun checkAllOrder(id: String, prioritySortedLiveElements: MutableList<List<LiveTimelineItem>>, groupedLiveElements: List<List<LiveTimelineItem>>) {
        // Groups are compared by the stations they contain, so a station already shown through a
        // favourite group is not added twice.
        if (prioritySortedLiveElements.none { listItem -> listItem.any { it is Station && it.id == id } }) {
            groupedLiveElements.find { listItem -> listItem.any { it is Station && it.id == id } }?.let {
                prioritySortedLiveElements.add(it)
            }
        }
    }


}

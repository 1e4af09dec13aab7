/*
 * Builds the channels screen with two tabs: an overview (a favorites slider, an A–Z channel list
 * and a content feed mixed with ad slots) and a hitfinder list showing the current song on each
 * channel. onCreateView inflates both tab bindings but attaches only the overview, wires the
 * observers, and asks ChannelViewModel to load AWS credentials and page content. credentialsLoaded
 * then creates and connects a HitfinderLoader, whose callbacks fill hitFinderAdapter on the first
 * result and edit it in place afterwards. The toggle in onViewCreated swaps which tab root sits in
 * contentContainer. Load failures go to showError, whose retry reruns both loads.
 */
package welvifen.app.ui.main.channel

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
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
import welvifen.app.R
import welvifen.app.api.DynamicContentLoader
import welvifen.app.api.EnergyAwsSessionCredentials
import welvifen.app.api.HitfinderElement
import welvifen.app.api.HitfinderLoader
import welvifen.app.databinding.ChannelFragmentBinding
import welvifen.app.databinding.ChannelHitfinderFragmentBinding
import welvifen.app.databinding.ChannelOverviewFragmentBinding
import welvifen.app.models.Channel
import welvifen.app.models.EnergyMediaItem
import welvifen.app.models.Song
import welvifen.app.models.content.ContentRingierAdViewInfo
import welvifen.app.models.content.ContentTeadsInfo
import welvifen.app.models.listitems.SquareTileInfo
import welvifen.app.repository.RestRepository
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils
import welvifen.app.ui.main.LoadingState
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.main.connect.ConnectFragment
import welvifen.app.ui.players.ChannelPlayer
import welvifen.app.ui.widgets.EnergyMediaItemListAppearance
import welvifen.app.ui.widgets.ListItemMediaAdapter
import welvifen.app.ui.widgets.ListItemSquareAdapter
import retrofit2.Retrofit

/**
 * Implements HitfinderLoader.Callback so that the loader created in credentialsLoaded reports
 * playouts back to this fragment; onDestroy disconnects that loader.
 */
@AndroidEntryPoint
class ChannelFragment : Hilt_ChannelFragment(), HitfinderLoader.Callback {

    @Inject
    lateinit var apolloClient: ApolloClient

    @Inject
    lateinit var httpClient: Retrofit

    @Inject
    lateinit var restRepository: RestRepository

    private val viewModel: ChannelViewModel by viewModels()
    /**
     * Activity-scoped, so the channels and favoriteChannels read here are the same instances other
     * screens of the activity see.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()
    lateinit var binding: ChannelFragmentBinding
    /**
     * The overview binding is inflated already attached to contentContainer, and the hitfinder
     * binding is inflated detached; both live as long as the view, so switching tabs only
     * re-parents them and keeps their contents.
     */
    lateinit var channelOverviewBinding: ChannelOverviewFragmentBinding
    private lateinit var channelHitfinderFragmentBinding: ChannelHitfinderFragmentBinding
    /**
     * Null until credentials arrive; each credentialsLoaded call replaces it with a new loader.
     */
    private var hitFinderLoader: HitfinderLoader? = null
    private var isOverviewShowing = true
    /**
     * Starts with an empty list; createPlayouts fills it on the first result and updatePlayouts
     * edits its songs afterwards.
     */
    private lateinit var hitFinderAdapter: ListItemMediaAdapter
    lateinit var dynamicContentLoader: DynamicContentLoader

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChannelFragmentBinding.inflate(inflater, container, false)
        // Each new view gives the ad SDK a fresh random id string.
        RingierAd.initView(UUID.randomUUID().toString())
        dynamicContentLoader =
            DynamicContentLoader(this, sharedViewModel, httpClient, apolloClient, restRepository)
        hitFinderAdapter = ListItemMediaAdapter(
            mutableListOf(),
            EnergyMediaItemListAppearance.LIVE,
            this,
            sharedViewModel
        )
        // Stays visible until the content feed has been built inside the result observer below.
        binding.loadingOverlay.visibility = View.VISIBLE
        binding.toolbarContainer.toolbar.title = getString(R.string.channels)
        binding.toolbarContainer.imageViewAudioSnippet.visibility = View.GONE
        binding.toolbarContainer.imageViewConnect.setOnClickListener {
            ConnectFragment().show(requireActivity().supportFragmentManager, "ConnectFragment")
        }

        val context = requireContext()
        val sharedPrefs = SharedPrefs(context)
        val auth0 = Auth0(context)
        val apiClient = AuthenticationAPIClient(auth0)
        val storage = SharedPreferencesStorage(context)
        val credentialManager: CredentialsManager = CredentialsManager(apiClient, storage)
        // Stored valid credentials decide whether the toolbar shows the user's initials or the
        // plain profile icon.
        if (credentialManager.hasValidCredentials()) {
            binding.toolbarContainer.imageViewProfile.visibility = View.GONE
            binding.toolbarContainer.initialsButton.visibility = View.VISIBLE
            binding.toolbarContainer.initialsTV.text = sharedPrefs.getUserInitials()
        } else {
            binding.toolbarContainer.initialsButton.visibility = View.GONE
            binding.toolbarContainer.imageViewProfile.visibility = View.VISIBLE
        }
        binding.toolbarContainer.imageViewProfile.setOnClickListener { tryToLogin(binding.toolbarContainer) }
        binding.toolbarContainer.initialsButton.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://www.station.example/account")
            requireContext().startActivity(i)
        }

        // attachToParent is true here, so the overview is the tab shown first, matching toggle
        // index 0 in onViewCreated; the hitfinder root is added only when its tab is chosen.
        channelOverviewBinding =
            ChannelOverviewFragmentBinding.inflate(inflater, binding.contentContainer, true)
        channelHitfinderFragmentBinding =
            ChannelHitfinderFragmentBinding.inflate(inflater, binding.contentContainer, false)
        setUpHitFinder()
        // Read once, so both overview setups and the favorites click handler work on this snapshot
        // of the channel array.
        val channels = sharedViewModel.channels
        setUpOverviewAZ(channels)
        setUpOverview(channels)
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Only FailedToLoad triggers anything; every other loading state is ignored here.
            viewModel.resultEvent.collect {
                when (it) {
                    is LoadingState.FailedToLoad -> showError()
                    else -> {}
                }
            }
        }
        // The observer is set up and loading starts for every new view. A loader from an earlier
        // view is replaced when the credentials arrive again.
        run {
            dynamicContentLoader.result.observe(viewLifecycleOwner) { pageInfo ->
                channelOverviewBinding.channelContentFeed.removeAllViews()
                // A mutable copy, so ad entries can be inserted without touching the page info
                // itself.
                val contentFeedItems = pageInfo.contentFeedItems.toMutableList()

                lifecycleScope.launch {
                    // Ad banners: one at the top, one every third item from position 5, one at the end
                    contentFeedItems.add(
                        0,
                        ContentRingierAdViewInfo("banner1", true)
                    )

                    // The loop compares against the live size, which grows with each insert.
                    // Example: 10 content items become 11 after the top banner, then banner2 goes
                    // in at 5, 8 and 11 (size 14), the loop stops at 14, and banner3 ends at index
                    // 14. Each banner2 is followed by two content items.
                    var currentPos = 5
                    while (currentPos < contentFeedItems.size) {
                        contentFeedItems.add(
                            currentPos,
                            ContentRingierAdViewInfo("banner2", false)
                        )
                        currentPos += 3
                    }
                    contentFeedItems.add(
                        contentFeedItems.size,
                        ContentRingierAdViewInfo("banner3", false)
                    )


                    // Teads ad
                    val deferred = async {
                        getTeadsId("Channels", "index_ad_1")
                    }
                    // The feed is built only after the placement lookup finishes, so the Teads
                    // slot is known when views are inflated.
                    val id: String? = deferred.await()

                    if (id != null) {
                        // minOf keeps the index in range for a short list. After the top banner at
                        // 0, index 3 puts the Teads entry after the first two content items.
                        contentFeedItems.add(minOf(3, contentFeedItems.size), ContentTeadsInfo(id))
                    }
                    dynamicContentLoader.createContentFeed(
                        contentFeedItems,
                        layoutInflater,
                        channelOverviewBinding.channelContentFeed,
                        requireActivity()
                    )

                    // Each scroll change re-checks every banner entry. The list is captured here,
                    // so it stays the one built for this page.
                    binding.channelsScroll.setOnScrollChangeListener { _, _, _, _, _ ->
                        checkVisibilityInScrollView(binding.channelsScroll,
                            contentFeedItems.filterIsInstance<ContentRingierAdViewInfo>())
                    }
                    // The first banner entry is the one inserted at index 0, which sits at the top
                    // of the feed, so it is loaded at once rather than waiting for a scroll.
                    contentFeedItems.filterIsInstance<ContentRingierAdViewInfo>().firstOrNull()?.loadAd(requireContext(), "Channels")
                    // If loading fails, this point is never reached; showError runs the retry
                    // instead.
                    binding.loadingOverlay.visibility = View.GONE
                }
            }
            viewModel.loadAwsCredentials(this)
            viewModel.loadPageContent(dynamicContentLoader, "channels")
        }
        AnalyticsHelper.setScreen(this)
        return binding.root
    }



    /**
     * Loads each banner the first time any part of it falls inside the scroll view's visible area.
     * The ad's visible flag keeps the load to one per ad, and ads whose binding is still null are
     * skipped.
     */
    fun checkVisibilityInScrollView(homeScroll: NestedScrollView, ads: List<ContentRingierAdViewInfo>) {
        val scrollBounds = Rect()
        val offset = Point()

        for (ad in ads) {
            val adBinding = ad.binding
            if (adBinding != null) {
                // getChildVisibleRect overwrites the rect it is given, so the scroll bounds are
                // reset for every ad before each check.
                homeScroll.getHitRect(scrollBounds)
                val visible = homeScroll.getChildVisibleRect(adBinding.root, scrollBounds, offset)

                if (visible && !ad.visible) {
                    println("LOAD AD ${ad.placement}")
                    ad.visible = true
                    ad.loadAd(requireContext(), "Channels")
                }
            }
        }
    }

    /**
     * Turns the SDK's callback into a suspend result. An error resumes with null. Otherwise the
     * "setting" entry is read as a LinkedTreeMap, so a missing entry or one of another type also
     * gives null, and a present one gives its "teadsPlacementId" value.
     */
    suspend fun getTeadsId(category: String, placement: String): String? = suspendCancellableCoroutine {
        RingierAd.getPlacementConfig(category, placement, { config, error ->
            if (error != null) {
                it.resume(null) {}
            } else {
                val setting = config?.get("setting") as? LinkedTreeMap<String?, String?>
                it.resume(setting?.get("teadsPlacementId")) {}
            }
        })
    }

    /**
     * Null credentials show the error screen. Otherwise the previous loader is disconnected before
     * it is replaced, so this fragment keeps only one live connection.
     */
    fun credentialsLoaded(credentials: EnergyAwsSessionCredentials?) {
        when (credentials) {
            null -> showError()
            else -> {
                hitFinderLoader?.disconnect()
                hitFinderLoader = HitfinderLoader(credentials)
                hitFinderLoader?.setCallback(this)
                hitFinderLoader?.connect()
            }
        }
    }

    /**
     * The slider shares hitFinderAdapter, so later playout callbacks change what it displays
     * without another setElements call.
     */
    private fun setUpHitFinder() {
        val hitFinder = channelHitfinderFragmentBinding.channelHitfinderHitSlider

        hitFinder.setOrientation(LinearLayout.VERTICAL)
        hitFinder.setShadowVisibility(View.INVISIBLE)
        hitFinder.setOverscrollMode(View.OVER_SCROLL_NEVER)
        hitFinder.setElements(hitFinderAdapter)
    }

    private fun setUpOverview(channels: Array<Channel>) {
        val overviewToggle = channelOverviewBinding.channelOverviewToggle
        overviewToggle.setItems("Nach Kategorie", "Alle")
        val selectedChannel = overviewToggle.selectedItem
        selectedChannel.observe(viewLifecycleOwner) {
            // Toggle position 0 shows the content feed; any other position, or no selection, shows
            // the all-channels list.
            if (it == null || it != 0) {
                channelOverviewBinding.allChannelsWrapper.visibility = View.VISIBLE
                channelOverviewBinding.channelContentFeed.visibility = View.GONE
            } else {
                channelOverviewBinding.allChannelsWrapper.visibility = View.GONE
                channelOverviewBinding.channelContentFeed.visibility = View.VISIBLE
            }
        }
        // Each emission of the favorites list builds a new adapter, so the slider always shows the
        // latest favorites.
        sharedViewModel.favoriteChannels.observe(viewLifecycleOwner) { favs ->
            favs.apply {
                channelOverviewBinding.favoritesChannelSlider.setElements(
                    ListItemSquareAdapter(map {
                        SquareTileInfo(it.id, it.name, it.description, it.imageURL)
                    }.toTypedArray(), this@ChannelFragment, { square ->
                        val fm = requireActivity().supportFragmentManager
                        // Reads the name of the top back-stack entry. An empty back stack asks for
                        // index -1, which throws, so the result becomes null.
                        val currentBackStackFragment: String? = try {
                            fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name
                        } catch (ex: Exception) {
                            null
                        }
                        // Maps the tapped tile back to its position in the channel array. A
                        // favorite that is not in that array does nothing, and the index found is
                        // used for both the radio service and the player.
                        val index = channels.indexOfFirst { it.id == square.id }
                        if (index == -1) return@ListItemSquareAdapter

                        val ctx = requireContext()
                        val type = getString(R.string.firebase_type_channels)
                        val favId = getString(R.string.firebase_item_playstation)
                        AnalyticsHelper.logSelectedContent(ctx, type, favId)

                        (requireActivity() as MainActivity).getRadioService {
                            it.startPlayingMediaItem(channels[index], SharedPrefs(ctx), index)
                        }
                        // The player is only pushed when it is not already the top back-stack
                        // entry, so repeated taps do not stack players.
                        if (currentBackStackFragment != "ChannelPlayer") {
                            val player = ChannelPlayer.newInstance(index, false)
                            (requireActivity() as MainActivity).showPlayer(player, "ChannelPlayer")
                        }
                    },
                        {
                            // The second lambda opens the favorites screen on top, with a copy of
                            // the channel array and the current favorites.
                            Utils.navigateToOnTop(
                                this@ChannelFragment,
                                ChannelFavoritesFragment(arrayOf(*channels), favs)
                            )
                        },
                        true
                    )
                )
            };


        }
        // Set once, outside the observer, on the slider that each new favorites adapter is placed
        // into.
        channelOverviewBinding.favoritesChannelSlider.setSnapping()
    }

    fun showError() {
        // The retry runs the same two loads as onCreateView, so a new page result rebuilds the
        // feed and new credentials replace the hitfinder loader.
        Utils.showInternetError(this) {
            viewModel.loadAwsCredentials(this)
            viewModel.loadPageContent(dynamicContentLoader, "channels")
        }
    }

    private fun setUpOverviewAZ(channels: Array<Channel>?) {
        val slider = channelOverviewBinding.channelListSlider
        slider.setElements(
            ListItemMediaAdapter(
                channels?.toMutableList<EnergyMediaItem>() ?: mutableListOf(),
                EnergyMediaItemListAppearance.OVERVIEW,
                this,
                sharedViewModel
            )
        )
        slider.setOrientation(LinearLayout.VERTICAL)
        slider.setShadowVisibility(View.INVISIBLE)
        slider.setOverscrollMode(View.OVER_SCROLL_NEVER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toggle = binding.textToggle
        // Starts selected at 0, which matches the overview root already attached in onCreateView.
        toggle.setItems(
            listOf(
                getString(R.string.channels_overview),
                getString(R.string.channels_hitfinder)
            ),
            0
        )
        toggle.setButtonClickCallback { position ->
            // The other tab's view is taken out first, as a view can only have one parent.
            binding.contentContainer.removeAllViews()
            // Both roots are reused, so the contents of each tab survive switching.
            if (position == 0) showOverviewFragment() else showHitfinderFragment()
        }
    }

    fun showOverviewFragment() {
        binding.contentContainer.addView(channelOverviewBinding.root)
        isOverviewShowing = true
    }

    fun showHitfinderFragment() {
        binding.contentContainer.addView(channelHitfinderFragmentBinding.root)
        isOverviewShowing = false
    }

    override fun onPlayoutsLoaded(hits: List<HitfinderElement>?) {
        // When the adapter already holds songs, the hits are applied in place; otherwise the list
        // is created. A null hit list is ignored.
        if (!hitFinderAdapter.mediaItems.isNullOrEmpty() && hits != null) {
            updatePlayouts(hits)
        } else if (hits != null) {
            createPlayouts(hits)
        }
    }

    override fun onPlayoutsUpdated(hits: List<HitfinderElement>?) {
        // Updates apply only once a list exists; an update that arrives before the first load is
        // dropped.
        if (!hitFinderAdapter.mediaItems.isNullOrEmpty() && hits != null) {
            updatePlayouts(hits)
        }
    }

    /**
     * Songs are matched to hits by their parent channel id. The positions passed to
     * notifyItemChanged are the songs' indexes in the adapter.
     */
    private fun updatePlayouts(newHits: List<HitfinderElement>) {
        val currentPlayouts = hitFinderAdapter.mediaItems

        val updated = mutableSetOf<Int>()
        // Example: a hit whose channelId matches no song's parent gives i = -1, getOrNull returns
        // null and the hit is skipped. A second hit for the same channel overwrites the same song,
        // and the set makes that row notify only once.
        newHits.forEach { s: HitfinderElement ->
            val i = currentPlayouts.indexOfFirst { it is Song && it.parent?.id == s.channelId }
            (currentPlayouts.getOrNull(i) as? Song)?.apply {
                imageURL = s.coverUrl
                artist = s.artist
                name = s.title
                updated.add(i)
            }
        }
        // Assigns back the list whose songs were just changed, then refreshes only the changed
        // rows instead of the whole list.
        hitFinderAdapter.mediaItems = currentPlayouts
        updated.forEach {
            hitFinderAdapter.notifyItemChanged(it)
        }
    }

    private fun createPlayouts(newHits: List<HitfinderElement>) {
        val sharedViewModelChannels = sharedViewModel.channels
        // Hits whose channelId matches no channel in the shared view model are dropped. Each song
        // keeps its channel as parent, which updatePlayouts later matches on.
        val hits = newHits.mapNotNull {
            val channel = sharedViewModelChannels.firstOrNull { channel ->
                channel.id == it.channelId
            }
            channel?.run {
                Song(it.title, it.artist, it.coverUrl, null, null, null, this)
            }
        }.toMutableList()
        hitFinderAdapter.mediaItems = hits
        // Reported as an insert from position 0, since this runs only when the adapter's list was
        // null or empty.
        hitFinderAdapter.notifyItemRangeInserted(0, hits.size)
    }

    override fun onPlayoutsLoadingFailed() {
        // Only logs; no retry runs and the error screen is not shown.
        println("FAILED")
    }

    override fun onDestroy() {
        // Tied to the fragment's lifetime rather than its view's, so the loader connection lasts
        // across view re-creation until the fragment is destroyed.
        hitFinderLoader?.disconnect()
        hitFinderLoader = null
        super.onDestroy()
    }
}

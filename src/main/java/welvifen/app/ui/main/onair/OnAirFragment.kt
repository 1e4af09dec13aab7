/*
 * Shows the on-air screen for a list of stations: a header with the selected station's name,
 * current show and moderators, a row of text indicators, a swipe slider when there are at least
 * three stations, and a content feed with ad slots mixed in. onCreateView picks the starting
 * station from the "slug" argument or the last played station. It also sets the toolbar's sign-in
 * state and subscribes to the loader's results and failures. Every station change, from an
 * indicator or the slider, ends in stationIndexChanged. That method updates selectedIndex,
 * refreshes the header, starts a new ad session and asks the view model to load that station's
 * feed. The loader's result observer then rebuilds the feed.
 */
package welvifen.app.ui.main.onair

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import welvifen.app.AnalyticsHelper
import welvifen.app.R
import welvifen.app.api.DynamicContentLoader
import welvifen.app.databinding.OnAirFragmentBinding
import welvifen.app.models.Station
import welvifen.app.models.content.ContentRingierAdViewInfo
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.repository.RestRepository
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils
import welvifen.app.ui.main.LoadingState
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.main.connect.ConnectFragment
import welvifen.app.ui.players.ChannelPlayer
import welvifen.app.ui.widgets.CreatorChipView
import welvifen.app.ui.widgets.SwiperView
import retrofit2.Retrofit

/**
 * Hilt fills the three injected clients before onCreateView runs, which hands them to the
 * DynamicContentLoader.
 */
@AndroidEntryPoint
class OnAirFragment : Hilt_OnAirFragment() {

    @Inject
    lateinit var restRepository: RestRepository

    @Inject
    lateinit var httpClient: Retrofit

    @Inject
    lateinit var apolloClient: ApolloClient

    lateinit var binding : OnAirFragmentBinding
    /**
     * Empty until onCreateView copies sharedViewModel.stations into it, so every method that
     * indexes it with selectedIndex must run after that copy.
     */
    var stations = emptyArray<Station>()
    lateinit var loader : DynamicContentLoader
    /**
     * The default of 2 is kept when neither the slug nor the last played station matches, and is
     * reset to 0 when there are fewer than three stations.
     */
    var selectedIndex : Int = 2
    private val viewModel: OnAirViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var stationSlider : SwiperView
    private var slug: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OnAirFragmentBinding.inflate(inflater, container, false)
        loader = DynamicContentLoader(this, sharedViewModel, httpClient, apolloClient, restRepository)

        val lastPlayedStation = SharedPrefs(requireContext()).getLastPlayedStation()

        // The text after the first "-" of the slug is taken as the station id, so "radio-42" gives
        // "42". A slug with no "-" is used whole, because indexOf returns -1 and adding 1 gives 0.
        var slugIndex = -1
        arguments?.getString("slug")?.let { slugValue ->
            slug = slugValue
            val slugID = slugValue.substring(slugValue.indexOf("-") + 1)
            slugIndex = sharedViewModel.stations.indexOfFirst {it.id == slugID}
            if (slugIndex != -1) {
                selectedIndex = slugIndex
            }
        }

        // Only failures are handled here. The retry reads selectedIndex when it is tapped, so it
        // reloads whichever station is selected at that moment.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            loader.resultEvent.collect { event ->
                when (event) {
                    is LoadingState.FailedToLoad -> {
                        Utils.showInternetError(this@OnAirFragment) {
                            viewModel.loadData(loader, stations[selectedIndex].id)
                        }
                    }
                    else -> {}
                }
            }
        }
        // The overlay stays visible until the result observer has laid out the first feed.
        binding.loadingOverlay.visibility = View.VISIBLE

        binding.toolbarContainer.let { toolbar ->
            toolbar.toolbar.title = getString(R.string.on_air)
            toolbar.imageViewProfile.visibility = View.GONE
            toolbar.imageViewConnect.setOnClickListener {
                ConnectFragment().show(requireActivity().supportFragmentManager, "ConnectFragment")
            }
            val sharedPrefs = SharedPrefs(requireContext())
            val account = Auth0(requireContext())
            val apiClient = AuthenticationAPIClient(account)
            val credentialsManager = CredentialsManager(apiClient, SharedPreferencesStorage(requireContext()))

            // A stored valid credential shows the initials button. Otherwise the profile image is
            // shown, which starts the login flow.
            when {
                credentialsManager.hasValidCredentials() -> {
                    toolbar.imageViewProfile.visibility = View.GONE
                    toolbar.initialsButton.visibility = View.VISIBLE
                    toolbar.initialsTV.text = sharedPrefs.getUserInitials()
                }
                else -> {
                    toolbar.initialsButton.visibility = View.GONE
                    toolbar.imageViewProfile.visibility = View.VISIBLE
                }
            }

            toolbar.imageViewProfile.setOnClickListener {
                tryToLogin(binding.toolbarContainer)
            }

            toolbar.initialsButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://www.station-app.example/account")
                requireContext().startActivity(intent)
            }
        }

        // Each new result clears the feed container before the rebuilt list with ad placeholders
        // is laid out again.
        loader.result.observe(viewLifecycleOwner) { content ->
            binding.stationOnAirContentFeed.removeAllViews()
            lifecycleScope.launch {
                var data = content.contentFeedItems.toMutableList()
                data.add(0, ContentRingierAdViewInfo("banner1", true))

                // An ad after every third feed item
                var index = 3
                // The size is checked again after every insert, so the positions refer to the
                // growing list. With five items a to e, the list after banner1 is [B1,a,b,c,d,e].
                // banner2 then goes in at 3 and 6, giving [B1,a,b,B2,c,d,B2,e], and banner3 is
                // appended last.
                while (index < data.size) {
                    data.add(index, ContentRingierAdViewInfo("banner2"))
                    index += 3
                }

                data.add(data.size, ContentRingierAdViewInfo("banner3"))

                loader.createContentFeed(data, layoutInflater, binding.stationOnAirContentFeed, requireActivity())
                val scrollView: NestedScrollView = binding.scrollView

                // The listener keeps this result's list, so each scroll checks only the
                // placeholders of the feed currently shown.
                scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                    checkVisibilityInScrollView(binding.scrollView, data.filterIsInstance<ContentRingierAdViewInfo>())
                }
                // The first placeholder, the top banner, is asked to load at once. The rest wait
                // for the scroll check.
                data.filterIsInstance<ContentRingierAdViewInfo>().firstOrNull()?.loadAd(requireContext(), "OnAir")
                binding.loadingOverlay.visibility = View.GONE
            }
        }

        // The last played station is used only when no slug was given. The clamp below then keeps
        // selectedIndex inside the array before the header and indicator setup read
        // stations[selectedIndex].
        stations = sharedViewModel.stations
            slugIndex = stations.indexOfFirst {it.id == lastPlayedStation}
            if (slugIndex != -1 && slug == null) {
                selectedIndex = slugIndex
            }
            if (selectedIndex >= stations.size) {
                selectedIndex = 0
            }

        // These calls run after selectedIndex is final, because each one reads the selected
        // station or passes it on.
        createStationIndicators()
        createStationSlider()
        setStationInformation()
        setStationModerators()

        AnalyticsHelper.setScreen(this)

        return binding.root
    }

    /**
     * getHitRect resets rect for each ad. getChildVisibleRect then reports whether the ad's root
     * view overlaps the scroll view's visible area. An ad without a binding is skipped, because it
     * has not been laid out yet.
     */
    private fun checkVisibilityInScrollView(homeScroll: NestedScrollView, ads: List<ContentRingierAdViewInfo>) {
        var rect = Rect()
        var point = Point()

        ads.forEach {
            val binding = it.binding
            if (binding != null) {
                homeScroll.getHitRect(rect)

                // Load each ad only once, when it first becomes visible
                if (homeScroll.getChildVisibleRect(binding.root, rect, point) && !it.visible) {
                    println("LOAD AD ${it.placement}")
                    // Setting visible before loading makes later scroll events skip this ad, so
                    // each one is requested at most once from here.
                    it.visible = true
                    it.loadAd(requireContext(), "OnAir")
                }
            }
        }
    }

    /**
     * Resumes with null when the config request reports an error. Otherwise it resumes with the
     * teadsPlacementId entry of the setting map, which is null if the map or that key is missing.
     */
    private suspend fun getTeadsId(category: String, placement: String) = suspendCancellableCoroutine<String?> { cont ->
        RingierAd.getPlacementConfig(category, placement) { response, error ->
            if (error != null) {
                // The empty lambda is the cancellation handler passed to resume, so cancellation
                // takes no extra action.
                cont.resume(null) { }
            }
            else {
                val setting = response?.get("setting")
                // The safe cast yields null when setting is present but is not a LinkedTreeMap.
                val teadsPlacementId = (setting as? LinkedTreeMap<String?, String?>)?.get("teadsPlacementId")
                cont.resume(teadsPlacementId) { }
            }
        }
    }

    private fun createStationSlider() {
        // Station slider is only shown for 3 or more stations.
        if (stations.size < 3) {
            // With fewer than three stations, stationSlider is left uninitialized.
            // stationIndicatorTextChanged checks for that case.
            return
        }

        // The slider is created at the current selectedIndex, so it opens on the same station as
        // the indicators.
        stationSlider = SwiperView(requireContext(), selectedIndex, true, this)
        stationSlider.init(stations.toList(), { index ->
            stationButtonClicked(index)
        })
        // Receive all slider events
        stationSlider.currentSelectedIndex.observe(viewLifecycleOwner) { index ->
            stationIndexChanged(index)
        }

        binding.stationSliderContainer.addView(stationSlider)
    }

    /**
     * Each label drops the first word of the station name, so "Radio Pop Hits" becomes "Pop Hits".
     * A one-word name is kept whole.
     */
    private fun createStationIndicators() {
        val buttonTitles = stations.map { station ->
            station.name.split(" ", limit = 2).last()
        }

        binding.stationIndicators.setItems(buttonTitles, selectedIndex)
        binding.stationIndicators.setButtonClickCallback { index ->
            stationIndicatorTextChanged(index)
        }
    }

    private fun stationButtonClicked(index: Int) {
        AnalyticsHelper.logSelectedContent(requireContext(), getString(R.string.firebase_type_onair), getString(R.string.firebase_item_playstation))
        // Tapping a slider tile opens the player for that index. The cast below requires the host
        // activity to be MainActivity.
        val channelPlayer = ChannelPlayer.newInstance(index, true)

        val activity = requireActivity() as MainActivity
        activity.showPlayer(channelPlayer, "ChannelPlayer")
    }

    private fun stationIndicatorTextChanged(index: Int) {
        // With a slider, only moveToTile is called here, and stationIndexChanged runs only through
        // the slider's currentSelectedIndex observer. Without a slider, the change is applied
        // directly.
        if (::stationSlider.isInitialized) {
            stationSlider.moveToTile(index)
        } else {
            stationIndexChanged(index)
        }
    }

    private fun stationIndexChanged(index: Int) {
        // Update the moderators, station information and indicator
        selectedIndex = index
        setStationModerators()
        setStationInformation()
        binding.stationIndicators.setSelectedItem(index)

        // A new random session id is passed to RingierAd.initView on every station change, before
        // that station's feed is requested.
        val sessionId = UUID.randomUUID().toString()
        RingierAd.initView(sessionId)

        // The reload goes through the shared loader, so its result observer in onCreateView
        // rebuilds the feed and hides nothing new.
        viewModel.loadData(loader, stations[selectedIndex].id)
    }

    private fun setStationInformation() {
        val curStation = stations[selectedIndex]

        binding.stationName.text = stations[selectedIndex].name
        binding.stationDescription.text = stations[selectedIndex].currentShowName
    }

    private fun setStationModerators() {
        // The existing chips are removed first, so switching stations never stacks moderators from
        // several stations.
        val curStation = stations[selectedIndex]

        binding.stationModeratorsLayout.removeAllViews()
        // A moderator whose name sharedViewModel cannot resolve maps to null and is skipped below.
        // A null moderators list leaves the layout empty.
        val moderators = curStation.moderators?.map { stationModerator ->
            sharedViewModel.getModeratorByName(stationModerator.name)?.let {
                CreatorChipView(requireContext(), it, this)
            }
        }
        moderators?.forEach {
            it?.let {
                // Each chip gets a ListItemMargin of 15 and is centered horizontally in the
                // layout.
                it.layoutParams = ListItemMargin(15, resources = resources).getLayoutParamsForLinearLayout().apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                binding.stationModeratorsLayout.addView(it)
            }
        }
    }

    companion object {
        /**
         * The slug is stored under the "slug" key that onCreateView reads. A null slug makes
         * getString return null, so the last played station decides instead.
         */
        fun newInstance(slug: String?) : OnAirFragment {
            val fragment = OnAirFragment()

            val args = Bundle()
            args.putString("slug", slug)
            fragment.arguments = args

            return fragment
        }
        const val TAG = "OnAirFragment"
    }
}

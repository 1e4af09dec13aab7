/*
 * Shows a full-screen player for one list of stations or channels. A swipeable slider picks the
 * item that plays through the radio service, and its selection drives the title, favorite button
 * and moderator chips. Below it, a second list shows recently played songs, upcoming songs, or
 * station and channel tiles, chosen by a two-button switch and a two-item toggle.
 * `currentMediaItems` and `slider` are shared state: slider indices always index into
 * `currentMediaItems`, so the two are replaced together. `radioService` is assigned only inside
 * the `getRadioService` callback, so all slider, observer and click setup waits for that callback.
 */
package welvifen.app.ui.players

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ch.iagentur.ringieradsdk.RingierAd
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import welvifen.app.AnalyticsHelper
import welvifen.app.R
import welvifen.app.databinding.ContentRingierAdViewBinding
import welvifen.app.databinding.ListItemChannelPlayoutBinding
import welvifen.app.databinding.ListItemMediaAudioSnippetBinding
import welvifen.app.databinding.ListItemMediaPlayoutBinding
import welvifen.app.db.Favorite
import welvifen.app.models.Channel
import welvifen.app.models.EnergyMediaItem
import welvifen.app.models.FavorizableEntityType
import welvifen.app.models.Moderator
import welvifen.app.models.PlayoutItem
import welvifen.app.models.Song
import welvifen.app.models.Station
import welvifen.app.models.content.ContentRingierAdViewInfo
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.widgets.CreatorChipView
import welvifen.app.ui.widgets.SwiperView

/**
 * Hilt entry point, so `PlayerViewModel` and the activity-scoped `SharedViewModel` can be supplied
 * through the `viewModels`/`activityViewModels` delegates.
 */
@AndroidEntryPoint
class ChannelPlayer : Hilt_ChannelPlayer() {

    companion object {
        const val TAG = "ChannelPlayer"
        /**
         * Stores the start index and list kind as fragment arguments so they survive re-creation;
         * `onViewCreated` reads them back under the same keys, and `isStations` chooses whether
         * the slider shows `stations` or `channels`.
         */
        fun newInstance(initialSelectedChannel: Int, isStations: Boolean): ChannelPlayer {
            val channelPlayer = ChannelPlayer()
            val args = Bundle()
            args.putInt("initialSelectedChannel", initialSelectedChannel)
            args.putBoolean("isStations", isStations)
            channelPlayer.arguments = args
            return channelPlayer
        }
    }

    /**
     * Snapshots of the shared view model's arrays taken in `onViewCreated`; station moderator
     * lookups index into `stations` with slider positions.
     */
    private lateinit var channels: Array<Channel>
    private lateinit var stations: Array<Station>
    private lateinit var slider: SwiperView
    /**
     * Assigned only in the `getRadioService` callback; any access before that callback runs throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var radioService: RadioService
    /**
     * Slider start index, also used to avoid restarting playback on that same tile while an audio
     * snippet is playing.
     */
    private var initialSelectedChannel: Int = 0
    private val viewModel: PlayerViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * The array the current slider was built from; it must be replaced together with a call to
     * `setUpSlider`, or selected indices would point into the wrong array.
     */
    private var currentMediaItems: Array<out EnergyMediaItem> = emptyArray()

    /**
     * Keyed by the insert position in the recently-played list (only 8 or 16), so rebuilds reuse
     * the same ad info, including its binding and `visible` flag, and an ad is not loaded twice.
     */
    private val adMap: MutableMap<Int, ContentRingierAdViewInfo> = mutableMapOf()

    /**
     * Removes the observers registered for the tiles of the current playout list.
     */
    private val tileObserverRemovals: MutableList<() -> Unit> = mutableListOf()

    /**
     * Tying observers only to `viewLifecycleOwner` would keep every rebuilt tile's observer alive
     * until the view is destroyed; the stored removal lets `fillPlayoutWrapper` detach them before
     * drawing new tiles.
     */
    private fun <T> observeTile(data: LiveData<T>, observer: Observer<T>) {
        data.observe(viewLifecycleOwner, observer)
        tileObserverRemovals.add { data.removeObserver(observer) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        channels = sharedViewModel.channels
        stations = sharedViewModel.stations

        // A fresh random content id is registered with the ad SDK each time the view is created.
        val contentId = UUID.randomUUID().toString()
        RingierAd.initView(contentId)

        // `getInt` yields 0 when the key is absent, and `?: 0` covers missing arguments, so the
        // slider starts at the first tile by default.
        initialSelectedChannel = arguments?.getInt("initialSelectedChannel") ?: 0
        val isStations = arguments?.getBoolean("isStations") == true

        //this then has to be the one used to create the tiles and go through the slider
        currentMediaItems = if (isStations) stations else channels
        (requireActivity() as MainActivity).getRadioService {
            radioService = it

            binding.apply {
                setUpSlider(initialSelectedChannel)

                // On each new song the view model is told the id of the selected item, using index
                // 0 until the slider reports a value. The label reads "name - artist"; its
                // visibility is only changed when `isChromecast` is exactly false, and it hides
                // when both parts are null or empty.
                radioService.songPlaying.observe(viewLifecycleOwner) { song ->
                    if (song != null) {
                        viewModel.onSongChanged(currentMediaItems[slider.currentSelectedIndex.value ?: 0].id)
                    }
                    if (song != null) {
                        stationSongName.text = "${song.name} - ${song.artist}"
                        if (radioService.isChromecast.value == false) stationSongName.visibility =
                            if (song.artist.isNullOrEmpty() && song.name.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    } else stationSongName.visibility = View.INVISIBLE
                }
            }

            // Maps the toggle and switch to a list: toggle 0 with switch 0 gives recently played,
            // toggle 1 with switch 0 gives up next, toggle 1 with switch 1 gives channels, and any
            // other case, such as toggle 0 with switch 1, gives stations. Load-more is shown only
            // for recently played.
            binding.recentlyNextToggle.selectedItem.observe(viewLifecycleOwner) { selectedIndex ->
                binding.loadMoreButton.visibility =
                    if (selectedIndex == 0 && selectedButton.value == 0) View.VISIBLE else View.INVISIBLE

                if (selectedIndex == 0 && selectedButton.value == 0) {
                    viewModel.recentlyPlayed.value?.let(::createRecentlyTiles)
                } else if (selectedButton.value == 0 && selectedIndex == 1) {
                    viewModel.upNext.value?.let(::createUpNextTiles)
                } else if (selectedIndex == 1 && selectedButton.value == 1) {
                    createChannelTiles()
                } else {
                    createStationTiles()
                }
            }

            // Redraws using the stored `recentlyNextToggleState` rather than the toggle's live
            // value, since the toggle is relabelled by the second observer on `selectedButton`.
            selectedButton.observe(viewLifecycleOwner) {
                if (it == 0) {
                    if (recentlyNextToggleState == 0) {
                        viewModel.recentlyPlayed.value?.let(::createRecentlyTiles)
                    } else {
                        viewModel.upNext.value?.let(::createUpNextTiles)
                    }
                    if (binding.recentlyNextToggle.selectedItem.value == 0) {
                        binding.loadMoreButton.visibility = View.INVISIBLE
                    }
                } else {
                    if (recentlyNextToggleState == 0) {
                        createStationTiles()
                    } else {
                        createChannelTiles()
                    }
                }
            }

            // The indicator stays until a new recently-played list arrives; `createRecentlyTiles`
            // then hides it and shows the button again.
            binding.loadMoreButton.setOnClickListener {
                binding.loadMoreButton.visibility = View.GONE
                binding.loadMoreIndicator.visibility = View.VISIBLE
                viewModel.loadMoreRecentlyPlayout(currentMediaItems[slider.currentSelectedIndex.value ?: 0].id)
            }

            // Swaps which button shows the selected background, and relabels the toggle and
            // restores the saved index for the chosen mode, so each mode keeps its own toggle
            // position.
            selectedButton.observe(viewLifecycleOwner) {
                if (it == 0) {
                    binding.chooseChannelButton.background =
                        Utils.drawable(this@ChannelPlayer, R.drawable.schedule_button_background)
                    binding.scheduleButton.background = Utils.drawable(
                        this@ChannelPlayer,
                        R.drawable.schedule_button_background_selected
                    )
                    binding.recentlyNextToggle.setItems("Zuletzt", "Nächste")
                    binding.recentlyNextToggle.setSelected(recentlyNextToggleState)
                } else {
                    binding.scheduleButton.background =
                        Utils.drawable(this@ChannelPlayer, R.drawable.schedule_button_background)
                    binding.chooseChannelButton.background = Utils.drawable(
                        this@ChannelPlayer,
                        R.drawable.schedule_button_background_selected
                    )
                    binding.recentlyNextToggle.setItems("Stations", "Channels")
                    binding.recentlyNextToggle.setSelected(stationChannelToggleState)
                }
            }

            // Moderator chips are refreshed only while a Station is selected, using the slider
            // position as an index into the updated array. This relies on the shared stations
            // keeping the same order as `currentMediaItems`.
            sharedViewModel._stations.observe(viewLifecycleOwner) { updatedStations ->
                if (currentMediaItems[slider.currentSelectedIndex.value ?: 0] is Station) {
                    val position = slider.currentSelectedIndex.value
                    if (position == null) {
                        binding.moderatorList.visibility = View.GONE
                    } else {
                        val moderators =
                            sharedViewModel.getModeratorsByName(updatedStations[position].moderators?.mapNotNull { it.name })
                        showCreatorChips(moderators)
                    }
                }
            }

            binding.shareImg.setOnClickListener {
                showShareIntent()
            }
        }
    }

    /**
     * If stations are already shown, only the slider moves. Otherwise the array is swapped and the
     * slider rebuilt, with the old index observers removed first so they cannot index the new
     * array. Scrolling to the top brings the slider into view.
     */
    fun setSelectedStation(index: Int) {
        if (currentMediaItems[slider.currentSelectedIndex.value ?: 0] is Station) {
            slider.moveToTile(index)
        } else {
            currentMediaItems = stations
            slider.currentSelectedIndex.removeObservers(viewLifecycleOwner)
            setUpSlider(index)
        }
        binding.root.smoothScrollTo(0, 0)
    }

    fun setSelectedChannel(index: Int) {
        if (currentMediaItems[slider.currentSelectedIndex.value ?: 0] is Channel) {
            slider.moveToTile(index)
        } else {
            currentMediaItems = channels
            slider.currentSelectedIndex.removeObservers(viewLifecycleOwner)
            setUpSlider(index)
        }
        binding.root.smoothScrollTo(0, 0)
    }

    /**
     * Replaces any previous slider in `motionLayout` with a new `SwiperView` that starts at
     * `index`. Each index it reports updates the name, favorite state, playback and moderator
     * chips for `currentMediaItems[i]`.
     */
    private fun setUpSlider(index: Int) {
        binding.motionLayout.removeAllViews()
        slider = SwiperView(requireContext(), index, false, this@ChannelPlayer)
        slider.init(this.currentMediaItems.toList())
        slider.id = View.generateViewId()
        slider.currentSelectedIndex.observe(viewLifecycleOwner) { i ->
            binding.stationName.text = currentMediaItems[i].name

            // Read before any playback call, because `startPlayingMediaItem` below may change the
            // snippet state.
            val wasAudioSnippetPlaying = radioService.isAudioSnippet.value
            handleFav(shouldFavorite = sharedViewModel.isFavorite(currentMediaItems[i].id))
            binding.favoriteImg.setOnClickListener {
                // The click listener is re-set on every selection and captures that selection's
                // `i`; an item with a null id makes the click do nothing.
                currentMediaItems[i].id?.let { id ->
                    val fav = Favorite(id, if (currentMediaItems[i] is Station) FavorizableEntityType.STATION else FavorizableEntityType.CHANNEL)
                    AnalyticsHelper.logSelectedContent(
                        requireContext(),
                        getString(R.string.firebase_type_bigplayer),
                        getString(R.string.firebase_item_like)
                    )
                    if (sharedViewModel.isFavorite(currentMediaItems[i].id))
                    {
                        sharedViewModel.removeFavorite(fav)
                        handleFav(false)
                    } else {
                        sharedViewModel.addFavorite(fav)
                        handleFav(true)
                    }
                }
            }

            //only switch if no audio snippet is playing, or if a snippet plays and another tile than the initial one is selected
            if((wasAudioSnippetPlaying == true && initialSelectedChannel != i) || wasAudioSnippetPlaying == false) {
                // When `isAudioSnippet` is null, neither side of the condition holds and playback
                // is left untouched. Example: a snippet plays and `initialSelectedChannel` is 2,
                // so selecting tile 2 keeps the snippet and tile 3 switches.
                val mediaItemToRegisterInPlayer = currentMediaItems[i]
                if (!radioService.startPlayingMediaItem(
                        mediaItemToRegisterInPlayer,
                        SharedPrefs(requireContext()),
                        i
                    )
                ) {
                    //not started anew -> resume if paused
                    if (!radioService.isPlaying())
                        radioService.playPause()
                }
            }

            // Moderators are read from `stations[i]`, so this branch depends on the Station array
            // matching `currentMediaItems` index for index.
            if (currentMediaItems[i] is Station) {
                sharedViewModel.getModeratorsByName(stations[i].moderators?.mapNotNull { it.name })
                    .also {
                        showCreatorChips(it)
                    }
            } else {
                binding.moderatorList.visibility = View.GONE
            }
        }
        binding.motionLayout.addView(slider)
    }

    /**
     * Rebuilds the chip row from scratch each call, so chips never accumulate; an empty list hides
     * the row. The row is only made visible when `isChromecast` is exactly false.
     */
    fun showCreatorChips(creators: List<Moderator>) {
        if (creators.isNotEmpty()) {
            if (radioService.isChromecast.value == false) binding.moderatorList.visibility = View.VISIBLE
            binding.moderatorList.removeAllViews()

            //create one chip per creator
            val creatorChips = creators.map {
                CreatorChipView(
                    requireContext(),
                    it,
                    this@ChannelPlayer
                )
            }

            //tapping a chip dismisses the player
            creatorChips.forEach { chip ->
                chip.setOnClickCallback { dismiss() }
            }

            creatorChips.forEach {
                it.setColor(
                    Utils.color(this@ChannelPlayer, R.color.almost_black_lighter),
                    Utils.color(this@ChannelPlayer, R.color.light_red)
                )
                // Each chip gets its own new layout params, because one params object cannot be
                // shared between views.
                val layoutParams = ListItemMargin(10, 0, 0, 0, resources).getLayoutParamsForLinearLayout()
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                it.layoutParams = layoutParams
                binding.moderatorList.addView(it)
            }
        } else {
            binding.moderatorList.visibility = View.GONE
        }
    }

    /**
     * Tile positions match array indices, so a tile's play button can pass its index `i` straight
     * to `setSelectedStation`.
     */
    fun createStationTiles() {
        fillPlayoutWrapper(sharedViewModel.stations.toList())
    }

    fun createChannelTiles() {
        fillPlayoutWrapper(sharedViewModel.channels.toList())
    }

    /**
     * Turns playout entries into `Song` tiles. "news" and "program" entries take program fields
     * and have no artist, and all others take song fields. A missing hook URL becomes an empty
     * `streamURL`, which later hides that tile's play controls.
     */
    fun createRecentlyTiles(it: List<PlayoutItem>) {
        binding.loadMoreIndicator.visibility = View.INVISIBLE
        if (selectedButton.value != 0) binding.loadMoreButton.visibility = View.GONE
        else binding.loadMoreButton.visibility = View.VISIBLE

        val playoutItems = it.map { playoutItem ->
            if (playoutItem.type == "news" || playoutItem.type == "program") {
                Song(
                    playoutItem.program?.title,
                    null,
                    playoutItem.program?.cover_url,
                    null,
                    null,
                    playoutItem.timePlayed,
                ).also { program ->
                    program.streamURL = playoutItem.program?.hook_url ?: ""
                }
            } else {
                Song(
                    playoutItem.song?.title,
                    playoutItem.song?.artist,
                    playoutItem.song?.coverUrl,
                    null,
                    null,
                    playoutItem.timePlayed,
                ).also { song ->
                    song.streamURL = playoutItem.song?.hookUrl ?: ""
                }
            }

        }.toMutableList<Any>()

        //insert ad banners at positions 8 and 16, reusing already created ones
        var i = playoutItems.size
        if (i >= 0) {
            // Counts down from the list size so an insert at 16 does not shift position 8. With 20
            // items, ads go in at 16 and then at 8. With exactly 8 items, the ad is appended at
            // the end. With 7 or fewer, no ad is added.
            do {
                if ((i % 8) == 0 && i != 0 && i<=16) {
                    // Reuses the ad stored for this position if one exists, otherwise creates one
                    // and remembers it.
                    val adViewInfo = adMap[i]
                    if (adViewInfo == null) {
                        val banner = ContentRingierAdViewInfo("banner2")
                        playoutItems.add(i, banner)
                        adMap[i] = banner
                    } else {
                        playoutItems.add(i, adViewInfo)
                    }
                }
                i--
            } while (i >= 0)
        }

        fillPlayoutWrapper(playoutItems)

        // Each call replaces the scroll listener, so only the ads of the latest list are checked
        // as the user scrolls.
        this.binding.playerScroll.setOnScrollChangeListener { _, _, _, _, _ ->
            val ads = playoutItems.filterIsInstance<ContentRingierAdViewInfo>()
            checkVisibilityInScrollView(binding.playerScroll, ads)
        }
    }

    /**
     * Same mapping as `createRecentlyTiles`, but no ads are inserted and the load-more controls
     * are left unchanged.
     */
    fun createUpNextTiles(it: Array<PlayoutItem>) {
        val playoutItems = it.map { playoutItem ->
            if (playoutItem.type == "news" || playoutItem.type == "program") {
                Song(
                    playoutItem.program?.title,
                    null,
                    playoutItem.program?.cover_url,
                    null,
                    null,
                    playoutItem.timePlayed,
                    ).also { program ->
                    program.streamURL = playoutItem.program?.hook_url ?: ""
                }
            } else {
                Song(
                    playoutItem.song?.title,
                    playoutItem.song?.artist,
                    playoutItem.song?.coverUrl,
                    null,
                    null,
                    playoutItem.timePlayed,
                ).also { song ->
                    song.streamURL = playoutItem.song?.hookUrl ?: ""
                }
            }
        }.toMutableList()

        fillPlayoutWrapper(playoutItems)
    }

    /**
     * Both lists are observed all the time, but each is drawn only while the schedule shows its
     * toggle item.
     */
    override fun onShowPlayouts() {
        // The guards read the toggle and switch when a value arrives; a list that comes in while
        // another mode is showing stays in the view model and is drawn later from `.value` by the
        // toggle and switch observers.
        viewModel.upNext.observe(viewLifecycleOwner) {
            if (binding.recentlyNextToggle.selectedItem.value == 1 && selectedButton.value == 0) createUpNextTiles(it)
        }

        viewModel.recentlyPlayed.observe(viewLifecycleOwner) {
            if (binding.recentlyNextToggle.selectedItem.value == 0 && selectedButton.value == 0) createRecentlyTiles(it)
        }
    }

    /**
     * For each inflated ad, checks whether any part of its root lies within the scroll view's hit
     * rect. The `visible` flag makes `loadAd` run at most once per ad info, and ads without a
     * binding yet are skipped.
     */
    private fun checkVisibilityInScrollView(scrollView: NestedScrollView, ads: List<ContentRingierAdViewInfo>) {
        val scrollBounds = Rect()
        val scrollPoint = Point()

        ads.forEach {
            val binding = it.binding
            if (binding != null) {
                // Refilled on every pass, because `getChildVisibleRect` overwrites `scrollBounds`
                // with the child's visible area.
                scrollView.getHitRect(scrollBounds)
                val visible = scrollView.getChildVisibleRect(binding.root, scrollBounds, scrollPoint)
                if (!it.visible && visible) {
                    it.visible = true
                    it.loadAd(requireContext(), "Playlist")
                }
            }
        }
    }

    /**
     * Detaches the previous tiles' observers, clears the container, then draws tiles by type. Here
     * `i` is the position in `tiles`, ads included, and it is passed on to selection and playback
     * calls.
     */
    private fun fillPlayoutWrapper(tiles: List<Any>) {
        tileObserverRemovals.forEach { it() }
        tileObserverRemovals.clear()
        binding.playoutWrapper.removeAllViews()
        tiles.forEachIndexed { i, tile ->
            if (tile is ContentRingierAdViewInfo) {
                // An ad's binding is reused if it exists; its root was detached by
                // `removeAllViews` above, so it can be added again. A new binding is inflated
                // without attaching and then added explicitly.
                val adBinding = tile.binding ?: ContentRingierAdViewBinding.inflate(LayoutInflater.from(requireContext()), binding.playoutWrapper, false)
                binding.playoutWrapper.addView(adBinding.root)
                tile.binding = adBinding
            } else if (tile is Song) {
                val tileBinding = ListItemMediaPlayoutBinding.inflate(LayoutInflater.from(requireContext()), binding.playoutWrapper, true)
                tileBinding.listItemMediaPlayoutDescription.text = tile.artist
                tileBinding.listItemMediaPlayoutTitle.text = tile.name
                tileBinding.listItemMediaPlayoutImage.setImageURI(
                    Utils.addImageResizePath(tile.imageURL, 200, 40)
                )
                tileBinding.listItemMediaPlayoutTime.text = tile.startedAtTimeString

                // Tiles without a stream URL get no play or animation controls and no service
                // observer.
                if (tile.streamURL.isNullOrEmpty()) {
                    tileBinding.listItemMediaPlayoutPlayButton.visibility = View.GONE
                    tileBinding.lottieAnimation.visibility = View.GONE
                } else {
                    (requireActivity() as MainActivity).getRadioService { radioService ->
                        observeTile(radioService.currentAudioSnippet) {
                            // A tile counts as the playing snippet when the snippet description
                            // equals the tile name while a snippet is active; tapping it then
                            // cancels the snippet.
                            if (radioService.currentAudioSnippet.value?.description == tile.name && radioService.isAudioSnippet.value == true) {
                                tileBinding.lottieAnimation.visibility = View.VISIBLE
                                tileBinding.listItemMediaPlayoutPlayButton.visibility = View.INVISIBLE
                                tileBinding.imgOverlay.visibility = View.VISIBLE
                                tileBinding.listItemMediaPlayoutPauseButton.visibility = View.VISIBLE

                                tileBinding.root.setOnClickListener {
                                    radioService.cancelAudioSnippet()
                                    tileBinding.listItemMediaPlayoutPauseButton.visibility = View.INVISIBLE
                                    tileBinding.listItemMediaPlayoutPlayButton.visibility = View.VISIBLE
                                }
                            } else {
                                tileBinding.listItemMediaPlayoutPlayButton.visibility = View.VISIBLE
                                tileBinding.lottieAnimation.visibility = View.INVISIBLE
                                tileBinding.imgOverlay.visibility = View.INVISIBLE
                                tileBinding.listItemMediaPlayoutPauseButton.visibility = View.INVISIBLE

                                tileBinding.root.setOnClickListener {
                                    AnalyticsHelper.logSelectedItem(
                                        requireContext(),
                                        getString(R.string.firebase_item_list_name_hook)
                                    )
                                    // The snippet gets the cover of the item currently selected in
                                    // the slider, not the tile's own image.
                                    val mediaItem = Song(
                                        tile.name,
                                        tile.artist,
                                        currentMediaItems[slider.currentSelectedIndex.value ?: 0].imageURL,
                                        tile.duration,
                                        tile.startedAtTime,
                                    ).also {
                                        it.streamURL = tile.streamURL
                                        it.description = tile.description
                                    }
                                    radioService.startPlayingMediaItem(mediaItem, SharedPrefs(requireContext()), i, false, true, true)
                                }
                            }
                        }
                    }
                }
            } else if (tile is Station) {
                // Station tiles select that station via `setSelectedStation`, and show the
                // animation instead of the play button while the service's current item has the
                // tile's id.
                val tileBinding = ListItemChannelPlayoutBinding.inflate(LayoutInflater.from(requireContext()), binding.playoutWrapper, true)
                tileBinding.listItemMediaPlayoutImage.setImageURI(tile.imageURL)
                tileBinding.listItemMediaPlayoutTitle.text = tile.name

                tileBinding.listItemMediaPlayoutPlayButton.setOnClickListener {
                    setSelectedStation(i)
                }

                (requireActivity() as MainActivity).getRadioService { radioService ->
                    observeTile(radioService.currentEnergyMediaItem) { item ->
                        if (item?.id == tile.id) {
                            tileBinding.lottieAnimation.visibility = View.VISIBLE
                            tileBinding.listItemMediaPlayoutPlayButton.visibility = View.INVISIBLE
                        } else {
                            tileBinding.lottieAnimation.visibility = View.GONE
                            tileBinding.listItemMediaPlayoutPlayButton.visibility = View.VISIBLE
                        }
                    }
                }
            } else if (tile is Channel) {
                // Channel tiles behave like station tiles but select through `setSelectedChannel`
                // and also show the channel description.
                val tileBinding = ListItemMediaAudioSnippetBinding.inflate(LayoutInflater.from(requireContext()), binding.playoutWrapper, true)
                tileBinding.listItemMediaPlayoutImage.setImageURI(tile.imageURL)
                tileBinding.listItemMediaPlayoutTitle.text = tile.name
                tileBinding.listItemMediaPlayoutDescription.text = tile.description

                tileBinding.listItemMediaPlayoutPlayButton.setOnClickListener {
                    setSelectedChannel(i)
                }

                (requireActivity() as MainActivity).getRadioService { radioService ->
                    observeTile(radioService.currentEnergyMediaItem) { item ->
                        if (item?.id == tile.id) {
                            tileBinding.lottieAnimation.visibility = View.VISIBLE
                            tileBinding.listItemMediaPlayoutPlayButton.visibility = View.INVISIBLE
                        } else {
                            tileBinding.lottieAnimation.visibility = View.GONE
                            tileBinding.listItemMediaPlayoutPlayButton.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun showShareIntent()
    {
        AnalyticsHelper.logSelectedContent(
            requireContext(),
            getString(R.string.firebase_type_bigplayer),
            getString(R.string.firebase_item_share)
        )
        // The shared item is picked by the service's `sliderPosition` index into
        // `currentMediaItems`. The text is its description, a newline, then a share URL built from
        // its id and type.
        val selectedItem = currentMediaItems[radioService.sliderPosition]
        val type = if (selectedItem is Station) FavorizableEntityType.STATION else FavorizableEntityType.CHANNEL
        val text = selectedItem.description+"\n"+Utils.getShareUrl(selectedItem.id, type)
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TITLE, selectedItem.name)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"

        // Opens the system chooser with the item's name as the title.
        this.startActivity(Intent.createChooser(intent, selectedItem.name))
    }
}

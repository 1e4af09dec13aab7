/*
 * Shows a player screen for one podcast taken from the activity-wide shared playlist. Once the
 * activity hands over the radio service, it limits the swiper to the chosen podcast, sets up the
 * podcast controls and starts playback. Each change of the service's songPlaying value refreshes
 * the name, date, creator chips and description. Those refreshes and sharing read the podcast at
 * radioService.sliderPosition, not the initial index. So the podcasts array and the service
 * reference must both be set before they run.
 */
package welvifen.app.ui.players

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import welvifen.app.AnalyticsHelper
import welvifen.app.R
import welvifen.app.models.FavorizableEntityType
import welvifen.app.models.Moderator
import welvifen.app.models.Podcast
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.widgets.CreatorChipView
import welvifen.app.ui.widgets.EnergyMediaItemListAppearance
import welvifen.app.ui.widgets.ListItemMediaAdapter
import welvifen.app.ui.widgets.SwiperView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Podcast player. They utilise the "show playouts" widget, and are narrowed down simply to the one
 * selected item. There is no widget for "add to schedule", instead opting for a new playlist
 * button
 */
class PodcastPlayer : BaseEnergyPlayer() {

    private val sharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var radioService: RadioService
    private var initialSelectedChannel: Int = 0
    /**
     * Filled once in onViewCreated and never resized; indices into it come from the arguments
     * index and from radioService.sliderPosition.
     */
    lateinit var podcasts: Array<Podcast>
    private var playoutDescriptionShowing = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing playlist gives an empty array, which makes the index guard below skip the
        // whole setup.
        podcasts = sharedViewModel.currentPodcastPlaylist.value?.toTypedArray() ?: emptyArray()


        // setup podcast slider
        binding.podcastSlider.setOrientation(1)
        binding.podcastSlider.setShadowVisibility(View.INVISIBLE)
        binding.podcastSlider.setNestedScrolling(false)
        binding.podcastSlider.setOverscrollMode(View.OVER_SCROLL_NEVER)
        binding.podcastSlider.visibility = View.VISIBLE


        (requireActivity() as MainActivity).getRadioService {
            radioService = it
            // Falls back to 0 when there are no arguments; Bundle.getInt also yields 0 when the
            // key is absent.
            initialSelectedChannel = arguments?.getInt("initialSelectedChannel") ?: 0
            // For example, index 3 with only two podcasts, or any index with an empty playlist,
            // returns here, so no views are set up and playback is not started.
            if (initialSelectedChannel !in podcasts.indices) return@getRadioService

            //START podcast slider

            // limit the swiper to the one selected podcast
            binding.motionLayout.addView(
                SwiperView(requireContext(), 0).apply {
                    // A single-element list is what narrows the swiper to the selected podcast.
                    init(listOf(podcasts[initialSelectedChannel]), null, false)
                }
            )
            binding.scheduleButton.text = getString(R.string.podcastPlayer_playlist_button_text)
            // Favourite state is only shown when the podcast has an id.
            podcasts[initialSelectedChannel].id?.let {
                val isFavorite = sharedViewModel.isFavorite(it)
                handleFav(isFavorite)
            }
            binding.chooseChannelButton.visibility = View.GONE
            binding.shareImg.setOnClickListener { showShareIntent() }

            // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
            radioService.songPlaying.observe(viewLifecycleOwner) {
                with(binding) {
                    stationName.text = podcasts[radioService.sliderPosition].name
                    // The stored date must match this English-locale pattern (weekday, day, month
                    // abbreviation, year, time, zone offset), otherwise parse throws a
                    // ParseException.
                    val actualDate: Date = SimpleDateFormat(
                        "EEE, dd MMM yyyy HH:mm:ss Z",
                        Locale.ENGLISH
                    ).parse(podcasts[radioService.sliderPosition].date)
                    // This format uses the default locale, so the month is written out in the
                    // device language.
                    val infoDate = SimpleDateFormat("dd. MMMM yyyy").format(actualDate)
                    stationSongName.text = infoDate.toString()
                    favoriteImg.visibility = View.GONE
                    showCreatorChips(podcasts[radioService.sliderPosition].moderators)
                    podcastPlayoutDescription.text = podcasts[radioService.sliderPosition].description
                }
            }


            //END podcast slider

            with(binding) {
                // no recently played / next toggle for podcasts
                recentlyNextToggle.visibility = View.GONE
                loadMoreButton.visibility = View.GONE
                // build the playout description header
                podcastPlayoutHeader.visibility = View.VISIBLE
                podcastPlayoutDivider.visibility = View.VISIBLE
                podcastPlayoutTitle.visibility = View.VISIBLE
                // The underline flag is added to the existing paint flags with "or", so flags
                // already set are kept.
                podcastPlayoutHeaderButton.apply {
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener {
                        playoutDescriptionShowing = !playoutDescriptionShowing
                        showHidePlayoutDescription()
                    }
                }
                // The flag starts as false, so the description begins hidden with the "show"
                // label.
                showHidePlayoutDescription()
            }



            // start playback of the selected podcast
            radioService.startPlayingMediaItem(
                podcasts[initialSelectedChannel],
                SharedPrefs(requireContext()),
                initialSelectedChannel,
                true
            )


        }
    }

    /**
     * Keeps the header button text and the description's visibility in step with
     * playoutDescriptionShowing.
     */
    private fun showHidePlayoutDescription() {
        if (playoutDescriptionShowing){
            binding.podcastPlayoutHeaderButton.text = getString(R.string.podcast_playout_hide)
            binding.podcastPlayoutDescription.visibility = View.VISIBLE
        } else {
            binding.podcastPlayoutHeaderButton.text = getString(R.string.podcast_playout_show)
            binding.podcastPlayoutDescription.visibility = View.GONE
        }
    }


    /**
     * Lists the whole playlist; tapping an item scrolls the screen back to the top over 500 ms
     * rather than opening another player.
     */
    override fun onShowPlayouts() {
        binding.podcastSlider.setElements(
            ListItemMediaAdapter(
                podcasts.toMutableList(),
                EnergyMediaItemListAppearance.PODCAST,
                this,
                sharedViewModel
            ) {
                // scroll to top instead of opening player
                ObjectAnimator.ofInt(binding.root, "scrollY", 0).setDuration(500).start()
            }
        )
    }


    /**
     * Needs radioService to be assigned, which only happens in the getRadioService callback; an
     * earlier call throws because the property is lateinit.
     */
    fun showCreatorChips(creators: Array<Moderator>) {
        val isChromeCast = radioService.isChromecast.value
        // Only an explicit false makes the list visible; true or null leaves its current
        // visibility unchanged.
        if(isChromeCast == false) binding.moderatorList.visibility = View.VISIBLE
        // Clearing first stops chips piling up, since this runs on every songPlaying update.
        binding.moderatorList.removeAllViews()

        val creatorTextViews = creators.map { CreatorChipView(requireContext(), it, this) }

        // setup the click listeners
        for (tv in creatorTextViews) {
            tv.setOnClickCallback {
                // A chip click pops the fragment back stack.
                parentFragmentManager.popBackStack()
            }
        }

        // style the creator labels and add them to the layout
        creatorTextViews.forEach {
            it.setColor(
                Utils.color(this, R.color.almost_black_lighter),
                Utils.color(this, R.color.light_red)
            )
            // Each chip gets a margin built from 10 and is centred horizontally in the list.
            val params: LinearLayout.LayoutParams =
                ListItemMargin(10, resources = resources).getLayoutParamsForLinearLayout()
            params.gravity = Gravity.CENTER_HORIZONTAL
            it.layoutParams = params
            binding.moderatorList.addView(it)

        }
    }




    /**
     * Logs the share event first, then shares the podcast at the service's current slider
     * position: its name as the title and chooser heading, and its description followed by a URL
     * built from the slug.
     */
    private fun showShareIntent() {
          AnalyticsHelper.logSelectedContent(
             requireContext(),
             getString(R.string.firebase_type_bigplayer),
             getString(R.string.firebase_item_share)
         )
         val showContainer = podcasts[radioService.sliderPosition]
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TITLE, showContainer.name)
            putExtra(
                Intent.EXTRA_TEXT, showContainer.description + "\n"
                        + Utils.getShareUrl(showContainer.slug, FavorizableEntityType.PODCAST)
            )
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, showContainer.name)
        startActivity(shareIntent)
    }


    companion object {
        const val TAG = "PodcastPlayer"
        /**
         * Stores the index under the same key that onViewCreated reads back.
         */
        fun newInstance(
            initialSelectedChannel: Int
        ) = PodcastPlayer().apply {
            arguments = Bundle().apply {
                putInt("initialSelectedChannel", initialSelectedChannel)
            }
        }
    }
}

/*
 * Shows a radio station's player as a full-height bottom sheet and keeps its controls in step with
 * a RadioService that MainActivity hands over asynchronously. onCreateDialog forces the sheet to
 * full height, and onCreateView inflates the layout and sets up the cast button. onCreateView also
 * wires the schedule and channel buttons after a short delay and then calls the subclass's
 * onShowPlayouts. onViewCreated waits for the service and registers observers that update the play
 * button, progress, seek controls and cast-dependent visibility. selectedButton decides whether
 * the toggle's selection is written to recentlyNextToggleState or stationChannelToggleState, and
 * seekBarTouching stops progress updates while the user drags. Code that uses radioService works
 * only after the getRadioService callback has run.
 */
package welvifen.app.ui.players

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.mediarouter.app.MediaRouteButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import ch.iagentur.ringieradsdk.RingierAd
import ch.iagentur.ringieradsdk.external.ads.banner.RingierAdBannerView

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Timer
import java.util.UUID

import kotlin.concurrent.timerTask

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.LocalDateTime

import welvifen.app.AnalyticsHelper
import welvifen.app.R
import welvifen.app.databinding.StationPlayerBinding
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils.color
import welvifen.app.ui.Utils.correctFavoriteBehaviour
import welvifen.app.ui.Utils.dpToPixel
import welvifen.app.ui.Utils.drawable
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.widgets.DeviceSelectionPopup
import welvifen.app.ui.widgets.TimerPopup

/**
 * This class represents the bottom player Ui of an Energy radio station
 * Especially, setting fragment/sheet to full height
 */
abstract class BaseEnergyPlayer : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the inflated layout; it is assigned in onCreateView.
     */
    private var _binding: StationPlayerBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView has inflated the layout.
     */
    val binding get() = _binding!!

    /**
     * Assigned only inside the getRadioService callback in onViewCreated; showPlayerAd and the
     * seek bar callbacks throw if they run before that.
     */
    private lateinit var radioService: RadioService

    /**
     * Written by the toggle observer when selectedButton is not 0, and by the delayed timer tasks
     * in the playerState observer.
     */
    var stationChannelToggleState = 0

    /**
     * Set to 0 by the schedule button and to 1 by the channel button; it routes toggle selections
     * to one of the two state fields.
     */
    var selectedButton = MutableLiveData(0)

    var recentlyNextToggleState = 0

    /**
     * Cached in onCreateView for enableSeekbar and createCircularProgressDrawable.
     */
    private lateinit var ctx: Context

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch, so the progress observers do not
     * move the thumb or text under the user's finger.
     */
    internal var seekBarTouching = false

    lateinit var mediaRouteButton: MediaRouteButton

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Runs once the dialog is shown, when the design_bottom_sheet frame exists; MATCH_PARENT
        // height plus STATE_EXPANDED opens the sheet full screen, and skipCollapsed makes a
        // downward drag hide it instead of stopping at a collapsed height.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The !! throws if the sheet frame is not found.
            val parentLayout = bottomSheet!!
            val behaviour = BottomSheetBehavior.from(parentLayout)
            val layoutParams = parentLayout.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            parentLayout.layoutParams = layoutParams
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StationPlayerBinding.inflate(inflater, container, false)

        ctx = requireContext()

        //Setting up the cast button
        mediaRouteButton = binding.mediaRouteButton
        CastButtonFactory.setUpMediaRouteButton(requireActivity().applicationContext, mediaRouteButton)
        mediaRouteButton.dialogFactory = ThemeableMediaRouteDialogFactory()

        // The cast throws if the fragment is hosted by another activity; appHeight fixes the
        // wrapper's height.
        val mainActivity = requireActivity() as MainActivity
        val height = mainActivity.appHeight
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        binding.playerWrapper.layoutParams = params

        binding.root.setOnTouchListener(touchListener(this, requireContext()))

        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // during the 500 ms delay; the buttons get their listeners only after the delay, so
        // earlier taps do nothing.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // inits the playlists, channel selectors stuff and the schedule button to open it
            delay(500L)
            binding.playlistSliderWrapper.visibility = View.VISIBLE
            onShowPlayouts()

            binding.scheduleButton.setOnClickListener {
                AnalyticsHelper.logSelectedContent(requireContext(), getString(R.string.firebase_type_bigplayer), getString(R.string.firebase_item_playlist))
                // Scrolls so that the player controls sit at the top of the view.
                binding.root.smoothScrollTo(0, binding.stationPlayerControls.y.toInt())

                val uuid = UUID.randomUUID().toString()
                RingierAd.initView(uuid)
                selectedButton.value = 0
            }

            binding.chooseChannelButton.setOnClickListener {
                selectedButton.value = 1
                binding.root.smoothScrollTo(0, binding.stationPlayerControls.y.toInt())
            }
        }

        // Each selection is logged and then routed, e.g. selectedButton 1 and selection 0 sets
        // stationChannelToggleState to 0 and leaves recentlyNextToggleState as it was.
        binding.recentlyNextToggle.selectedItem.observe(viewLifecycleOwner) {
            AnalyticsHelper.logSelectedContent(requireContext(), getString(R.string.firebase_type_bigplayer), getString(R.string.firebase_item_last_next))
            if (selectedButton.value == 0) {
                recentlyNextToggleState = it
            } else {
                stationChannelToggleState = it
            }
        }

        AnalyticsHelper.setScreen(this)
        return binding.root
    }

    /**
     * function which initialises and loads a Banner Ad
     * shows it if an ad was fetched
     */
    internal fun showPlayerAd() {
        // requireContext would throw once the fragment is detached.
        if (!isAdded) return

        val lastPlayerAdShown = SharedPrefs(requireContext()).getLastPlayerAdShown()
        // Allows at most one ad per minute, e.g. last shown 10:00:30 blocks a call at 10:01:10 but
        // allows one at 10:01:31. The timestamp is stored before loading, so a failed load still
        // counts.
        if (lastPlayerAdShown == null || lastPlayerAdShown.isBefore(LocalDateTime.now().minusMinutes(1))) {
            SharedPrefs(requireContext()).setLastPlayerAdShown(LocalDateTime.now())
            // Waits until jinglePlaying reports false and then removes itself, so each call to
            // this function loads at most one banner.
            val observer = object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    if (!t) {
                        val ringierAdBannerView = RingierAdBannerView(requireContext())
                        ringierAdBannerView.loadAd("banner4", "OnAir")
                        ringierAdBannerView.adBannerLoadListener = adLoadListener(this@BaseEnergyPlayer)

                        radioService.jinglePlaying.removeObserver(this)
                    }
                }
            }
            radioService.jinglePlaying.observe(viewLifecycleOwner, observer)
        }
    }

    internal fun enableSeekbar(enable: Boolean) {
        // While disabled the listener returns true, which consumes every touch so the thumb cannot
        // be dragged.
        binding.songProgressionBar.setOnTouchListener { _, _ -> !enable }
        // Side padding is 16 dp when enabled and 0 otherwise, and the top padding is always 14 dp.
        val paddingSide16Px = if (enable) dpToPixel(this, 16.0f).toInt() else 0
        binding.songProgressionBar.setPadding(paddingSide16Px, dpToPixel(this, 14.0f).toInt(), paddingSide16Px, 0)
        val colorRes: Int = if (enable) R.color.medium_red else R.color.transparent
        binding.songProgressionBar.thumbTintList = ctx.resources.getColorStateList(colorRes, ctx.theme)
        // The change listener is only attached on enable; when disabled, the touch listener above
        // blocks user changes instead.
        if (enable) binding.songProgressionBar.setOnSeekBarChangeListener(this)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        seekBarTouching = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar != null) {
            // Treats progress as a percentage of the duration in seconds, e.g. duration 240 at
            // progress 25 gives 60 s and seekTo(60000). The !! calls throw if no song or duration
            // is set.
            val longPercentage = (radioService.songPlaying.value!!.duration!!.toFloat() * (seekBar.progress.toFloat() / 100.0f)).toLong()
            radioService.seekTo(longPercentage * 1000)
        }
        seekBarTouching = false
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Shows the target time while dragging, with the same percent-to-seconds mapping as
            // onStopTrackingTouch.
            binding.songProgressionText.text = secondsToString((radioService.songPlaying.value!!.duration!!.toFloat() * (progress.toFloat() / 100.0f)).toLong())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = requireActivity() as MainActivity
        mainActivity.getRadioService { radioService: RadioService ->
            var prevPlayerState: Int? = null
            this.radioService = radioService
            // Starts disabled until the isSeekable observer delivers a value.
            enableSeekbar(false)

            binding.timerImg.setOnClickListener {
                showTimerBottomSheet()
            }

            binding.speakerImg.setOnClickListener {
                AnalyticsHelper.logSelectedContent(requireContext(), getString(R.string.firebase_type_bigplayer), getString(R.string.firebase_item_extdevices))
                showSpeakerBottomSheet()
            }

            binding.backButton.setOnClickListener {
                // Jumps 10 s backward; the skip button below jumps 10 s forward.
                radioService.seekBy(-10000L)
            }
            binding.skipButton.setOnClickListener {
                radioService.seekBy(10000L)
            }

            // hides progress and song info while casting
            radioService.isChromecast.observe(viewLifecycleOwner) {
                val chromecastVisibility = boolToVisibility(!it)
                binding.songProgressionBar.visibility = chromecastVisibility
                binding.songDurationText.visibility = chromecastVisibility
                binding.songProgressionText.visibility = chromecastVisibility
                binding.stationSongName.visibility = chromecastVisibility
                binding.moderatorList.visibility = chromecastVisibility
            }

            // song duration and visibility of time and seek controls
            radioService.songPlaying.observe(viewLifecycleOwner) {
                binding.songDurationText.text = secondsToString((it?.duration))
                // A duration of 0 or null counts as unknown and hides the time display.
                val durationUnknown = it?.duration == 0L || it?.duration == null
                val timeStuffVisibility = boolToVisibility(!durationUnknown)
                // time controls are only switched here when not casting
                if (radioService.isChromecast.value == false) {
                    binding.songProgressionBar.visibility = timeStuffVisibility
                    binding.songProgressionText.visibility = timeStuffVisibility
                    binding.songDurationText.visibility = timeStuffVisibility
                }

                // Reads isSeekable's current value only when the song changes; changes to
                // isSeekable alone do not update these buttons.
                binding.skipButton.visibility = boolToVisibility(radioService.isSeekable.value ?: false)
                binding.backButton.visibility = boolToVisibility(radioService.isSeekable.value ?: false)
            }

            // SongProgressionText
            radioService.songProgressSeconds.observe(viewLifecycleOwner) {
                if (radioService.isPlaying() && !seekBarTouching) binding.songProgressionText.text = secondsToString(it)
            }

            // SongProgressionBar
            radioService.songProgress.observe(viewLifecycleOwner) {
                if (radioService.isPlaying() && !seekBarTouching) binding.songProgressionBar.progress = it
            }

            // a new media item resets the tracked player state
            radioService.currentEnergyMediaItem.observe(viewLifecycleOwner) {
                prevPlayerState = null
            }

            // play/pause button and song name depending on the playback state
            radioService.playerState.observe(viewLifecycleOwner) {
                // Audio snippets skip both the icon update and the state tracking below.
                if (radioService.isAudioSnippet.value == true) return@observe
                when (it) {
                    PlaybackStateCompat.STATE_PLAYING -> {
                        if (radioService.isChromecast.value == false) binding.stationSongName.visibility = View.VISIBLE
                        binding.pausePlayButton.setImageResource(R.drawable.ic_pause_button)
                    }
                    // Shows a spinning drawable in place of the icon while buffering.
                    PlaybackStateCompat.STATE_BUFFERING -> binding.pausePlayButton.setImageDrawable(createCircularProgressDrawable())
                    PlaybackStateCompat.STATE_PAUSED -> {
                        if (radioService.isChromecast.value == false) binding.stationSongName.visibility = View.INVISIBLE
                        binding.pausePlayButton.setImageResource(R.drawable.ic_play)
                    }
                }

                // delayed UI update once playback starts for the current media item
                if (prevPlayerState == null && it == PlaybackStateCompat.STATE_PLAYING) {
                    prevPlayerState = it
                    val timer = Timer()
                    timer.schedule(timerTask {
                        // Cancelling inside the single run ends the Timer's background thread.
                        timer.cancel()
                        // Timer tasks run off the main thread, hence runOnUiThread, and the
                        // isAdded check avoids requireActivity throwing after detach.
                        if (isAdded) requireActivity().runOnUiThread(
                            {
                                stationChannelToggleState = 0

                                val value = selectedButton.value
                                if (value == null || value == 0) {
                                    recentlyNextToggleState = 1
                                }
                            }
                        )
                    }, 1000)
                } else if (prevPlayerState == null && it == PlaybackStateCompat.STATE_BUFFERING) {
                    prevPlayerState = it
                } else if (prevPlayerState == PlaybackStateCompat.STATE_BUFFERING && it == PlaybackStateCompat.STATE_PLAYING) {
                    prevPlayerState = it
                    val timer = Timer()
                    timer.schedule(timerTask {
                        timer.cancel()
                        if (isAdded) requireActivity().runOnUiThread(
                            {
                                stationChannelToggleState = 1

                                val value = selectedButton.value
                                if (value == null || value == 0) {
                                    recentlyNextToggleState = 0
                                }
                            }
                        )
                    }, 500)
                }
            }

            // seekbar is only usable for seekable streams
            radioService.isSeekable.observe(viewLifecycleOwner) {
                enableSeekbar(it)
            }

            // audio snippets always show the play icon
            radioService.isAudioSnippet.observe(viewLifecycleOwner) {
                // A false value changes nothing here; the next playerState emission sets the icon.
                if (it) {
                    binding.pausePlayButton.setImageResource(R.drawable.ic_play)
                }
            }

            binding.pausePlayButton.setOnClickListener {
                radioService.playPause()
            }
        }
    }

    /**
     * Builds a white, full-arc spinner that starts animating immediately; it is used as the
     * buffering icon.
     */
    internal fun createCircularProgressDrawable(): CircularProgressDrawable {
        return CircularProgressDrawable(ctx).apply {
            this.setStartEndTrim(0f, 1f)
            this.setStyle(CircularProgressDrawable.LARGE)
            this.strokeWidth = 10.toFloat()
            this.strokeCap = Paint.Cap.ROUND
            this.centerRadius = 50f
            this.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(ctx, R.color.white), BlendModeCompat.SRC_ATOP)
            this.start()
        }
    }

    /**
     * Formats as mm:ss without wrapping to hours, e.g. 125 gives "02:05" and 3725 gives "62:05";
     * negative input gives "00:00" and null gives "".
     */
    internal fun secondsToString(seconds: Long?): String {
        if (seconds == null) return ""
        if (seconds < 0) return "00:00"
        var minutesAsString = (seconds / 60L).toString()
        if (minutesAsString.length < 2) minutesAsString = "0$minutesAsString"
        var secondsAsString = (seconds % 60L).toString()
        if (secondsAsString.length < 2) secondsAsString = "0$secondsAsString"
        return "$minutesAsString:$secondsAsString"
    }

    fun handleFav(shouldFavorite: Boolean) {
        // Both states use the same color, so only the filled or outline drawable shows the
        // favorite state.
        correctFavoriteBehaviour(
            binding.favoriteImg,
            shouldFavorite,
            color(this, R.color.medium_red),
            color(this, R.color.medium_red),
            drawable(this, R.drawable.ic_favorite_filled),
            drawable(this, R.drawable.ic_favorite)
        )
    }

    /**
     * Called from onCreateView's delayed coroutine, after the playlist wrapper has been made
     * visible.
     */
    abstract fun onShowPlayouts()

    private fun showTimerBottomSheet() {
        TimerPopup().show(requireActivity().supportFragmentManager, "TimerPopup")
    }

    private fun showSpeakerBottomSheet() {
        DeviceSelectionPopup(this).show(requireActivity().supportFragmentManager, "DeviceSelectionPopup")
    }

    /**
     * Opens the system Bluetooth settings screen.
     */
    fun showBluetoothSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
        startActivity(intent)
    }

    /**
     * INVISIBLE rather than GONE, so hidden views keep their space in the layout.
     */
    internal fun boolToVisibility(input: Boolean): Int {
        return if (input) View.VISIBLE else View.INVISIBLE
    }
}

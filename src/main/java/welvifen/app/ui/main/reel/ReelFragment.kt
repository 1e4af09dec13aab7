/*
 * Shows a swipeable video reel in a ViewPager2, starting at a given position, and coordinates its
 * sound with the activity's radio service and player bar. onCreateView attaches the adapter and
 * page callback, observes the view model for more reels, and records whether the radio was
 * playing. The page callback starts the newly settled page's holder with the shared isMuted flag
 * and clears the one before it. Unmuting pauses the radio, while muting or detaching restarts it
 * if it was playing on entry.
 */
package welvifen.app.ui.main.reel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ch.iagentur.ringieradsdk.RingierAd
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import welvifen.app.databinding.ReelFragmentBinding
import welvifen.app.models.ReelItem
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.players.RadioService

@AndroidEntryPoint
class ReelFragment(
    private val initialPosition: Int = 0,
    private val items: MutableList<ReelItem> = mutableListOf(),
    private val initialPage: Int? = null
) : Hilt_ReelFragment() {

    private lateinit var binding: ReelFragmentBinding
    val adapter: ReelAdapter
    val viewModel by viewModels<ReelViewModel>()
    var radioWasPlaying: Boolean = false
    var isMuted: Boolean = true
    private var radioService: RadioService? = null

    init {
        // Runs at construction, after radioWasPlaying is initialised to false and before the radio
        // callback in onCreateView can change it, so the adapter receives false.
        adapter = ReelAdapter(items, initialPosition, this, radioWasPlaying)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReelFragmentBinding.inflate(inflater, container, false)
        // A new random id is made each time the view is created and passed to RingierAd.initView.
        val trackingId = UUID.randomUUID().toString()
        RingierAd.initView(trackingId)

        (requireActivity() as MainActivity).getRadioService {
            radioService = it
            // Records the radio state on entry; volumeButtonClicked and onDetach read it to decide
            // whether to restart the radio.
            radioWasPlaying = it.isPlaying()
        }
        (requireActivity() as MainActivity).hidePlayerBar()
        (requireActivity() as MainActivity).moveDownMainFragment()
        // Attaches the adapter before newReels is observed, so appendItems always has a pager to
        // update.
        showItems()
        binding.backButton.root.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        viewModel.newReels.observe(viewLifecycleOwner) { items ->
            adapter.appendItems(items)
        }

        // The screen that the system recreates has lost its reels, so it closes.
        if (items.isEmpty()) parentFragmentManager.popBackStack()

        return binding.root
    }

    private fun showItems() {
        val initial = initialPosition
        // previousPosition and previousItem live in the callback's closure and track the last
        // settled page and its holder between scroll events.
        var previousPosition = initialPosition
        var previousItem: ReelAdapter.VideoViewHolder? = null
        binding.videosViewPager.adapter = adapter
        binding.videosViewPager.setCurrentItem(initial, false)
        binding.videosViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With 10 reels, selecting position 9 calls loadNextPage, and the results come
                // back through the newReels observer. Without initialPage, no further reels load.
                if (position == adapter.itemCount - 1 && initialPage != null) {
                    viewModel.loadNextPage(initialPage)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // videosViewPager[0] is the pager's inner RecyclerView. The holder for the current
                // page is looked up once, on the first scroll-state change.
                if (previousItem == null) {
                    previousItem =
                        ((binding.videosViewPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                            binding.videosViewPager.currentItem
                        )) as ReelAdapter.VideoViewHolder
                }
                if (state == 1) { //scrolling
                    binding.pb.visibility = View.VISIBLE
                    previousItem?.isScrolling(true)
                }
                if (state == 0) { //idle
                    previousItem?.isScrolling(false)
                }
                if (state == 0) {
                    // The drag ended on the same page, so that video keeps playing and the
                    // progress bar is hidden again.
                    if (previousPosition == binding.videosViewPager.currentItem) { //didn't change position after scrolling
                        binding.pb.visibility = View.GONE
                    }
                }
                if (state == 0) {
                    // For example, moving from 3 to 4 starts holder 4 with the current isMuted,
                    // clears holder 3 and sets previousPosition to 4. The progress bar stays
                    // visible until startedPlaying hides it.
                    if (previousPosition != binding.videosViewPager.currentItem) { //changed position
                        val holder =
                            ((binding.videosViewPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                binding.videosViewPager.currentItem
                            )) as ReelAdapter.VideoViewHolder
                        holder.startVideo(isMuted)
                        holder.updateVolumeButton()
                        previousItem?.clear()
                        previousPosition = binding.videosViewPager.currentItem
                        previousItem = holder
                    }
                }
            }
        })
    }

    fun volumeButtonClicked() {
        val holder =
            ((binding.videosViewPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                binding.videosViewPager.currentItem
            )) as ReelAdapter.VideoViewHolder
        // Unmuting a reel pauses the radio so the two sounds don't overlap.
        if (isMuted) {
            isMuted = false
            radioService?.pause()
        } else {
            isMuted = true
            // The radio is restarted only if it exists, is stopped now, and was playing when the
            // reel opened.
            if (radioWasPlaying && ((radioService?.isPlaying() == false) == true)) {
                radioService?.playPause()
            }
        }
        // Applies the new mute state to the visible holder only. Later pages take isMuted when
        // they start.
        holder.setVolume(isMuted)
    }

    override fun onDetach() {
        super.onDetach()
        (requireActivity() as MainActivity).moveUpMainFragment()
        (requireActivity() as MainActivity).showPlayerBar()
        // Restores the radio on leaving, under the same rule as muting.
        if (radioWasPlaying && ((radioService?.isPlaying() == false) == true)) {
            radioService?.playPause()
        }
    }

    override fun onPause() {
        super.onPause()
        ((binding.videosViewPager[0] as RecyclerView).findViewHolderForAdapterPosition(binding.videosViewPager.currentItem) as ReelAdapter.VideoViewHolder?)?.pauseVideo()
        (requireActivity() as MainActivity).moveUpMainFragment()
    }

    override fun onResume() {
        super.onResume()
        ((binding.videosViewPager[0] as RecyclerView).findViewHolderForAdapterPosition(binding.videosViewPager.currentItem) as ReelAdapter.VideoViewHolder?)?.resumeVideo()
        (requireActivity() as MainActivity).moveDownMainFragment()
    }

    fun startedPlaying() {
        binding.pb.visibility = View.GONE
    }

    fun stoppedPlaying() {
        // Shows the progress bar again while the video is not playing.
        binding.pb.visibility = View.VISIBLE
    }

}

/*
 * A RecyclerView adapter for a slider of media tiles, optionally made endless by padding copies of
 * the first and last three items around the list. One tile layout is picked for the whole list
 * from the first item's type. Station and channel tiles subscribe to the radio service's LiveData
 * through the fragment's view lifecycle to show stream progress, the current song cover and a play
 * button. Each bound view is tagged with its adapter position so that observers left over from
 * earlier binds of a recycled view ignore updates.
 */
package welvifen.app.ui.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import welvifen.app.databinding.ChannelPlayerSliderTileBinding
import welvifen.app.databinding.PodcastSliderTileBinding
import welvifen.app.databinding.StationSliderTileBinding
import welvifen.app.models.Channel
import welvifen.app.models.EnergyMediaItem
import welvifen.app.models.EnergyMediaItemType
import welvifen.app.models.Podcast
import welvifen.app.models.Station
import welvifen.app.ui.main.MainActivity

/**
 * Infinite mode needs at least three original items, since the padding reads indices size-3
 * through 2.
 */
class SwiperAdapter(
    private val originalItems: List<EnergyMediaItem>,
    private val swiperView: SwiperView,
    private val callback: ((Int) -> Unit)?,
    infinite: Boolean,
    private val f: Fragment?,
    private val showProgress: Boolean
) : RecyclerView.Adapter<SwiperAdapter.SliderViewHolder>() {

    // In infinite mode the list is padded with the last three items in front and the first three at the end,
    // so adapter positions are shifted by 3 against the original items.
    private val itemList: List<EnergyMediaItem> = if (infinite) {
        // Example: items A,B,C,D,E become C,D,E,A,B,C,D,E,A,B,C, which is eleven positions with A
        // at position 3.
        listOf(
            originalItems[originalItems.size-3],
            originalItems[originalItems.size-2],
            originalItems[originalItems.size-1]
        ) + originalItems + listOf(
            originalItems[0],
            originalItems[1],
            originalItems[2]
        )
    } else {
        originalItems
    }

    /**
     * Subtracted from an adapter position to get the original index, so in infinite mode position
     * 3 reports 0.
     */
    private val offset = if (infinite) 3 else 0

    /**
     * Holds any of the three tile bindings, and binding dispatches on the concrete binding class.
     */
    class SliderViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        /**
         * viewType is ignored, so a mixed list renders every item in the layout of its first
         * item's class, and unknown types fall back to the station tile.
         */
        return when (itemList[0]) {
            is Station -> {
                val stationHolder = StationSliderTileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SliderViewHolder(stationHolder)
            }
            is Channel -> {
                val channelHolder = ChannelPlayerSliderTileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SliderViewHolder(channelHolder)
            }
            is Podcast -> {
                val podcastHolder = PodcastSliderTileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SliderViewHolder(podcastHolder)
            }
            else -> {
                val holder = StationSliderTileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SliderViewHolder(holder)
            }
        }
    }

    /**
     * Includes the padding, so five items in infinite mode give eleven.
     */
    override fun getItemCount(): Int = itemList.size

    /**
     * Observers added here stay attached until the fragment's view is destroyed, so one recycled
     * view can carry observers from several positions; each checks the root tag before acting.
     */
    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        val item = itemList[position]

        when(val binding = holder.binding) {
            is StationSliderTileBinding -> {
                // Written before any observer is added, because the observers compare against it.
                binding.root.tag = position
                binding.imageView3.setImageURI(item.imageURL)
                binding.imageView3.setOnClickListener {
                    // Reports the index in the original list, not the adapter position.
                    callback?.invoke(position - offset)
                }
                // Progress mode needs a fragment hosted in MainActivity and showProgress set;
                // otherwise the song cover branch below is used.
                if (f != null && f.viewLifecycleOwner != null && showProgress) {
                    (f.requireActivity() as MainActivity).getRadioService { service ->
                        val streamURL = item.streamURL
                        service.playerState.observe(f.viewLifecycleOwner) { playerState ->
                            if (binding.root.tag != position) return@observe
                            // Hidden first so that a tile whose station is not the one playing
                            // never keeps an earlier progress bar.
                            binding.stationProgress.visibility = View.INVISIBLE
                            if (playerState == 3 && service.mediaType == EnergyMediaItemType.STATION && streamURL != null) {
                                // Matching is by prefix, so a current URL that begins with this
                                // item's stream URL and has extra text after it still counts as
                                // this station.
                                if (service.currentSongUrl?.startsWith(streamURL) == true) {
                                    binding.stationProgress.visibility = View.VISIBLE
                                }
                            }
                            // The play button is recomputed on every player state change as well
                            // as on selection changes below.
                            updatePlayButton(binding, position, item)
                        }
                        service.songProgress.observe(f.viewLifecycleOwner) { songProgress ->
                            if (binding.root.tag != position) return@observe
                            if (streamURL != null && service.currentSongUrl?.startsWith(streamURL) == true) {
                                // The bar only tracks progress of the stream belonging to this
                                // tile.
                                binding.stationProgress.progress = songProgress
                            }
                        }
                    }
                    // Registered outside the service callback, so selection changes refresh the
                    // button even before the service is delivered.
                    swiperView.currentSelectedIndex.observe(f.viewLifecycleOwner) {
                        if (binding.root.tag == position) updatePlayButton(binding, position, item)
                    }
                } else {
                    if (f != null && f.viewLifecycleOwner != null) {
                        (f.requireActivity() as MainActivity).getRadioService { service ->
                            val streamURL = item.streamURL
                            // A true value hides the cover, but false does not show it again;
                            // later events decide that.
                            service.isChromecast.observe(f.viewLifecycleOwner) { isChromecast ->
                                if (isChromecast)
                                    binding.stationSongCover.visibility = View.GONE
                            }
                            binding.imageView3.setOnClickListener {
                                // This listener replaces the one above, so it reports the
                                // selection too.
                                callback?.invoke(position - offset)
                                // The cover is only revealed for the playing station and only when
                                // not casting; a null cast flag also keeps it hidden.
                                if (streamURL != null && service.currentSongUrl?.startsWith(streamURL) == true && service.isChromecast.value == false) {
                                    binding.stationSongCover.visibility = View.VISIBLE
                                }
                            }
                            // Tapping the cover hides it again, but only on the tile of the
                            // station that is playing.
                            binding.stationSongCover.setOnClickListener {
                                if (streamURL != null && service.currentSongUrl?.startsWith(streamURL) == true) {
                                    binding.stationSongCover.visibility = View.GONE
                                }
                            }
                            service.songPlaying.observe(f.viewLifecycleOwner) { currentSong ->
                                if (binding.root.tag != position) return@observe
                                if (streamURL != null && service.currentSongUrl?.startsWith(streamURL) == true && service.isChromecast.value == false) {
                                    // Only the image changes here; visibility is left to the
                                    // player state observer.
                                    binding.stationSongCover.setImageURI(currentSong?.imageURL)
                                }
                            }
                            service.playerState.observe(f.viewLifecycleOwner) { playerState ->
                                if (binding.root.tag != position) return@observe
                                // A null snippet flag fails the false comparison, so the cover
                                // stays gone until that flag is known.
                                if (service.isAudioSnippet.value == false && playerState == 3
                                    && streamURL != null && service.currentSongUrl?.startsWith(streamURL) == true) {
                                    binding.stationSongCover.visibility = View.VISIBLE
                                } else {
                                    // Any other state or station hides the cover, so only the
                                    // matching tile shows it.
                                    binding.stationSongCover.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
            is ChannelPlayerSliderTileBinding -> {
                binding.root.tag = position
                binding.channelPlayerSliderImage.setImageURI(item.imageURL)
                // Channel tiles get no selection callback, so tapping them never reports an index.
                if (f != null && f.viewLifecycleOwner != null) {
                    (f.requireActivity() as MainActivity).getRadioService { service ->
                        val streamURL = item.streamURL
                        service.isChromecast.observe(f.viewLifecycleOwner) { isChromecast ->
                            if (isChromecast)
                                binding.channelPlayerSongCover.visibility = View.GONE
                        }
                        binding.channelPlayerSliderImage.setOnClickListener {
                            // Reveals the cover only for the channel currently playing, and only
                            // when not casting.
                            if (streamURL != null && service.currentSongUrl?.startsWith(streamURL) == true && service.isChromecast.value == false) {
                                binding.channelPlayerSongCover.visibility = View.VISIBLE
                            }
                        }
                        binding.channelPlayerSongCover.setOnClickListener {
                            if (streamURL != null && service.currentSongUrl?.startsWith(streamURL) == true) {
                                binding.channelPlayerSongCover.visibility = View.GONE
                            }
                        }
                        // Unlike station tiles, channel tiles let the song update decide
                        // visibility, showing the cover for the matching stream and hiding it
                        // otherwise.
                        service.songPlaying.observe(f.viewLifecycleOwner) { currentSong ->
                            if (binding.root.tag != position) return@observe
                            if (streamURL != null && service.currentSongUrl?.startsWith(streamURL) == true && service.isChromecast.value == false) {
                                binding.channelPlayerSongCover.setImageURI(currentSong?.imageURL)
                                binding.channelPlayerSongCover.visibility = View.VISIBLE
                            } else {
                                binding.channelPlayerSongCover.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            is PodcastSliderTileBinding -> {
                // Podcast tiles get neither a tag nor listeners, only their image.
                binding.imageView3.setImageURI(item.imageURL)
            }
        }
    }
    /**
     * Only called from the progress branch, where the fragment is non-null and its activity is
     * MainActivity. The button shows when this tile is the selected one and either nothing is
     * playing or a different stream is playing. Example: with offset 3, position 4 maps to index
     * 1; if index 1 is selected and idle, it shows; if this station's stream is playing, it is
     * gone. A null stream URL or a null current URL while playing leaves it gone.
     */
    private fun updatePlayButton(binding: StationSliderTileBinding, position: Int, item: EnergyMediaItem) {
        val streamURL = item.streamURL
        (f?.requireActivity() as MainActivity).getRadioService { service ->
            if ((!service.isPlaying() && swiperView.currentSelectedIndex.value == (position - offset)) ||
                (service.isPlaying() && streamURL != null && service.currentSongUrl?.startsWith(streamURL) == false && swiperView.currentSelectedIndex.value == (position - offset)))
                binding.stationPlayButton.visibility = View.VISIBLE
            else
                binding.stationPlayButton.visibility = View.GONE
        }
    }
}

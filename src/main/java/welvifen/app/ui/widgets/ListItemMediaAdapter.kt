/*
 * Feeds EnergyMediaItem lists into a RecyclerView and turns taps into playback. onCreateViewHolder
 * inflates the binding that matches appearance, and a holder subclass copies its views into the
 * shared nullable fields of ListItemMediaViewHolder. onBindViewHolder fills those fields through
 * safe calls, so views a layout lacks are skipped. For OVERVIEW and LIVE taps, the radio service
 * obtained from MainActivity plays the channel, and a ChannelPlayer is shown if none is attached
 * under the "ChannelPlayer" tag. For PODCAST and AUDIOSNIPPET taps, the service plays the item
 * directly when a PodcastPlayer is attached; otherwise a playlist is stored in sharedViewModel and
 * a new PodcastPlayer opens. The fragment's activity is cast to MainActivity on every tap.
 */
package welvifen.app.ui.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import welvifen.app.R
import welvifen.app.databinding.ListItemMediaAudioSnippetBinding
import welvifen.app.databinding.ListItemMediaLiveBinding
import welvifen.app.databinding.ListItemMediaOverviewBinding
import welvifen.app.databinding.ListItemMediaPodcastBinding
import welvifen.app.models.EnergyMediaItem
import welvifen.app.models.Podcast
import welvifen.app.models.Song
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.players.ChannelPlayer
import welvifen.app.ui.players.PodcastPlayer

/**
 * Draws one of four layouts, picked once by appearance, so every holder in one adapter has the
 * same type. When allMediaItems is given, the podcast playlist is built from it instead of from
 * mediaItems. onClick runs after each tap has been handled.
 */
class ListItemMediaAdapter(
    var mediaItems: List<EnergyMediaItem>,
    private val appearance: EnergyMediaItemListAppearance,
    val f: Fragment,
    private val sharedViewModel: SharedViewModel,
    var allMediaItems: List<EnergyMediaItem>? = null,
    private val onClick: (() -> Unit)? = null
) :
    RecyclerView.Adapter<ListItemMediaAdapter.ListItemMediaViewHolder>() {

    /**
     * viewType is ignored; the layout depends on appearance alone, because one adapter shows a
     * single kind of row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemMediaViewHolder {
        val holder: ListItemMediaViewHolder = when (appearance) {
            EnergyMediaItemListAppearance.OVERVIEW -> {
                val binding = ListItemMediaOverviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                OverviewItemViewHolder(binding)
            }

            EnergyMediaItemListAppearance.LIVE -> {
                val binding = ListItemMediaLiveBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                LiveItemViewHolder(binding)
            }

            EnergyMediaItemListAppearance.PODCAST -> {
                val binding = ListItemMediaPodcastBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PodcastItemViewHolder(binding)
            }

            EnergyMediaItemListAppearance.AUDIOSNIPPET -> {
                val binding = ListItemMediaAudioSnippetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                AudioSnippetItemViewHolder(binding)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: ListItemMediaViewHolder, position: Int) {
        // The adapter position is passed on as the item's index to playChannel, playPodcast and
        // the player factories.
        mediaItems[position].let { item ->
            when (appearance) {
                EnergyMediaItemListAppearance.OVERVIEW -> {
                    // Each overview row gets the same fixed title string, and the item's own name
                    // goes into the description.
                    holder.title?.text = f.getString(R.string.channels_overview_title)
                    holder.image?.setImageURI(item.imageURL)
                    holder.description?.text = item.name
                    holder.root?.setOnClickListener {
                        // The tag lookup decides whether a new ChannelPlayer is shown, so repeated
                        // taps switch playback without stacking a second player.
                        val fragment =
                            f.requireActivity().supportFragmentManager.findFragmentByTag("ChannelPlayer")
                        (f.requireActivity() as MainActivity).getRadioService { radioService ->
                            radioService.playChannel(item, position, sharedViewModel)
                        }
                        if (fragment == null) {
                            // The row position is passed as the first argument here, where the
                            // LIVE branch passes an index into sharedViewModel.channels.
                            val player = ChannelPlayer.newInstance(position, false)

                            (f.requireActivity() as MainActivity).showPlayer(
                                player, "ChannelPlayer"
                            )
                        }
                        // Runs only after playback and any player display have been requested.
                        onClick?.invoke()

                    }
                }

                EnergyMediaItemListAppearance.LIVE -> {
                    // Only Song items have a parent channel and an artist, so items of other types
                    // get nothing bound in this layout.
                    if (item is Song) {
                        holder.header?.text = item.parent?.name
                        holder.title?.text = item.name
                        holder.description?.text = item.artist
                        holder.image?.setImageURI(item.imageURL)
                        holder.root?.setOnClickListener {
                            val fragment =
                                f.requireActivity().supportFragmentManager.findFragmentByTag("ChannelPlayer")
                            (f.requireActivity() as MainActivity).getRadioService { radioService ->
                                radioService.playChannel(item, position, sharedViewModel)
                            }
                            if (fragment == null) {
                                // index of the song's channel, -1 if it is not among the channels
                                var channelIndex = -1
                                // A linear search for the first channel whose id equals the song's
                                // parent id: with channel ids [7, 9, 12] and parent id 9 it gives
                                // 1, and it stays -1 when nothing matches.
                                for (i in 0..<sharedViewModel.channels.size) {
                                    if (sharedViewModel.channels[i].id == item.parent?.id) {
                                        channelIndex = i
                                        break
                                    }
                                }
                                val player = ChannelPlayer.newInstance(channelIndex, false)

                                (f.requireActivity() as MainActivity).showPlayer(
                                    player, "ChannelPlayer"
                                )
                            }
                            onClick?.invoke()
                        }
                    }
                }


                // Both appearances bind the same way, because their holders fill the same image,
                // title and description fields.
                EnergyMediaItemListAppearance.PODCAST, EnergyMediaItemListAppearance.AUDIOSNIPPET -> {
                    holder.description?.text = item.description
                    holder.title?.text = item.name
                    holder.image?.setImageURI(item.imageURL)
                    holder.root?.setOnClickListener {
                        // With a PodcastPlayer already attached, only the service switches to the
                        // tapped item, and sharedViewModel's playlist keeps its earlier contents.
                        if (f.requireActivity().supportFragmentManager.findFragmentByTag("PodcastPlayer") != null) {

                            (f.requireActivity() as MainActivity).getRadioService { radioService ->
                                radioService.playPodcast(item, position, sharedViewModel)
                            }
                        } else {

                            // allMediaItems takes priority when set, and only Podcast instances
                            // enter the playlist.
                            val allItems = (allMediaItems ?: mediaItems).filterIsInstance<Podcast>()
                            // The playlist is written to the shared view model before
                            // PodcastPlayer is created and shown.
                            sharedViewModel.currentPodcastPlaylist.value = allItems
                            val player = PodcastPlayer.newInstance(position)

                            (f.requireActivity() as MainActivity).showPlayer(player, "PodcastPlayer")
                        }
                        onClick?.invoke()
                    }
                }
            }
        }


    }

    override fun getItemCount(): Int {
        return mediaItems.size
    }

    /**
     * Every field starts as null. Each subclass assigns only the views its layout has, and the
     * binding code reaches them through safe calls.
     */
    open class ListItemMediaViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var root: ViewGroup? = null
        var image: SimpleDraweeView? = null
        var playButton: ImageView? = null
        var pauseButton: ImageView? = null
        var time: TextView? = null
        var header: TextView? = null
        var lottieAnimation: LottieAnimationView? = null
        var title: TextView? = null
        var description: TextView? = null
        var imageOverlay: View? = null
    }

    /**
     * Declared inner, so each instance keeps a reference to the adapter, unlike the nested holder
     * classes below; it is the only layout that sets header.
     */
    inner class LiveItemViewHolder(binding: ListItemMediaLiveBinding) :
        ListItemMediaViewHolder(binding) {
        init {
            image = binding.listItemMediaLiveImage
            title = binding.listItemMediaLiveTitle
            header = binding.listItemMediaLiveHeader
            description = binding.listItemMediaLiveArtist
            root = binding.root
        }
    }

    /**
     * The overview layout has no header view, so header stays null.
     */
    class OverviewItemViewHolder(binding: ListItemMediaOverviewBinding) :
        ListItemMediaViewHolder(binding) {
        init {
            image = binding.listItemMediaOverviewImage
            title = binding.listItemMediaOverviewTitle
            description = binding.listItemMediaOverviewDescription
            root = binding.root
        }
    }

    /**
     * This layout uses the same view id names as the podcast layout, so both holders fill the same
     * fields.
     */
    class AudioSnippetItemViewHolder(binding: ListItemMediaAudioSnippetBinding) :
        ListItemMediaViewHolder(binding) {
        init {
            image = binding.listItemMediaPlayoutImage
            title = binding.listItemMediaPlayoutTitle
            description = binding.listItemMediaPlayoutDescription
            root = binding.root
        }
    }

    class PodcastItemViewHolder(binding: ListItemMediaPodcastBinding) : ListItemMediaViewHolder(binding) {
        init {
            image = binding.listItemMediaPlayoutImage
            title = binding.listItemMediaPlayoutTitle
            description = binding.listItemMediaPlayoutDescription
            root = binding.root
        }
    }
}

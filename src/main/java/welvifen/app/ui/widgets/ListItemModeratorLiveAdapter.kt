/*
 * Shows live timeline items, either live moderators or live stations, followed by one extra "more"
 * button row. Positions below liveItems.size use the ViewHolder layout and the trailing position
 * uses MoreButtonViewHolder, so getItemCount, getItemViewType and onCreateViewHolder must agree on
 * that split. Tapping a moderator opens a LivePopup for the first matching station in
 * stationPriority. Tapping a station shows a ChannelPlayer for that station's index in
 * SharedViewModel.stations, and the button opens ModeratorsFragment.
 */
package welvifen.app.ui.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import welvifen.app.databinding.ListItemModeratorLiveBinding
import welvifen.app.databinding.ListItemMoreButtonBinding
import welvifen.app.models.LiveTimelineItem
import welvifen.app.models.Moderator
import welvifen.app.models.Station
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.main.home.LivePopup
import welvifen.app.ui.main.onair.moderators.ModeratorsFragment
import welvifen.app.ui.players.ChannelPlayer

class ListItemModeratorLiveAdapter(
    private val liveItems: List<LiveTimelineItem>,
    private val stationPriority: List<Station>,
    private val f: Fragment,
    private val sharedViewModel: SharedViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created with requireContext, so the adapter must be built while the fragment is attached; it
     * supplies the more button's label on each bind.
     */
    private val sharedPrefs: SharedPrefs = SharedPrefs(f.requireContext())

    class ViewHolder(binding: ListItemModeratorLiveBinding) : RecyclerView.ViewHolder(binding.root) {
        val moderatorImage: SimpleDraweeView = binding.imageViewNowLive
        val moderatorName: TextView = binding.listItemModeratorLiveName
    }

    class MoreButtonViewHolder(binding: ListItemMoreButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        val moreButton: Button = binding.listItemModeratorLiveMoreButton
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 inflates a live item row, and any other type inflates the more button.
        return if (viewType == 0) {
            val binding = ListItemModeratorLiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolder(binding)
        } else {
            val binding = ListItemMoreButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MoreButtonViewHolder(binding)
        }
    }

    // The last position is the "more" button
    override fun getItemViewType(position: Int): Int {
        // With three live items, positions 0 to 2 return 0 and position 3 returns 1.
        return if (position < liveItems.size) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MoreButtonViewHolder) {
            holder.moreButton.text = sharedPrefs.liveBarMoreButtonText
            holder.moreButton.setOnClickListener {
                Utils.navigateToOnTop(f, ModeratorsFragment())
            }
        } else if (holder is ViewHolder) {
            val liveItem = liveItems[position]
            when (liveItem) {
                is Moderator -> {
                    holder.moderatorName.text = liveItem.name
                    // The station lookup runs at tap time and matches moderators by name, not id;
                    // a station whose moderators list is null counts as no match.
                    holder.moderatorImage.setOnClickListener {
                        // First station in priority order that lists this moderator
                        val station = stationPriority.firstOrNull { st ->
                            st.moderators?.any { m ->
                                m.name == liveItem.name
                            } ?: false
                        }
                        // When no station lists this moderator, the tap does nothing.
                        if (station != null) {
                            LivePopup(liveItem, station, f).show(f.requireActivity().supportFragmentManager, "FacebookPopup")
                        }
                    }
                    holder.moderatorImage.setImageURI(liveItem.image_url)
                }
                is Station -> {
                    holder.moderatorName.text = liveItem.name
                    holder.moderatorImage.setOnClickListener {
                        val stations = sharedViewModel.stations
                        // The player is addressed by position in SharedViewModel.stations, so the
                        // id is turned into an index; -1 means the station is not in that list and
                        // the tap is ignored.
                        val stationID = stations.indexOfFirst { st -> st.id == liveItem.id }
                        if (stationID != -1) {
                            // The top back-stack entry of the parent fragment manager is popped
                            // before the player is shown, and the cast below requires the host
                            // activity to be MainActivity.
                            f.parentFragmentManager.popBackStack()
                            val player = ChannelPlayer.newInstance(stationID, true)
                            (f.requireActivity() as MainActivity).showPlayer(player, "ChannelPlayer")
                        }
                    }
                    holder.moderatorImage.setImageURI(liveItem.imageURL)
                }

            }
        }
    }

    override fun getItemCount(): Int {
        // One more than the live items for the trailing more button, so an empty list still shows
        // the button on its own.
        return liveItems.size + 1
    }
}

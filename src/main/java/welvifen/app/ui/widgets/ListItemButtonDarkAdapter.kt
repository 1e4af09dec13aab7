/*
 * A RecyclerView adapter that renders each content item as a dark row with an image, a title, a
 * type label and an action button, and picks the button text and click action from the item's
 * type. Channel rows look up the item in the shared view model's channel list, start playback
 * through the main activity's radio service and then show a channel player at the same index.
 * Video rows open a reel holding just that video. Category, show and format rows open a profile
 * screen for the item id, while soundpiece and meme rows get no click action.
 */
package welvifen.app.ui.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import welvifen.app.R
import welvifen.app.databinding.ListItemButtonDarkBinding
import welvifen.app.models.content.ContentAppTypeInfoType
import welvifen.app.models.content.ContentAppTypeItemInfo
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.main.reel.ReelFragment
import welvifen.app.ui.players.ChannelPlayer

class ListItemButtonDarkAdapter(private val items: List<ContentAppTypeItemInfo>, val f:Fragment, private val sharedViewModel: SharedViewModel) :
    RecyclerView.Adapter<ListItemButtonDarkAdapter.ViewHolder>() {

    /**
     * Built once when the adapter is constructed, so the fragment must already be attached at that
     * point, or requireContext throws.
     */
    private val sharedPrefs = SharedPrefs(f.requireContext())

    class ViewHolder(val binding: ListItemButtonDarkBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemButtonDarkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            listItemButtonDarkImage.setImageURI(item.imageUrl)
            listItemButtonDarkTitle.text = item.title
            // Holders are recycled, so the old listener is cleared first. Without this, a holder
            // that last showed a channel or video would keep that action when reused for a
            // soundpiece or meme row, which sets no listener of its own.
            listItemDarkButton.setOnClickListener(null)
            when (item.type) {
                // No listener is set for soundpiece rows, so their button stays inert after the
                // reset above.
                ContentAppTypeInfoType.SOUNDPIECE -> {
                    listItemDarkButton.text = sharedPrefs.listenButtonText
                    listItemDarkButtonDescription.text = f.getText(R.string.soundpiece_name)
                }
                ContentAppTypeInfoType.CHANNEL -> {
                    listItemDarkButton.text = SharedPrefs(f.requireContext()).listenButtonText
                    listItemDarkButtonDescription.text = f.getText(R.string.channel_name)
                    listItemDarkButton.setOnClickListener {
                        // The click does nothing if the channel list is null or holds no entry
                        // with this item's id. For example, if the id matches the third channel,
                        // index is 2. That value goes both to the radio service and to
                        // ChannelPlayer, so the playing stream and the shown player refer to the
                        // same position.
                        sharedViewModel.channels?.let { channels ->
                            val index = channels.indexOfFirst { it.id == item.id }
                            if (index != -1) {
                                (f.requireActivity() as MainActivity).getRadioService {
                                    it.startPlayingMediaItem(channels[index], SharedPrefs(f.requireContext()), index)
                                }
                                val channelPlayer = ChannelPlayer.newInstance(index,false)
                                (f.requireActivity() as MainActivity).showPlayer(
                                        channelPlayer, "ChannelPlayer"
                                )
                            }
                        }
                    }
                }
                ContentAppTypeInfoType.VIDEO -> {
                    listItemDarkButton.text = sharedPrefs.watchButtonText
                    listItemDarkButtonDescription.text = f.getText(R.string.video_name)
                    listItemDarkButton.setOnClickListener {
                        (item.reelItem)?.let {
                            Utils.navigateToOnTop(
                                f, ReelFragment(
                                0, mutableListOf(it)
                            ), R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom
                            )
                        }
                    }
                }
                // Meme rows, like soundpiece rows, get a label and button text but no click
                // action.
                ContentAppTypeInfoType.MEME -> {
                    listItemDarkButton.text = sharedPrefs.goToButtonText
                    listItemDarkButtonDescription.text = f.getText(R.string.meme_name)
                }
                // Category, show and format rows differ only in their description text. All three
                // open the same ProfileFragment keyed by the item id.
                ContentAppTypeInfoType.CATEGORY -> {
                    listItemDarkButton.text = sharedPrefs.goToButtonText
                    listItemDarkButtonDescription.text = f.getText(R.string.category_name)
                    listItemDarkButton.setOnClickListener {
                        Utils.navigateToOnTop(f, ProfileFragment.newInstance(item.id),)
                    }
                }
                ContentAppTypeInfoType.SHOW -> {
                    listItemDarkButton.text = sharedPrefs.goToButtonText
                    listItemDarkButtonDescription.text = f.getText(R.string.show_name)
                    listItemDarkButton.setOnClickListener {
                        Utils.navigateToOnTop(f, ProfileFragment.newInstance(item.id),)
                    }
                }
                ContentAppTypeInfoType.FORMAT -> {
                    listItemDarkButton.text = sharedPrefs.goToButtonText
                    listItemDarkButtonDescription.text = f.getText(R.string.format_name)
                    listItemDarkButton.setOnClickListener {
                        Utils.navigateToOnTop(f, ProfileFragment.newInstance(item.id),)
                    }
                }
            }
        }
    }
}

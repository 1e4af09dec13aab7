/*
 * Binds an array of Moderator entries into rows that each show a creator chip, an avatar and a
 * live indicator, applying the margins as row padding and an optional fixed width. The live
 * indicator follows SharedViewModel.liveModerators: each ViewHolder registers one observer and
 * remembers its current moderator. Later emissions therefore update whichever moderator the
 * recycled holder shows at that moment.
 */
package welvifen.app.ui.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import welvifen.app.databinding.ListItemModeratorBinding
import welvifen.app.models.Moderator
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.ui.Utils
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.main.profile.ProfileFragment

class ListItemModeratorAdapter(
    private val moderators: Array<Moderator>,
    private val margins: ListItemMargin,
    private val f: Fragment,
    private val sharedViewModel: SharedViewModel,
    private val width: Int? = null
) : RecyclerView.Adapter<ListItemModeratorAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListItemModeratorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val moderator = moderators[position]
        if (width != null) {
            // With a width, each row gets exactly that width and wraps its height; without one,
            // the inflated layout params are kept.
            holder.root.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        holder.moderatorChip.setCreatorName(moderator.name)
        holder.moderatorChip.setImageURL(moderator.image_url)

        holder.root.setPadding(
            margins.start(),
            margins.top(),
            margins.end(),
            margins.bottom()
        )

        holder.moderatorImage.setImageURI(moderator.image_url)

        // Show the live indicator while this moderator is among the live ones
        holder.moderator = moderator
        // Reading the current value first sets the indicator at once instead of waiting for the
        // next emission.
        holder.showLiveStatus(sharedViewModel.liveModerators.value)
        // The flag keeps each holder to one observer across rebinds; the observer is tied to the
        // fragment's view lifecycle, so it stops when that view is destroyed.
        if (!holder.observingLive) {
            holder.observingLive = true
            sharedViewModel.liveModerators.observe(f.viewLifecycleOwner) { holder.showLiveStatus(it) }
        }

        if (moderator.id != null) {
            holder.moderatorImage.setOnClickListener {
                Utils.navigateToOnTop(f, ProfileFragment.newInstance(moderator.id))
            }

            holder.moderatorChip.setOnClickListener {
                Utils.navigateToOnTop(f, ProfileFragment.newInstance(moderator.id))
            }
        } else {
            holder.moderatorImage.setOnClickListener(null)
            // On Android, setOnClickListener(null) leaves a view clickable, so clickability is
            // switched off explicitly as well.
            holder.moderatorImage.isClickable = false
            holder.moderatorChip.setOnClickListener(null)
            holder.moderatorChip.isClickable = false
        }
    }

    override fun getItemCount(): Int {
        return moderators.size
    }

    class ViewHolder(binding: ListItemModeratorBinding) : RecyclerView.ViewHolder(binding.root) {
        val moderatorChip: CreatorChipView = binding.listItemModeratorChip
        val moderatorImage: SimpleDraweeView = binding.listItemModeratorImage
        val root: ConstraintLayout = binding.root
        val liveStatus: ProgressBar = binding.liveStatus
        var moderator: Moderator? = null
        var observingLive = false

        fun showLiveStatus(liveModerators: List<Moderator>?) {
            // A null list, or one with no moderator of the same id, hides the indicator; INVISIBLE
            // keeps the progress bar's space reserved.
            if (liveModerators?.firstOrNull { it.id == moderator?.id } != null) {
                liveStatus.visibility = View.VISIBLE
            } else {
                liveStatus.visibility = View.INVISIBLE
            }
        }
    }
}

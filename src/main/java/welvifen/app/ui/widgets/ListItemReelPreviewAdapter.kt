/*
 * Shows a window of ReelItem entries as preview cells in a RecyclerView, from index from up to to,
 * capped at the array size. Each bind fills the title, the ad category, the creator chip and the
 * thumbnail. It also wires clicks that open a profile or a ReelFragment on top of f. showMore
 * widens the window by six and reports the inserted range.
 */
package welvifen.app.ui.widgets

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import welvifen.app.R
import welvifen.app.databinding.ListItemReelPreviewBinding
import welvifen.app.models.ReelItem
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.ui.Utils
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.main.reel.ReelFragment

class ListItemReelPreviewAdapter(
    val items: Array<ReelItem>,
    private val f: Fragment,
    private val from: Int,
    private var to: Int
) : RecyclerView.Adapter<ListItemReelPreviewAdapter.ViewHolder>() {

    private val resources: Resources = f.resources

    class ViewHolder(binding: ListItemReelPreviewBinding) : RecyclerView.ViewHolder(binding.root) {
        val image: SimpleDraweeView = binding.imageViewVideo
        val title: TextView = binding.textViewVideoTitle
        val chip: CreatorChipView = binding.chipViewCreator
        val root: ConstraintLayout = binding.root
        val category: TextView = binding.reelPreviewCategory
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemReelPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 maps to items[from], so with from = 4, position 2 shows items[6].
        val item = items[from + position]
        holder.title.text = item.videoTitle

        if (item.isAd()) {
            holder.category.visibility = View.VISIBLE
            holder.category.text = item.getAdTitle()
        } else holder.category.visibility = View.GONE

        // Holders are recycled, so the chip's visibility and listener are reset before the
        // moderator count picks the chip's form.
        holder.chip.visibility = View.VISIBLE
        holder.chip.setOnClickListener(null)
        when (item.moderators.size) {
            0 -> holder.chip.visibility = View.GONE

            1 -> holder.chip.setImageURL(item.moderators[0].image_url)

            else -> holder.chip.setToMultipleCreatorChip(item.moderators.toList(), f, item.videoTitle)
        }

        // The chip gets a name only when exactly one tag is a profile tag. It opens that profile
        // on click only if the tag has an entity id.
        item.tags?.filter { it.contentful_type_id == "profile" }.also {
            if (it?.size == 1) {
                holder.chip.setCreatorName(it[0].title)
                it[0].contentful_entity_id?.let { it1 ->
                    holder.chip.setOnClickListener {
                        Utils.navigateToOnTop(f, ProfileFragment.newInstance(it1))
                    }
                }
            }
        }

        holder.image.setOnClickListener {
            // ReelFragment gets the absolute index and a new list holding all items, not just the
            // window.
            Utils.navigateToOnTop(f, ReelFragment(position + from, items.toMutableList()), enter = R.anim.slide_in_bottom, exit = R.anim.slide_out_bottom)
        }
        holder.image.setImageURI("https://content.jwplatform.com/thumbs/${item.videoJWId}-320.jpg")

        val margin = if (position % 2 == 0) ListItemMargin(0, 4, 0, 0, resources) else ListItemMargin(0, 0, 0, 4, resources)

        holder.root.setPadding(margin.start(), margin.top(), margin.end(), margin.bottom())
    }

    override fun getItemCount(): Int = (if (to > items.size) items.size else to) - from

    /**
     * Example with 10 items, from 0 and to 6: the call sets to to 12, the count goes from 6 to 10,
     * four cells are inserted at 6, and it returns true. A further call finds 12 > 10 and returns
     * false.
     */
    fun showMore(): Boolean {
        if (to <= items.size) {
            val oldCount = itemCount
            to += 6
            notifyItemRangeInserted(oldCount, itemCount - oldCount)
            return true
        }
        return false
    }
}

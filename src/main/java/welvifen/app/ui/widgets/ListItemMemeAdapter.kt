/*
 * Binds Meme items into RecyclerView rows: ViewHolder caches each row's views once per inflation,
 * and onBindViewHolder fills them for each position. A row shows the meme image, an ad title only
 * for ad items, and a creator chip chosen by the moderator count. Taps on the image or the chip
 * navigate through Utils.navigateToOnTop with the fragment passed in.
 */
package welvifen.app.ui.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import welvifen.app.databinding.MemeItemBinding
import welvifen.app.models.Meme
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.ui.Utils
import welvifen.app.ui.main.meme.MemeFragment
import welvifen.app.ui.main.profile.ProfileFragment

class ListItemMemeAdapter(
    private val items: List<Meme>,
    private val margins: ListItemMargin?,
    private val f: Fragment
) : RecyclerView.Adapter<ListItemMemeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MemeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.image.setImageURI(item.image)
        // The listener checks the image again at tap time, so a tap on a meme with a null image
        // does nothing.
        holder.image.setOnClickListener {
            val image = item.image
            if (image != null) {
                Utils.navigateToOnTop(f, MemeFragment(image))
            }
        }
        if (item.isAd) {
            holder.category.text = item.adTitle
            holder.category.visibility = View.VISIBLE
        } else {
            // GONE frees the category's space on non-ad rows, and resetting it here keeps a
            // recycled ad row's title from showing on a plain meme.
            holder.category.visibility = View.GONE
        }

        // One creator gets a linked chip, two get a combined chip, none hides it
        when (item.moderators.size) {
            0 -> {
                // INVISIBLE, unlike GONE for the category, keeps the chip's space reserved on rows
                // without creators.
                holder.creator.visibility = View.INVISIBLE
            }

            1 -> {
                holder.creator.visibility = View.VISIBLE
                holder.creator.setCreatorName(item.moderators[0].name)
                holder.creator.setImageURL(item.moderators[0].image_url)
                if (item.moderators[0].id != null) {
                    holder.creator.setOnClickListener {
                        Utils.navigateToOnTop(f, ProfileFragment.newInstance(item.moderators[0].id))
                    }
                } else {
                    // Clearing the listener stops a recycled row from still opening the profile of
                    // the moderator it showed before.
                    holder.creator.setOnClickListener(null)
                }
            }

            2 -> {
                holder.creator.visibility = View.VISIBLE
                holder.creator.setToMultipleCreatorChip(item.moderators.toList(), f, null)
            }
        }
        // Margins go on every row except the last one; with five items, positions 0 to 3 get the
        // margin params and position 4 is skipped.
        if (position != items.size - 1 && margins != null) {
            holder.root.layoutParams = margins.getLayoutParams()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(binding: MemeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val creator: CreatorChipView = binding.chipViewCreator
        val root: ConstraintLayout = binding.root
        val image: SimpleDraweeView = binding.memeImage
        val category: TextView = binding.textViewCategory
    }
}

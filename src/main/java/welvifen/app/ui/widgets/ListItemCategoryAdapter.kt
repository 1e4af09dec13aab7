/*
 * An adapter that shows category tiles from an array of CreatorChipInfo, each with a name and
 * image, and opens a ProfileFragment for the tile's id when it is tapped. Passing an optional
 * width gives every tile that fixed width with wrap-content height.
 */
package welvifen.app.ui.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import welvifen.app.databinding.ListItemCategoryBinding
import welvifen.app.models.CreatorChipInfo
import welvifen.app.ui.Utils
import welvifen.app.ui.main.profile.ProfileFragment

class ListItemCategoryAdapter(
    private var tiles: Array<CreatorChipInfo>,
    private val f: Fragment,
    private val width: Int? = null
) : RecyclerView.Adapter<ListItemCategoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = ListItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = tiles[position]
        // When width is null, the params from the inflated layout are kept unchanged.
        width?.let {
            holder.root.layoutParams =
                ViewGroup.LayoutParams(it, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Each hyphen is followed by a line break, so "sci-fi" is shown as "sci-" over "fi". A
        // null name leaves the text empty.
        holder.description.text = item.name?.replace("-","-\n")
        holder.image.setImageURI(item.image_url)
        holder.root.setOnClickListener {
            Utils.navigateToOnTop(
                f,
                ProfileFragment.newInstance(item.id),
                )
        }
    }

    override fun getItemCount(): Int = tiles.size

    class ViewHolder(binding: ListItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val description = binding.categoryName
        val image = binding.categoryImage
        val root = binding.root
    }
}

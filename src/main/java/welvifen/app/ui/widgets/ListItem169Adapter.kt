/*
 * A RecyclerView adapter that shows an array of ListItem169 tiles, each with a description and an
 * image. Tapping the image opens ProfileFragment for the tile's id on top of the given fragment.
 * setItems swaps the array that getItemCount and onBindViewHolder both read.
 */
package welvifen.app.ui.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import welvifen.app.databinding.ListItem169Binding
import welvifen.app.models.listitems.ListItem169
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.ui.Utils
import welvifen.app.ui.main.profile.ProfileFragment

class ListItem169Adapter(
        private var tiles: Array<ListItem169>,
        private val margins: ListItemMargin,
        private val f: Fragment
) : RecyclerView.Adapter<ListItem169Adapter.ViewHolder>() {

    class ViewHolder(binding: ListItem169Binding, margins: ListItemMargin) :
            RecyclerView.ViewHolder(binding.root) {

        val description: TextView = binding.listItem169Description
        val image: SimpleDraweeView = binding.listItem169Image

        init {
            // Replaces the params from inflation with the shared margins, once per holder rather
            // than on every bind.
            binding.root.layoutParams = margins.getLayoutParams()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
                ListItem169Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, margins)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = tiles[position]
        holder.description.text = item.description
        holder.image.setImageURI(item.imageURL)
        // Set again on each bind, so a recycled holder opens the profile of the item it now shows,
        // not the one it showed before.
        holder.image.setOnClickListener{
            Utils.navigateToOnTop(f, ProfileFragment.newInstance(item.id))
        }
    }

    fun setItems(newTiles: Array<ListItem169>) {
        this.tiles = newTiles
    }

    override fun getItemCount(): Int {
        return tiles.size
    }
}

/*
 * Lists every channel in a RecyclerView and marks each row by whether its id is in the adapter's
 * own favorites list; a tap on a row switches it between favorite and not. onBindViewHolder fills
 * in the image, title and description, then hands off to setupItem, which sets the icons, the card
 * colour and a click listener. That listener tells sharedViewModel to add or remove a Favorite and
 * changes the local list the same way. It then calls setupItem again, so the row shows its new
 * state and its next tap does the opposite. Favorites are matched by id alone, never by object
 * identity.
 */
package welvifen.app.ui.main.channel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import welvifen.app.R
import welvifen.app.databinding.ListItemFavoriteChannelBinding
import welvifen.app.db.Favorite
import welvifen.app.models.EnergyMediaItem
import welvifen.app.ui.Utils
import welvifen.app.ui.main.SharedViewModel

/**
 * favorites is a var because removing a favorite replaces it with a filtered copy, while adding
 * one appends to it in place; f is used only to look up the card colours through Utils.color.
 */
class ChannelFavoritesAdapter(private val channels: Array<EnergyMediaItem>, private var favorites: MutableList<EnergyMediaItem>, private val f: Fragment, private val sharedViewModel: SharedViewModel): RecyclerView.Adapter<ChannelFavoritesAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListItemFavoriteChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows map one to one onto channels, as getItemCount does, so favorites change only how a
        // row looks, never the row count or order.
        val item = channels[position]
        holder.image.setImageURI(item.imageURL)
        holder.title.text = item.name
        holder.description.text = item.description
        setupItem(item, holder)
    }

    /**
     * Shows correct icons and sets listeners etc based on wheter item is in favorites already or not
     */
    private fun setupItem(item: EnergyMediaItem, holder: ViewHolder) {
        // item already in favorites?
        if(favorites.firstOrNull { it.id == item.id } != null) {
            // show check icon
            holder.iconAdd.visibility = View.INVISIBLE
            holder.iconCheck.visibility = View.VISIBLE
            holder.wrapper.setCardBackgroundColor(Utils.color(f, R.color.almost_black_lighter))

            // set onclick to remove
            holder.wrapper.setOnClickListener {
                // A channel whose id is null ignores taps: nothing is sent to sharedViewModel and
                // the row does not change.
                item.id?.let {
                    sharedViewModel.removeFavorite(Favorite(it, item.entityType))
                    // remove locally
                    favorites = favorites.filter { item.id != it.id }.toMutableList()
                    // refresh item so correct action gets executed onclick
                    setupItem(item, holder)
                }
            }
        } else {
            // show add icon
            holder.iconCheck.visibility = View.INVISIBLE
            holder.iconAdd.visibility = View.VISIBLE
            holder.wrapper.setCardBackgroundColor(Utils.color(f, R.color.almost_black))

            // set onclick to add
            holder.wrapper.setOnClickListener {
                item.id?.let {
                    sharedViewModel.addFavorite(Favorite(it, item.entityType))
                    // add locally
                    favorites.add(item)
                    // refresh item so correct action gets executed onclick
                    setupItem(item, holder)
                }
            }
        }
    }

    override fun getItemCount(): Int = channels.size

    /**
     * Looks up each bound view once per inflated row, so rebinding a recycled row needs no further
     * lookups.
     */
    class ViewHolder(binding: ListItemFavoriteChannelBinding): RecyclerView.ViewHolder(binding.root) {
        val wrapper = binding.favoriteItemWrapper
        val image = binding.favoriteChannelImage
        val title = binding.favoriteChannelTitle
        val description = binding.favoriteChannelDescription
        val iconCheck = binding.favoriteChannelIconCheck
        val iconAdd = binding.favoriteChannelIconAdd
    }
}

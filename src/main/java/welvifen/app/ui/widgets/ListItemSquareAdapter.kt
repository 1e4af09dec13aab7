/*
 * Binds an array of square tiles, plus an optional trailing button slot, to one shared cell
 * layout. A tile click hands the tile to onTileClick, and the button calls onLastTileClick; when
 * either is null, its click does nothing. When a fragment is given, each tile bind fetches the
 * radio service from MainActivity and observes its playerState. The animation and overlay show
 * only on the tile whose id matches the current media item while the player is in the ready state.
 */
package welvifen.app.ui.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import welvifen.app.databinding.ListItemSquareBinding
import welvifen.app.models.listitems.SquareTileInfo
import welvifen.app.ui.main.MainActivity

/**
 * When showLastItem is true, one button slot follows the tiles.
 */
class ListItemSquareAdapter(
    private val tiles: Array<SquareTileInfo>,
    private val f: Fragment? = null,
    private val onTileClick: ((SquareTileInfo) -> Unit)? = null,
    private val onLastTileClick: (() -> Unit)? = null,
    private val showLastItem: Boolean = false,
) : RecyclerView.Adapter<ListItemSquareAdapter.ViewHolder>() {

    /**
     * Both view types inflate the same layout, so onCreateViewHolder ignores viewType, and the
     * button slot hides the tile views instead.
     */
    companion object {
        private const val TYPE_BUTTON = 0
        private const val TYPE_TILE = 1
    }

    class ViewHolder(binding: ListItemSquareBinding) : RecyclerView.ViewHolder(binding.root) {
        val description: TextView = binding.listItemSquareDescription
        val title: TextView = binding.listItemSquareTitle
        val lastTile: ConstraintLayout = binding.listItemSquareLastItem
        val image: SimpleDraweeView = binding.listItemSquareImage
        val lottieAnimation: LottieAnimationView = binding.lottieAnimation
        val imgOverlay: View = binding.imgOverlay
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemSquareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_TILE -> {
                val tile = tiles[position]
                holder.description.text = tile.description
                holder.title.text = tile.title
                holder.image.setImageURI(tile.imageUrl)
                // The tag records the position this holder shows now, and each observer added by
                // an earlier bind compares against it.
                holder.itemView.tag = position
                holder.image.setOnClickListener {
                    onTileClick?.invoke(tile)
                }
                if (f != null) {
                    // requireActivity throws if the fragment is detached, and the cast fails if
                    // the host is not MainActivity, so f must belong to that activity.
                    val mainActivity = f.requireActivity() as MainActivity
                    // Observation is tied to the view lifecycle owner of f, not to the holder.
                    mainActivity.getRadioService { radioService ->
                        radioService.playerState.observe(this.f.viewLifecycleOwner) {
                            // A holder rebound to another tile keeps this observer; only the
                            // observer of its current tile sets the indicator.
                            if (holder.itemView.tag != position) return@observe
                            // 3 is the player's ready state
                            if (it == 3 && tile.id == radioService.currentEnergyMediaItem.value?.id) {
                                holder.lottieAnimation.visibility = View.VISIBLE
                                holder.imgOverlay.visibility = View.VISIBLE
                            } else {
                                holder.lottieAnimation.visibility = View.GONE
                                holder.imgOverlay.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // Hides the tile's views and shows lastTile, whose click calls onLastTileClick if one
            // was given.
            TYPE_BUTTON -> {
                holder.description.visibility = View.GONE
                holder.title.visibility = View.GONE
                holder.image.visibility = View.GONE
                holder.lastTile.visibility = View.VISIBLE
                holder.lastTile.setOnClickListener {
                    onLastTileClick?.invoke()
                }
            }
        }
    }

    /**
     * Position tiles.size exists only when showLastItem adds the extra slot.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        tiles.size -> TYPE_BUTTON
        else -> TYPE_TILE
    }

    /**
     * Example: 5 tiles with showLastItem give 6 items, and position 5 is the button.
     */
    override fun getItemCount(): Int = tiles.size + (if (showLastItem) 1 else 0)
}

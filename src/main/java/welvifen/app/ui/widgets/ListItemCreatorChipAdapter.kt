/*
 * An adapter that shows creators as tinted chips with a name and image. Tapping a chip opens that
 * creator's profile on top of the current screen. The chip tint and text color are the same for
 * every chip, so they are applied once per created holder. Binding sets the per-item name, image,
 * margins and click action. A tap on a chip with an id first runs the optional callback, then adds
 * a ProfileFragment to the back stack over nav_host_fragment, and finally asks the MainActivity to
 * move its main fragment up.
 */
package welvifen.app.ui.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import welvifen.app.R
import welvifen.app.databinding.CreatorChipBinding
import welvifen.app.models.CreatorChipInfo
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.ui.Utils
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.profile.ProfileFragment

class ListItemCreatorChipAdapter(
    private val creatorChipInfo: Array<CreatorChipInfo>,
    private val color: Int,
    private val f: Fragment,
    private val margins: ListItemMargin,
    private val textColor:Int = R.color.almost_black,
    private val radioWasPlaying:Boolean,
    private val onClickCallback: (()->Unit)?
) : RecyclerView.Adapter<ListItemCreatorChipAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = CreatorChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Applied at creation rather than in bind because the values never vary by item, and
        // recycled holders keep them.
        v.root.backgroundTintList = Utils.getColorStateList(f, color)
        v.creatorName.setTextColor(Utils.color(f, textColor))
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = creatorChipInfo[position]
        holder.root.setOnClickListener {
            // Chips without an id are still shown, but tapping them does nothing, not even the
            // callback.
            if (item.id != null) {
                onClickCallback?.invoke()
                (f.requireActivity() as MainActivity)
                    .supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(null)
                    .add(
                        R.id.nav_host_fragment,
                        ProfileFragment.newInstance(item.id, true, radioWasPlaying)
                    )
                    .commit()
                (f.requireActivity() as MainActivity).moveUpMainFragment()
            }
        }
        holder.moderatorName.text = item.name
        // The chip's layout params are replaced on every bind with the ones built from the
        // margins.
        holder.root.layoutParams = margins.getLayoutParams()
        holder.moderatorImage.setImageURI(item.image_url)
    }

    override fun getItemCount(): Int {
        return creatorChipInfo.size
    }

    class ViewHolder(binding: CreatorChipBinding) : RecyclerView.ViewHolder(binding.root) {
        val moderatorName: TextView = binding.creatorName
        val root: LinearLayout = binding.root
        val moderatorImage: SimpleDraweeView = binding.imageView
    }
}

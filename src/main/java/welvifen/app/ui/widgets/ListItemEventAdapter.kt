/*
 * Binds a list of EventItem into event cards in a RecyclerView. onCreateViewHolder inflates the
 * event layout, and ViewHolder keeps references to its views. onBindViewHolder copies the item at
 * the given position into those views and sets a card tap that opens the event's web page through
 * an ACTION_VIEW intent started from the fragment. Date and time views are hidden when those
 * fields are null.
 */
package welvifen.app.ui.widgets

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import welvifen.app.databinding.ListItemEventBinding
import welvifen.app.models.EventItem

class ListItemEventAdapter(val content: List<EventItem>, private val f: Fragment) :

    RecyclerView.Adapter<ListItemEventAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
        val binding =
            ListItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        content[position].let { event ->
            holder.title.text = event.title
            holder.date.text = event.date
            holder.location.text = event.place
            holder.time.text = event.time
            // The drawee view loads the image from the item's URL string.
            holder.image.setImageURI(event.imageURL)
            // The page address is a fixed base with eventUrlSlug appended, so a slug "abc" gives
            // base + "abc"; the fragment starts the resulting activity.
            holder.card.setOnClickListener {
                f.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.energy.ch/".plus(event.eventUrlSlug))
                    )
                )
            }
            // Visibility is set in both branches because holders are reused, and a GONE left over
            // from an earlier item would otherwise hide a later item's date.
            if (event.date == null) {
                holder.date.visibility = View.GONE
            } else {
                holder.date.visibility = View.VISIBLE
            }
            // The time icon is switched together with the time text, so no icon shows without a
            // time.
            if (event.time == null) {
                holder.time.visibility = View.GONE
                holder.timeIcon.visibility = View.GONE

            } else {
                holder.time.visibility = View.VISIBLE
                holder.timeIcon.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return content.size
    }

    /**
     * Looks up each view once from the binding, so binding an item does no view lookups.
     */
    class ViewHolder(binding: ListItemEventBinding) : RecyclerView.ViewHolder(binding.root) {
        val card: CardView = binding.eventCard
        val title: TextView = binding.eventTitle
        val date: TextView = binding.dateTag
        val location: TextView = binding.location
        val time: TextView = binding.time
        val image: SimpleDraweeView = binding.eventImage
        val timeIcon: ImageView = binding.timeIcon
    }
}

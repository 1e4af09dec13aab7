// Stand-in for the image carousel library's view (a small replacement): a horizontal, snapping
// list of the items it is given. Each item shows its image and caption, or the view that the
// listener creates and binds; taps and settled scrolls go to the listeners.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

class ImageCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var carouselListener: CarouselListener? = null
    var onScrollListener: CarouselOnScrollListener? = null

    private var items: List<CarouselItem> = emptyList()
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = this@ImageCarousel.layoutManager
        adapter = ItemAdapter()
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val position = snapHelper.findSnapView(this@ImageCarousel.layoutManager)
                    ?.let { this@ImageCarousel.layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION
                onScrollListener?.onScrollStateChanged(recyclerView, newState, position, items.getOrNull(position))
            }
        })
    }

    /**
     * Only the list is added here: this stub draws no indicator or navigation buttons and has no
     * auto play, all of which the library offers.
     */
    init {
        snapHelper.attachToRecyclerView(recyclerView)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(data: List<CarouselItem>) {
        items = data
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private class ItemHolder(view: View, val binding: ViewBinding?) : RecyclerView.ViewHolder(view)

    private inner class ItemAdapter : RecyclerView.Adapter<ItemHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val binding = carouselListener?.onCreateViewHolder(LayoutInflater.from(parent.context), parent)
            val view = binding?.root ?: FrameLayout(parent.context).apply {
                addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
                addView(TextView(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            }
            view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
            return ItemHolder(view, binding)
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            if (holder.binding != null) {
                carouselListener?.onBindViewHolder(holder.binding, item, position)
            } else {
                val view = holder.itemView as ViewGroup
                Glide.with(view).load(item.imageUrl).into(view.getChildAt(0) as ImageView)
                (view.getChildAt(1) as TextView).text = item.caption
            }
            holder.itemView.setOnClickListener { carouselListener?.onClick(holder.bindingAdapterPosition, item) }
        }
    }
}

// Stand-in for a carousel view library (a small replacement): a horizontal, snapping list of
// `size` pages, each inflated from the layout `resource` and filled by the listener.
package com.jama.carouselview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var resource = 0
    /**
     * autoPlay is stored, but nothing here reads it, so the pages never move on by themselves. The
     * library, by contrast, scrolls through them while it is set.
     */
    var autoPlay = false
    private var pageCount = 0
    private var viewListener: ((View, Int) -> Unit)? = null
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setSize(size: Int) {
        pageCount = size
    }

    /** The stand-in draws no page indicator. */
    fun hideIndicator(hide: Boolean) {}

    fun setCarouselViewListener(listener: (view: View, position: Int) -> Unit) {
        viewListener = listener
    }

    fun show() {
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pageCount

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(resource, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                viewListener?.invoke(holder.itemView, position)
            }
        }
    }
}

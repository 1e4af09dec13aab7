// Stand-in for the image carousel library's scroll listener (a small replacement).
package org.imaginativeworld.whynotimagecarousel.listener

import androidx.recyclerview.widget.RecyclerView
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

interface CarouselOnScrollListener {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int, position: Int, carouselItem: CarouselItem?) {}
}

/*
 * Keeps a mock ViewPager in ContentCarouselBinding in step with a carousel: each time the
 * carousel's scroll state changes, the pager's current item is set to the reported position.
 */
package welvifen.app.api

import androidx.recyclerview.widget.RecyclerView
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import welvifen.app.databinding.ContentCarouselBinding

class SliderScrollListener(
    private val binding: ContentCarouselBinding
): CarouselOnScrollListener {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
        position: Int,
        carouselItem: CarouselItem?
    ) {
        super.onScrollStateChanged(recyclerView, newState, position, carouselItem)
        binding.mockViewPager.currentItem = position
    }
}

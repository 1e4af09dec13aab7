package welvifen.app.ui.widgets

import androidx.viewpager2.widget.ViewPager2

import welvifen.app.models.EnergyMediaItem

/**
 * Page callback of an infinite SwiperView, whose pages are the items with the last three in front
 * and the first three behind: it reports the selected item's index and, once the pager rests on
 * one of those copies, moves without animation to the page of the item itself.
 */
class InitPageChangeCallback(
    private val viewPager: ViewPager2,
    private val swiperView: SwiperView,
    private val items: List<EnergyMediaItem>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val index = (position - 3).mod(items.size)
        if (swiperView.currentSelectedIndex.value != index) swiperView._currentSelectedIndex.value = index
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager2.SCROLL_STATE_IDLE) return
        val position = viewPager.currentItem
        if (position < 3) viewPager.setCurrentItem(position + items.size, false)
        else if (position >= items.size + 3) viewPager.setCurrentItem(position - items.size, false)
    }
}

/*
 * A ViewPager2 carousel of media tiles that shrinks the pages beside the centre one. In infinite
 * mode, page numbers sit three above the selected channel index. init must run before moveToTile:
 * it installs the adapter, the transformer and the starting page, and writes the starting index to
 * currentSelectedIndex. The adapter and the page callback receive this view and can write that
 * index, since it is internal.
 */
package welvifen.app.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import welvifen.app.databinding.SwiperViewBinding
import welvifen.app.models.EnergyMediaItem

class SwiperView(context: Context, private val initialSelectedChannel: Int, private val showProgress: Boolean = false, private val fragment: Fragment? = null) : ConstraintLayout(context) {
    val binding: SwiperViewBinding = SwiperViewBinding.inflate(LayoutInflater.from(context), this, true)

    internal val _currentSelectedIndex = MutableLiveData<Int>(initialSelectedChannel)
    val currentSelectedIndex: LiveData<Int> get() = _currentSelectedIndex

    private var isInfinite = true

    fun init(items: List<EnergyMediaItem>, callback: ((Int) -> Unit)? = null, infinite: Boolean = true) {
        isInfinite = infinite
        val transformer = CompositePageTransformer()

        transformer.addTransformer(MarginPageTransformer(0))
        transformer.addTransformer { page, position ->
            val r = 1 - Math.abs(position)
            // Worked example: position 0 gives scale 1.0, position ±0.5 gives 0.44 + 0.5 × 0.56 =
            // 0.72, and ±1 gives 0.44.
            page.scaleY = 0.44f + r * 0.56f
            page.scaleX = 0.44f + r * 0.56f
            // Left pages pivot on their right edge and right pages on their left edge, so shrunken
            // neighbours stay close to the centre page; at exactly 0 the previous pivotX is kept.
            if (position < 0) {
                page.pivotX = page.width.toFloat()
            } else if (position > 0) {
                page.pivotX = 0f
            }
            page.pivotY = (page.height / 2).toFloat()
        }

        binding.apply {
            root.adapter = SwiperAdapter(items, this@SwiperView, callback, infinite, fragment, showProgress)
            root.clipToPadding = false
            root.clipChildren = false
            // Keeping three pages laid out on each side, with clipping turned off, lets the scaled
            // neighbours draw into the padding.
            root.offscreenPageLimit = 3
            // Child 0 is ViewPager2's inner RecyclerView; this turns off its overscroll effect.
            root.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            root.setPageTransformer(transformer)
            if (infinite) {
                // Example: with initialSelectedChannel 2, the pager starts on page 5.
                root.setCurrentItem(initialSelectedChannel + 3, false)
                root.registerOnPageChangeCallback(InitPageChangeCallback(root, this@SwiperView, items))
            } else root.setCurrentItem(initialSelectedChannel, false)
            _currentSelectedIndex.value = initialSelectedChannel
        }
    }

    fun moveToTile(selectedIndex: Int) {
        // Infinite mode applies the +3 offset: index 2 animates to page 5.
        binding.root.setCurrentItem(if (isInfinite) selectedIndex + 3 else selectedIndex, true)
    }
}

/*
 * A RecyclerView carousel with a shadow view, horizontal by default. Callers supply the adapter
 * and can switch on snapping, change the orientation, or swap in their own layout manager. Scroll
 * state can be restored into whichever layout manager is current. Each setter that changes
 * structure then calls invalidate and requestLayout, so the view is redrawn and measured again.
 */
package welvifen.app.ui.widgets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import welvifen.app.databinding.SliderBinding

class Slider : ConstraintLayout {
    enum class SwipeDirection {
        UP,
        DOWN,
        LEFT,
        RIGHT
    }

    val binding: SliderBinding
    /**
     * Created eagerly, but it affects scrolling only once setSnapping attaches it.
     */
    val snapHelper: SnapHelper = CustomSnapHelper()

    constructor(context: Context) : super(context) {
        binding = SliderBinding.inflate(LayoutInflater.from(context), this, true)
        binding.slider.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = SliderBinding.inflate(LayoutInflater.from(context), this, true)
        binding.slider.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setSnapping() {
        snapHelper.attachToRecyclerView(binding.slider)
        this.invalidate()
        this.requestLayout()
    }

    fun setElements(elements: RecyclerView.Adapter<*>) {
        binding.slider.adapter = elements
        this.invalidate()
        this.requestLayout()
    }

    fun setOrientation(orientation: Int) {
        // Only VERTICAL hides the shadow, and nothing here shows it again; switching back to
        // horizontal leaves it hidden until setShadowVisibility is called.
        if (orientation == LinearLayoutManager.VERTICAL) setShadowVisibility(View.INVISIBLE)
        // A new layout manager starts without the old one's scroll position.
        binding.slider.layoutManager = LinearLayoutManager(context, orientation, false)
        this.invalidate()
        this.requestLayout()
    }

    fun restoreInstanceState(state: Parcelable) {
        // The state should come from the same kind of layout manager's onSaveInstanceState; with
        // no manager set, the call is skipped.
        binding.slider.layoutManager?.onRestoreInstanceState(state)
    }

    fun setShadowVisibility(visibility: Int) {
        binding.sliderShadow.visibility = visibility
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        binding.slider.layoutManager = layoutManager
        this.invalidate()
        this.requestLayout()
    }

    fun getLayoutManager(): RecyclerView.LayoutManager? {
        return binding.slider.layoutManager
    }

    fun scrollToPosition(position: Int) {
        // Jumps through the layout manager without animation.
        binding.slider.layoutManager?.scrollToPosition(position)
    }

    fun setNestedScrolling(value: Boolean) {
        binding.slider.isNestedScrollingEnabled = value
    }

    fun setOverscrollMode(overscrollMode: Int) {
        binding.slider.overScrollMode = overscrollMode
    }
}

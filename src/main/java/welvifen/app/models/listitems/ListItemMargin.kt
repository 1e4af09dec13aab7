/*
 * Stores margins in dp and converts each one to whole pixels with the resources' display metrics
 * every time it is read. The two builders create layout params for a constraint layout or a linear
 * layout, both wrap-content by default, and apply all four converted margins, so each call uses
 * the current density.
 */
package welvifen.app.models.listitems

import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

class ListItemMargin(
    private val top: Int = 0,
    private val end: Int = 0,
    private val bottom: Int = 0,
    private val start: Int = 0,
    private val resources: Resources
) {
    private fun dpToPixel(dip: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.displayMetrics)

    /**
     * toInt truncates toward zero, so 3 dp at density 1.5 gives 4.5, returned as 4.
     */
    fun top() = dpToPixel(top.toFloat()).toInt()
    fun end() = dpToPixel(end.toFloat()).toInt()
    fun bottom() = dpToPixel(bottom.toFloat()).toInt()
    fun start() = dpToPixel(start.toFloat()).toInt()

    fun getLayoutParams(width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT): ConstraintLayout.LayoutParams {
        val lp = ConstraintLayout.LayoutParams(width, height)
        lp.setMargins(start(), top(), end(), bottom())

        return lp
    }

    fun getLayoutParamsForLinearLayout(width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT): LinearLayout.LayoutParams {
        val lp = LinearLayout.LayoutParams(width, height)
        lp.setMargins(start(), top(), end(), bottom())

        return lp
    }
}

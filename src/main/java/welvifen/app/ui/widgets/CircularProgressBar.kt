/*
 * Draws a full ring as the track and an arc over it whose sweep is progress's share of
 * progressMax. Both setters only store the value and invalidate, so onDraw always works from the
 * latest pair.
 */
package welvifen.app.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import welvifen.app.R

/**
 * A ring that fills clockwise from the top as progress goes from 0 to progressMax.
 */
class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var progressMax = 100L
    private var progress = 0L
    private val stroke = 6 * resources.displayMetrics.density
    private val trackPaint = ringPaint(R.color.grey_2)
    private val progressPaint = ringPaint(R.color.medium_red)
    private val bounds = RectF()

    fun setProgressMax(max: Long) {
        progressMax = max
        invalidate()
    }

    fun setProgress(value: Long) {
        progress = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by half the stroke because a stroke is centred on its path; otherwise the ring's
        // outer edge would be clipped at the view's bounds.
        bounds.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawOval(bounds, trackPaint)
        // Starting at -90°, the positive sweep runs clockwise from the top; for example, 30 of 120
        // gives 90°, a quarter ring. A max of 0 or less draws only the track.
        if (progressMax > 0) canvas.drawArc(bounds, -90f, 360f * progress / progressMax, false, progressPaint)
    }

    private fun ringPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        this.color = ContextCompat.getColor(context, color)
    }
}

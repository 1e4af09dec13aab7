/*
 * Custom view that draws a centred row of page dots: the dot at the active position is a wide pill
 * in the active colour, and the rest are circles. Each setter triggers a redraw, onDraw works out
 * where the row starts, and drawDots walks the positions left to right, with each draw helper
 * returning the x where the next dot starts.
 */
package welvifen.app.ui.widgets.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import welvifen.app.R

class DotsIndicatorDecoration(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var indicatorItemPadding = 50  // setup margin between radioStationItems.
    private var radius = 10  // radius of dots.

    private var activePosition = 0
    private var itemCount = 0

    private val indicatorHeight = radius * 2

    private val inactivePaint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 5f
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
    }
    private val activePaint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 5f
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
    }

    init {
        activePaint.color = ContextCompat.getColor(context,R.color.medium_red)
        inactivePaint.color = ContextCompat.getColor(this.context,R.color.almost_black_lighter)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            radius*2
        )
    }

    /**
     * Redraws and re-lays out, so the row is centred again for the new count.
     */
    fun setItemCount(itemCount: Int){
        this.itemCount = itemCount
        invalidate()
        requestLayout()
    }

    fun setActivePosition(activePosition: Int){
        this.activePosition = activePosition
        invalidate()
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val minimumWidth = suggestedMinimumWidth
        val desiredHeight = indicatorHeight*2
        setMeasuredDimension(minimumWidth, desiredHeight)
    }

    override fun onDraw(c: Canvas?) {

        super.onDraw(c)
        if (c==null) return

        // Each slot counts as 4 radii wide, plus padding between slots: for 3 items with radius 10
        // and padding 50, this is 120 + 100 = 220.
        val indicatorTotalWidth = (2 * radius * 2) * itemCount +
                ((itemCount - 1).coerceAtLeast(0)) * indicatorItemPadding

        // Centres the row in the parent's width, so the parent must be a View; a 1080 wide parent
        // and a 220 wide row give a start of 430.
        val indicatorStartX = (parent as View).width / 2F - indicatorTotalWidth / 2F
        val indicatorPosY = 20f
        drawDots(c, indicatorStartX, indicatorPosY)
    }

    private fun drawDots(c: Canvas, indicatorStartX: Float, indicatorPosY: Float) {

        // Draw the dots; the one at the active position is drawn as a pill.
        var lastItem = false
        var currentIndentation = indicatorStartX
        // A position of -1 means no dot is active, and nothing is drawn.
        if(activePosition == -1){
            return
        }

        for (position in 0 until itemCount) {
            currentIndentation = if (position == activePosition) {
                lastItem = false
                drawActiveDot(c, currentIndentation, indicatorPosY)
            } else {
                // An inactive dot that comes first or follows another inactive dot is moved back 2
                // radii before drawing.
                if (position == 0 || lastItem) currentIndentation -= 2*radius
                lastItem = true
                drawInactiveDot(c,currentIndentation, indicatorPosY)
            }
        }
    }

    private fun drawInactiveDot(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float
    ): Float {

        val itemWidth = radius * 2f
        // The centre is 4 radii right of the given x; a start of 0 puts the centre at 40 and the
        // next x at 90.
        val rectLeft = indicatorStartX + itemWidth * 2

        c.drawCircle(
            rectLeft,
            indicatorPosY,
            radius.toFloat(),
            inactivePaint
        )

        return rectLeft + indicatorItemPadding
    }

    private fun drawActiveDot(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float
    ): Float {

        val highlightDotWidth = radius * 8f
        val rectRight = indicatorStartX + highlightDotWidth

        c.drawRoundRect(
            indicatorStartX,
            indicatorPosY - radius,
            rectRight,
            indicatorPosY + radius,
            180f,
            180f,
            activePaint
        )
        // Works out to start + 4 radii + padding: with radius 10 and start 0, the pill spans 0 to
        // 80 and the next dot starts at 90.
        return indicatorStartX + (indicatorStartX - rectRight) / 2 + highlightDotWidth + indicatorItemPadding
    }
}

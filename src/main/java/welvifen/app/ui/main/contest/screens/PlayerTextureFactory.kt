/*
 * Creates a TextureView bound to the given player and sized to the given view dimensions. It then
 * applies a centre-pivoted scale matrix, with one of four scale cases chosen by comparing the view
 * against a fixed 810x1440 video size.
 */
package welvifen.app.ui.main.contest.screens

import android.content.Context
import android.graphics.Matrix
import android.view.TextureView
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer

class PlayerTextureFactory(private val exoPlayer: ExoPlayer, private val viewWidth: Float, private val viewHeight: Float) : ((android.content.Context) -> TextureView) {
    override fun invoke(context: Context): TextureView {
        val view = TextureView(context)
        exoPlayer.setVideoTextureView(view)
        val videoWidth = 810F
        val videoHeight = 1440F
        var scaleX = 1f
        var scaleY = 1f
        // we scale the video view to fit the parent view
        // and resize it if needed to match it's ratio (to maintain 9:16)
        if(videoWidth > viewWidth && videoHeight > viewHeight){
            // Example: a 405x720 view gives scaleX 2 and scaleY 2.
            scaleX = videoWidth / viewWidth
            scaleY = videoHeight / viewHeight
        }else if(videoWidth < viewWidth && videoHeight < viewHeight){
            scaleY = viewWidth / videoWidth
            scaleX = viewHeight / videoHeight
        }else if(viewWidth > videoWidth){
            // Reached when the view is wider than 810 and the first two cases failed; a 1000x1000
            // view gives scaleY 1440/810 ≈ 1.7778, with scaleX left at 1.
            scaleY = (viewWidth / videoWidth) / (viewHeight / videoHeight)
        }else if(viewHeight > videoHeight){
            scaleX = (viewHeight / videoHeight) / (viewWidth / videoWidth)
        }
        val pivotPointX = viewWidth / 2
        val pivotPointY = viewHeight / 2
        val matrix = Matrix()
        // Pivoting on the view centre keeps the scaled video centred; an exact 810x1440 view
        // matches no case and keeps both scales at 1.
        matrix.setScale(scaleX, scaleY, pivotPointX, pivotPointY)
        view.setTransform(matrix)
        view.layoutParams = FrameLayout.LayoutParams(viewWidth.toInt(), viewHeight.toInt())
        return view
    }
}

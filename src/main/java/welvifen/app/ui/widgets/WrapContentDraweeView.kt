package welvifen.app.ui.widgets

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

/**
 * A drawee view that takes the shape of its image: once the image is set, its aspect ratio
 * becomes the view's, so the view wraps it at its width.
 */
class WrapContentDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleDraweeView(context, attrs) {

    override fun setImageURI(uri: Uri?, callerContext: Any?) {
        controller = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setOldController(controller)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    if (imageInfo != null && imageInfo.height > 0) aspectRatio = imageInfo.width.toFloat() / imageInfo.height
                }
            })
            .build()
    }
}

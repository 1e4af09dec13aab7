// Stand-in for the PhotoDraweeView library (a small replacement): a Fresco drawee view that
// shows the URI it is given, without pinch zoom.
package me.relex.photodraweeview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

class PhotoDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SimpleDraweeView(context, attrs) {
    fun setPhotoUri(uri: Uri?) {
        setImageURI(uri)
    }
}

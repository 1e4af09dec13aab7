// Stand-in for the Teads SDK's in-read ad view (an ad service): an empty view whose every load
// reports "no ad" to its listener.
package tv.teads.sdk.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

class InReadAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var placementId = 0
    private var adListener: TeadsListener? = null

    fun enableDebug() {}

    fun setPid(pid: Int) {
        placementId = pid
    }

    fun setListener(listener: TeadsListener) {
        adListener = listener
    }

    fun load(settings: AdSettings) {
        Handler(Looper.getMainLooper()).post { adListener?.onFailToReceiveAd("no ad for placement $placementId") }
    }
}

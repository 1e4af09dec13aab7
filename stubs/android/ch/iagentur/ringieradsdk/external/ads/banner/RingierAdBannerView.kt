// Stand-in for the Ringier ad SDK's banner view (an ad service): an empty view whose every load
// reports "no ad" to its listener.
package ch.iagentur.ringieradsdk.external.ads.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import ch.iagentur.ringieradsdk.external.error.RingierAdError

class RingierAdBannerView(context: Context) : FrameLayout(context) {
    var adBannerLoadListener: RingierAdBanner.AdLoadListener? = null
        @JvmName("assignAdBannerLoadListener") set

    fun setAdBannerLoadListener(listener: RingierAdBanner.AdLoadListener?) {
        adBannerLoadListener = listener
    }

    /** The answer comes later on the main thread, as a network answer would, after callers set their listener. */
    fun loadAd(placement: String, channel: String) {
        Handler(Looper.getMainLooper()).post {
            adBannerLoadListener?.adEmpty(RingierAdError("no ad for $placement/$channel"), false, false)
        }
    }
}

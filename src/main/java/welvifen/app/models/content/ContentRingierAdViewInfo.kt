/*
 * Describes an ad slot in the content feed by its placement and loads a banner for it on demand.
 * loadAd builds a fresh banner view and requests an ad. Only when a load succeeds is that view
 * attached, to the adRoot of whatever binding is set at that moment.
 */
package welvifen.app.models.content

import android.content.Context

import ch.iagentur.ringieradsdk.external.ads.banner.RingierAdBanner
import ch.iagentur.ringieradsdk.external.ads.banner.RingierAdBannerView
import ch.iagentur.ringieradsdk.external.error.RingierAdError

import welvifen.app.databinding.ContentRingierAdViewBinding

data class ContentRingierAdViewInfo(
    val placement: String,
    var visible: Boolean = false
) : ContentFeedItem() {
    override val type: ContentFeedItemType = ContentFeedItemType.RINGIER_AD

    /**
     * Read only when the ad finishes loading; if it is still null then, the loaded banner is not
     * added anywhere.
     */
    var binding: ContentRingierAdViewBinding? = null

    /**
     * Each call creates a new banner view, so repeated successful calls can add several banners to
     * one root.
     */
    fun loadAd(context: Context, channel: String) {
        val ringierAdBannerView = RingierAdBannerView(context)

        ringierAdBannerView.loadAd(placement, channel)
        ringierAdBannerView.setAdBannerLoadListener(object : RingierAdBanner.AdLoadListener {

            // Empty and failed loads only print the error and leave adRoot unchanged.
            override fun adEmpty(error: RingierAdError, willWaterfall: Boolean, willRefresh: Boolean) {
                println(error)
            }

            override fun adFailed(error: RingierAdError, willWaterfall: Boolean, willRefresh: Boolean) {
                println(error)
            }

            override fun adLoaded(ringierAdBannerView: RingierAdBannerView) {
                binding?.adRoot?.addView(ringierAdBannerView)
            }
        })
    }
}

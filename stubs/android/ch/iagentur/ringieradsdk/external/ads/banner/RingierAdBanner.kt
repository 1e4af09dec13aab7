// Stand-in for the Ringier ad SDK's banner listener type (an ad service).
package ch.iagentur.ringieradsdk.external.ads.banner

import ch.iagentur.ringieradsdk.external.error.RingierAdError

interface RingierAdBanner {
    interface AdLoadListener {
        fun adEmpty(error: RingierAdError, willWaterfall: Boolean, willRefresh: Boolean)
        fun adFailed(error: RingierAdError, willWaterfall: Boolean, willRefresh: Boolean)
        fun adLoaded(ringierAdBannerView: RingierAdBannerView)
    }
}

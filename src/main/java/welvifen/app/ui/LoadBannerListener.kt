/*
 * Turns the banner callbacks into one coroutine result: empty and failed results share one path,
 * and the isActive checks stop a cancelled or already resumed continuation from being resumed
 * again.
 */
package welvifen.app.ui

import ch.iagentur.ringieradsdk.external.ads.banner.RingierAdBanner
import ch.iagentur.ringieradsdk.external.ads.banner.RingierAdBannerView
import ch.iagentur.ringieradsdk.external.error.RingierAdError

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes AdLoaderFragment.loadBanner with the loaded banner, or with the error once the SDK has no
 * further source to try.
 */
class LoadBannerListener(
    private val continuation: CancellableContinuation<RingierAdBannerView>
) : RingierAdBanner.AdLoadListener {

    override fun adLoaded(ringierAdBannerView: RingierAdBannerView) {
        // isActive turns false once the continuation is cancelled or resumed, so a late callback
        // is ignored instead of throwing.
        if (continuation.isActive) continuation.resume(ringierAdBannerView)
    }

    override fun adEmpty(error: RingierAdError, willWaterfall: Boolean, willRefresh: Boolean) =
        failed(error, willWaterfall)

    override fun adFailed(error: RingierAdError, willWaterfall: Boolean, willRefresh: Boolean) =
        failed(error, willWaterfall)

    private fun failed(error: RingierAdError, willWaterfall: Boolean) {
        // While willWaterfall is true the SDK tries another source, so the coroutine keeps
        // waiting; willRefresh is not looked at. Example: an empty result with willWaterfall true
        // is ignored, and a later failure with false ends the wait with an exception.
        if (!willWaterfall && continuation.isActive) {
            continuation.resumeWithException(Exception(error.message))
        }
    }
}

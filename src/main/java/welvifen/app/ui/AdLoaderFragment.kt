/*
 * Gives subclasses a suspend helper that creates a banner ad view, starts loading it for a
 * placement and channel, and hands the suspended coroutine's continuation to LoadBannerListener to
 * resume.
 */
package welvifen.app.ui

import android.content.Context

import androidx.fragment.app.Fragment

import ch.iagentur.ringieradsdk.external.ads.banner.RingierAdBannerView

import kotlinx.coroutines.suspendCancellableCoroutine

open class AdLoaderFragment : Fragment() {

    suspend fun loadBanner(
        context: Context,
        placement: String,
        channel: String
    ): RingierAdBannerView {
        return suspendCancellableCoroutine { continuation ->
            val banner = RingierAdBannerView(context)
            banner.loadAd(placement = placement, channel = channel)
            banner.setAdBannerLoadListener(LoadBannerListener(continuation))
        }
    }

}

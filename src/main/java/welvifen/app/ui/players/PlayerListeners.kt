package welvifen.app.ui.players

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import ch.iagentur.ringieradsdk.external.ads.banner.RingierAdBanner
import ch.iagentur.ringieradsdk.external.ads.banner.RingierAdBannerView
import ch.iagentur.ringieradsdk.external.error.RingierAdError

/**
 * A tap on the player gives it the chance to show its banner ad (at most once a minute, see
 * BaseEnergyPlayer.showPlayerAd). The touch is not consumed, so scrolling goes on.
 */
fun touchListener(player: BaseEnergyPlayer, context: Context): View.OnTouchListener {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            player.showPlayerAd()
            return false
        }
    })
    return View.OnTouchListener { _, event -> detector.onTouchEvent(event); false }
}

/**
 * Shows a loaded banner in a PlayerAdView over the player; without an ad nothing is shown.
 */
fun adLoadListener(player: BaseEnergyPlayer): RingierAdBanner.AdLoadListener = object : RingierAdBanner.AdLoadListener {
    override fun adEmpty(error: RingierAdError, willWaterfall: Boolean, willRefresh: Boolean) {}

    override fun adFailed(error: RingierAdError, willWaterfall: Boolean, willRefresh: Boolean) {}

    override fun adLoaded(ringierAdBannerView: RingierAdBannerView) {
        if (player.isAdded) {
            PlayerAdView().apply { setAd(ringierAdBannerView) }
                .show(player.requireActivity().supportFragmentManager, PlayerAdView.TAG)
        }
    }
}

package welvifen.app.ui.main.watch

import tv.teads.sdk.android.InReadAdView
import tv.teads.sdk.android.TeadsListener

/**
 * Keeps the ad view of grid slot videoItemIndex in the view model once its ad has loaded, so
 * TeadsAdViewFactory reuses it instead of loading again.
 */
class TeadsAdListener(
    private val adView: InReadAdView,
    private val viewModel: WatchViewModel,
    private val videoItemIndex: Int
) : TeadsListener() {
    override fun onAdLoaded() {
        viewModel.setTeadsAdView(videoItemIndex, adView)
    }
}

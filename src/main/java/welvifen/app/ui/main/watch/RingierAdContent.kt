package welvifen.app.ui.main.watch

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ch.iagentur.ringieradsdk.external.ads.banner.RingierAdBannerView
import welvifen.app.models.pagecontent.RingierAdData

/**
 * The banner of grid slot index. The view model keeps each slot's banner, so it loads only once
 * and is moved into the new cell when the grid composes the slot again.
 */
@Composable
fun RingierAdContent(scope: ConstraintLayoutScope, data: RingierAdData, index: Int, viewModel: WatchViewModel) {
    AndroidView(
        factory = { context ->
            viewModel.getAdView(index)?.also { (it.parent as? ViewGroup)?.removeView(it) }
                ?: RingierAdBannerView(context).also {
                    it.loadAd(data.placement, data.channel)
                    viewModel.setAdView(index, it)
                }
        },
        modifier = Modifier.fillMaxWidth()
    )
}

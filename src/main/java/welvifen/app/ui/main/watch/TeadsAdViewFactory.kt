/*
 * Supplies the in-read ad view for one grid position. If the view model already holds a view for
 * that index, that view is returned; otherwise a new one is built, given a listener and loaded.
 * Reusing the cached view keeps an ad that has already loaded instead of requesting it again.
 */
package welvifen.app.ui.main.watch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import welvifen.app.models.pagecontent.TeadsAdData
import tv.teads.sdk.android.AdSettings
import tv.teads.sdk.android.InReadAdView

class TeadsAdViewFactory(
    private val viewModel: WatchViewModel,
    private val index: Int,
    private val data: TeadsAdData
) : (Context) -> InReadAdView {
    override fun invoke(context: Context): InReadAdView {
        val adView = viewModel.getTeadsAdView(index)
        return if (adView == null) {
            InReadAdView(context).apply {
                enableDebug()
                setPid(data.teadsId.toInt())
                // The listener receives this view and the item index, which tie its events to this
                // grid position.
                setListener(
                    TeadsAdListener(
                        adView = this,
                        viewModel = viewModel,
                        videoItemIndex = index
                    )
                )
                visibility = View.VISIBLE
                // Loading starts as soon as the view is built, before it is attached to any
                // parent.
                load(
                    AdSettings.Builder()
                        .enableDebug()
                        .pageUrl("https://station.example/play")
                        .build()
                )

            }
        } else {
            // Reuse the cached ad view, detaching it from its previous parent first
            adView.also {
                // A View can have only one parent, so attaching it in a new place would throw
                // IllegalStateException while the old parent still holds it.
                if (it.parent != null) {
                    (it.parent as ViewGroup).removeView(it)
                }
            }
        }
    }
}

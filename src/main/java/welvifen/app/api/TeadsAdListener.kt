package welvifen.app.api

import android.view.View
import welvifen.app.databinding.ComponentTeadsAdBinding
import tv.teads.sdk.android.TeadsListener

/**
 * Keeps the feed's ad view shown while it holds an ad and removes it from the feed when none comes.
 */
class TeadsAdListener(private val binding: ComponentTeadsAdBinding) : TeadsListener() {
    override fun onAdLoaded() {
        binding.teadsAdView.visibility = View.VISIBLE
    }

    override fun onFailToReceiveAd(failReason: String) {
        binding.teadsAdView.visibility = View.GONE
    }
}

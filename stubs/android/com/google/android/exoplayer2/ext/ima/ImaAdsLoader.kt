// Stand-in for ExoPlayer's IMA extension (an ad service): an AdsLoader that answers every ad
// request with an ad playback state holding no ad groups, so the content plays without ads.
package com.google.android.exoplayer2.ext.ima

import android.content.Context
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.IOException

class ImaAdsLoader private constructor() : AdsLoader {
    class Builder(context: Context) {
        fun build() = ImaAdsLoader()
    }

    override fun setPlayer(player: Player?) {}

    override fun release() {}

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener
    ) {
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {}

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) {}
}

// Stand-in for the Ringier ad SDK's entry point (an ad service): it serves no ads: placement
// configs answer with an error, so callers skip their ad slots.
package ch.iagentur.ringieradsdk

import android.app.Application
import ch.iagentur.ringieradsdk.external.error.RingierAdError
import ch.iagentur.ringieradsdk.external.models.RingierAdVideoUrlParams

object RingierAd {
    class Configuration(localConfigFile: String, useRemoteConfig: Boolean, remoteConfigUrl: String)

    fun start(application: Application, configuration: Configuration) {}

    fun setDebugMode(debugMode: Boolean) {}

    fun setGlobalKeywords(keywords: Map<String, String>) {}

    fun initView(viewId: String) {}

    fun getPlacementConfig(category: String, placement: String, callback: (Map<String, Any?>?, RingierAdError?) -> Unit) {
        callback(null, RingierAdError("no ad configuration for $category/$placement"))
    }

    /** The VAST tag of a video ad slot; the IMA stand-in never fetches it, so no ad plays. */
    fun getNormalVAST(params: RingierAdVideoUrlParams): String =
        "vast:${params.placement}?channel=${params.channel}"
}

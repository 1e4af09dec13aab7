// Stand-in for the Ringier ad SDK's entry point (an ad service): it keeps what the app sets and
// serves no ads: placement configs answer with an error, so callers skip their ad slots.
package ch.iagentur.ringieradsdk

import android.app.Application
import ch.iagentur.ringieradsdk.external.error.RingierAdError
import ch.iagentur.ringieradsdk.external.models.RingierAdVideoUrlParams

object RingierAd {
    class Configuration(val localConfigFile: String, val useRemoteConfig: Boolean, val remoteConfigUrl: String)

    var configuration: Configuration? = null
        private set
    var debugMode = false
        private set
    var globalKeywords: Map<String, String> = emptyMap()
        private set
    var viewId: String? = null
        private set

    fun start(application: Application, configuration: Configuration) {
        this.configuration = configuration
    }

    fun setDebugMode(debugMode: Boolean) {
        this.debugMode = debugMode
    }

    fun setGlobalKeywords(keywords: Map<String, String>) {
        globalKeywords = keywords
    }

    fun initView(viewId: String) {
        this.viewId = viewId
    }

    fun getPlacementConfig(category: String, placement: String, callback: (Map<String, Any?>?, RingierAdError?) -> Unit) {
        callback(null, RingierAdError("no ad configuration for $category/$placement"))
    }

    /** The VAST tag of a video ad slot; the IMA stand-in never fetches it, so no ad plays. */
    fun getNormalVAST(params: RingierAdVideoUrlParams): String =
        "vast:${params.placement}?channel=${params.channel}"
}

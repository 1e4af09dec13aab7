// Stand-in for the Teads SDK's ad request settings (an ad service).
package tv.teads.sdk.android

class AdSettings private constructor(val pageUrl: String?, val debug: Boolean) {
    class Builder {
        private var pageUrl: String? = null
        private var debug = false

        fun enableDebug() = apply { debug = true }
        fun pageUrl(url: String) = apply { pageUrl = url }
        fun build() = AdSettings(pageUrl, debug)
    }
}

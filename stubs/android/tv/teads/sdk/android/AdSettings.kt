// Stand-in for the Teads SDK's ad request settings (an ad service).
package tv.teads.sdk.android

class AdSettings private constructor() {
    class Builder {
        fun enableDebug() = this
        fun pageUrl(url: String) = this
        fun build() = AdSettings()
    }
}

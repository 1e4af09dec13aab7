// Stand-in for the Teads SDK's ad listener (an ad service); the stand-in view only ever reports a failed load.
package tv.teads.sdk.android

open class TeadsListener {
    open fun onAdLoaded() {}
    open fun onFailToReceiveAd(failReason: String) {}
}

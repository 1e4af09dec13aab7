// Stand-in for the Ringier ad SDK's error type (an ad service).
package ch.iagentur.ringieradsdk.external.error

data class RingierAdError(val message: String)

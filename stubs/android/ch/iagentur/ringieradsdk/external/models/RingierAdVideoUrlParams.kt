// Stand-in for the Ringier ad SDK's video ad request parameters (an ad service).
package ch.iagentur.ringieradsdk.external.models

data class RingierAdVideoUrlParams(val placement: String, val channel: String)

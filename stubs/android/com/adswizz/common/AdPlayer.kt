// Stand-in for the AdsWizz SDK's player interface (an ad service): the player that a stream
// manager drives. The app's ExoStreamPlayer implements it; it tells its listeners about the
// stream's metadata, its end and its errors.
package com.adswizz.common

interface AdPlayer {
    fun load(url: String)
    fun play()
    fun pause()
    fun addListener(listener: Listener)

    interface Listener {
        fun onMetadata(metadataList: List<MetadataItem>)
        fun onEnded()
        fun onError(error: Error)
    }

    data class MetadataItem(val key: String, val value: String)
}

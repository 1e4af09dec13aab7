// Stand-in for the AdsWizz SDK's stream manager (an ad service, but the way the radio plays):
// it hands each stream to the AdPlayer it was built with and tells its listeners what happens,
// as a stream manager does. It plays no ad breaks.
package com.adswizz.core.streaming

import android.net.Uri
import com.ad.core.streaming.AdManagerStreamingSettings
import com.ad.core.streaming.AdStreamManager
import com.adswizz.common.AdPlayer

class AdswizzAdStreamManager(settings: AdManagerStreamingSettings) : AdStreamManager {
    private val player = settings.adPlayer
    private val listeners = mutableListOf<AdStreamManager.Listener>()
    private var url: Uri? = null

    init {
        player.addListener(object : AdPlayer.Listener {
            override fun onMetadata(metadataList: List<AdPlayer.MetadataItem>) {
                metadataList.forEach { item -> listeners.forEach { it.onMetadataChanged(this@AdswizzAdStreamManager, item) } }
            }

            override fun onEnded() {
                url?.let { u -> listeners.forEach { it.didFinishPlayingUrl(this@AdswizzAdStreamManager, u) } }
            }

            override fun onError(error: Error) {
                listeners.forEach { it.onError(this@AdswizzAdStreamManager, error) }
            }
        })
    }

    fun addListener(listener: AdStreamManager.Listener) {
        listeners += listener
    }

    fun removeListener(listener: AdStreamManager.Listener) {
        listeners -= listener
    }

    fun play(url: String) {
        val uri = Uri.parse(url)
        this.url = uri
        listeners.forEach { it.willStartPlayingUrl(this, uri) }
        player.load(url)
        player.play()
    }

    fun pause() {
        player.pause()
        url?.let { u -> listeners.forEach { it.didPausePlayingUrl(this, u) } }
    }

    fun resume() {
        player.play()
        url?.let { u -> listeners.forEach { it.didResumePlayingUrl(this, u) } }
    }
}

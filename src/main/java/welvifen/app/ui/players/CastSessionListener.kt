package welvifen.app.ui.players

import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener

/**
 * While a cast session is available the device plays, so the phone's player pauses; it plays on
 * when the session ends if it was playing before.
 */
class CastSessionListener(private val exoStreamPlayer: ExoStreamPlayer) : SessionAvailabilityListener {
    private var wasPlaying = false

    override fun onCastSessionAvailable() {
        wasPlaying = exoStreamPlayer.isPlaying()
        exoStreamPlayer.pause()
    }

    override fun onCastSessionUnavailable() {
        if (wasPlaying) exoStreamPlayer.play()
    }
}

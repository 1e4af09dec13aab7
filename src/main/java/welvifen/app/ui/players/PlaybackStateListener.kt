package welvifen.app.ui.players

/**
 * Told each change of the player's state (1 = idle, 2 = buffering, 3 = ready, 4 = ended) and
 * whether it is to play once ready.
 */
interface PlaybackStateListener {
    fun onPlaybackStateChanged(playbackState: Int, playWhenReady: Boolean)
}

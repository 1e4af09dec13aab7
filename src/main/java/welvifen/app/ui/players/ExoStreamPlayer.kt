package welvifen.app.ui.players

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.adswizz.common.AdPlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import welvifen.app.di.ServerUrlInterceptor
import welvifen.app.models.EnergyMediaItem

/**
 * The app's player: plays the stream that the stream manager loads into it with ExoPlayer and
 * reports its state (ExoPlayer's 1 = idle, 2 = buffering, 3 = ready, 4 = ended) to the
 * PlaybackStateListener, and the stream's metadata, end and errors to the stream manager.
 * Times are in milliseconds.
 */
class ExoStreamPlayer(context: Context, private val mediaSession: MediaSessionCompat) : AdPlayer {
    /** Streams go, like the app's HTTP client (DataSourceModule), to the server that the app.server.url setting names. */
    private val player: ExoPlayer = ExoPlayer.Builder(context).setMediaSourceFactory(
        DefaultMediaSourceFactory(ResolvingDataSource.Factory(DefaultDataSource.Factory(context)) { spec ->
            val server = System.getProperty(ServerUrlInterceptor.SERVER_URL_PROPERTY)?.toHttpUrlOrNull()
            val url = spec.uri.toString().toHttpUrlOrNull()
            if (server == null || url == null) spec
            else spec.withUri(Uri.parse(url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()))
                .withAdditionalHeaders(mapOf("X-Original-Host" to url.host))
        })
    ).build()
    private val listeners = mutableListOf<AdPlayer.Listener>()
    private var playbackStateListener: PlaybackStateListener? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The one builder the media session's state is built from; the service sets its state. Its
     * actions are those the session's callback and the notification's buttons use.
     */
    private val stateBuilder = PlaybackStateCompat.Builder().setActions(
        PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_FAST_FORWARD or
                PlaybackStateCompat.ACTION_REWIND or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
    )

    private var nextMediaItem: EnergyMediaItem? = null
    private var fadeIn = false

    val currentTime: Long get() = player.currentPosition

    /** 0 while unknown, as for a live stream. */
    val duration: Long get() = if (player.duration == C.TIME_UNSET) 0 else player.duration

    init {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) listeners.forEach { it.onEnded() }
                playbackStateListener?.onPlaybackStateChanged(playbackState, player.playWhenReady)
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                playbackStateListener?.onPlaybackStateChanged(player.playbackState, playWhenReady)
            }

            override fun onMetadata(metadata: Metadata) {
                // A stream's ICY entry reads: ICY: title="artist ˗ title", url="image url", ...
                val items = (0 until metadata.length()).map {
                    val entry = metadata.get(it)
                    AdPlayer.MetadataItem(entry.javaClass.simpleName, entry.toString())
                }
                listeners.forEach { it.onMetadata(items) }
            }

            override fun onPlayerError(error: PlaybackException) {
                listeners.forEach { it.onError(Error(error.message, error)) }
            }
        })
    }

    fun setPlaybackStateListener(listener: PlaybackStateListener) {
        playbackStateListener = listener
    }

    /** The item whose stream the next load plays; with fading, that stream fades in. */
    fun setNextLoadableMediaItem(mediaItem: EnergyMediaItem, fading: Boolean) {
        nextMediaItem = mediaItem
        fadeIn = fading
    }

    override fun addListener(listener: AdPlayer.Listener) {
        listeners += listener
    }

    override fun load(url: String) {
        nextMediaItem?.let {
            mediaSession.setMetadata(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, it.name)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, it.imageURL)
                    .build()
            )
        }
        mediaSession.isActive = true
        handler.removeCallbacksAndMessages(null)
        player.volume = if (fadeIn) 0f else 1f
        if (fadeIn) handler.post(object : Runnable {
            override fun run() {
                player.volume = minOf(1f, player.volume + 0.1f)
                if (player.volume < 1f) handler.postDelayed(this, 100)
            }
        })
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
    }

    override fun play() {
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        player.play()
    }

    override fun pause() {
        player.pause()
    }

    fun isPlaying(): Boolean = player.isPlaying

    fun seekBy(timeMs: Long) {
        player.seekTo(player.currentPosition + timeMs)
    }

    fun seekTo(timeMs: Long) {
        player.seekTo(timeMs)
    }

    fun seekToDefaultPosition() {
        player.seekToDefaultPosition()
    }

    /** Stops playback and drops the loaded stream. */
    fun reset() {
        handler.removeCallbacksAndMessages(null)
        player.stop()
        player.clearMediaItems()
    }

    fun getStateBuilder(): PlaybackStateCompat.Builder = stateBuilder

    /** Frees the player's playback thread, codecs and connections; the player can't be used after. */
    fun release() {
        reset()
        player.release()
    }
}

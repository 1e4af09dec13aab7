/*
 * Loads a live audio stream onto the current Cast session. Construction wraps the shared
 * CastContext in a CastPlayer with a session listener built from the local player; play builds
 * metadata and media info, then loads them with autoplay.
 */
package welvifen.app.ui.players

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.images.WebImage
import welvifen.app.models.EnergyMediaItem

class CastHelper(context: Context, exoStreamPlayer: ExoStreamPlayer): BaseCastHelper() {
    val castContext: CastContext = CastContext.getSharedInstance(context)
    val castPlayer: CastPlayer = CastPlayer(castContext)

    init {
        castPlayer.setSessionAvailabilityListener(CastSessionListener(exoStreamPlayer))
    }

    fun play(eMI: EnergyMediaItem?, creativeUrl: String? = null){
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
        // A null item gives an empty image URI and title instead of failing.
        movieMetadata.addImage(WebImage(Uri.parse(eMI?.imageURL ?: "")))
        movieMetadata.putString(MediaMetadata.KEY_TITLE, eMI?.name?: "")
        // creativeUrl overrides the item's stream URL; with both null, an empty content id is
        // loaded.
        val mediaUri = creativeUrl ?: eMI?.streamURL ?: ""
        val mediaInfo = MediaInfo.Builder(mediaUri)
            .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
            .setContentType(MimeTypes.AUDIO_MPEG)
            .setMetadata(movieMetadata).build()
        val options = MediaLoadOptions.Builder()
            .setAutoplay(true)
            .build()
        // Without a current session the client is null, and nothing is loaded.
        val remoteMediaClient = castContext.getSessionManager().currentCastSession?.getRemoteMediaClient();
        remoteMediaClient?.load(mediaInfo, options)
    }
}

package welvifen.app.players

import android.media.MediaFormat
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * A device's MPEG audio decoder, which Robolectric's host lacks: without one ExoPlayer selects no track of the
 * stand-in's streams and stays buffering. This one takes the frames and gives no samples, so nothing reaches
 * Robolectric's audio output (which takes samples at once, faster than real time): a stream plays at the position
 * where it started or was sought to, and a file ends once it is read.
 */
object HostAudio {
    fun install() {
        val name = "host.audio.mpeg.decoder"
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createAudioFormat("audio/mpeg", 32000, 1)).build()
        ).build())
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(4096, 16) { frames, _ -> frames.position(frames.limit()) })
        // ExoPlayer keeps the decoders it found in a static cache, which an earlier test without this one filled
        MediaCodecUtil.clearDecoderInfoCache()
    }
}

/*
 * Models a playout API entry with an optional song and program and the raw play timestamp, which
 * it converts to a clock time.
 */
package welvifen.app.models

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Represents a song play from the playout API.
 */
class PlayoutItem(val type: String?,
                  val song: PlayoutSong? = null,
                  @SerializedName("play_from")
                  val timestampStr: String? = null,
                  val program: PlayoutProgram? = null) {
    /**
     * Play time as HH:mm, parsed from a yyyy-MM-dd'T'HH:mm:ssZ timestamp
     */
    val timePlayed: String?
        get() {
            if (this.timestampStr != null) {
                // The trailing Z parses a numeric offset such as +0200, and the output formatter
                // uses the device's default zone, so the hour shown is local time.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                val outputFormat = SimpleDateFormat("HH:mm")
                var time: String? = null
                try {
                    time = outputFormat.format(sdf.parse(this.timestampStr))
                } catch (pe: ParseException) {
                    pe.printStackTrace()
                }

                // Null here means parsing failed, unlike the empty string returned when there is
                // no timestamp.
                return time
            }
            return ""
        }
}

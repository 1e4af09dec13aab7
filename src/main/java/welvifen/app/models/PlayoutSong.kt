package welvifen.app.models

import com.google.gson.annotations.SerializedName

/**
 * Represents a song in the PlayoutAPI.
 */
class PlayoutSong(val title: String?,
                  @SerializedName("artists_full")
                  val artist: String?,
                  @SerializedName("hook_url")
                  var hookUrl: String?,
                  @SerializedName("cover_url")
                  val coverUrl: String?)

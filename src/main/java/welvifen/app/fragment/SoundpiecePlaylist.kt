/*
 * Holds a playlist's optional title and an untyped, nullable soundpieces value.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Fragment

data class SoundpiecePlaylist(
  val title: String?,
  val soundpieces: Any?
) : Fragment.Data

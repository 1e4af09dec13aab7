/*
 * Holds one raffle fragment result as an immutable Apollo Fragment.Data value; object-typed fields
 * are wrapped in small nested data classes, and only sys is non-null at the top level.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Fragment

data class QrCodeAppRaffle(
  val helpScreenBody: HelpScreenBody?,
  val freeChanceDrawVideo: FreeChanceDrawVideo?,
  val homeFreeChanceTitle: String?,
  val loseStateText: String?,
  val sharedBackgroundImage: SharedBackgroundImage?,
  val homeFreeChanceText: String?,
  val userCodeHelperText: String?,
  val teaserTitle: String?,
  val teaserText: String?,
  val teaserOverline: String?,
  val teaserImage: TeaserImage?,
  val qrDrawVideo: QrDrawVideo?,
  val sys: Sys,
  val winStateText: String?,
) : Fragment.Data {
  data class Sys(
    val id: String,
  )

  /**
   * json is typed Any, so callers must cast or inspect the structured value themselves.
   */
  data class HelpScreenBody(
    val json: Any,
  )

  /**
   * Each media wrapper has a nullable url, so the object can be present while its link is absent.
   */
  data class QrDrawVideo(
    val url: String?,
  )

  data class FreeChanceDrawVideo(
    val url: String?,
  )

  data class TeaserImage(
    val url: String?,
  )

  data class SharedBackgroundImage(
    val url: String?,
  )
}

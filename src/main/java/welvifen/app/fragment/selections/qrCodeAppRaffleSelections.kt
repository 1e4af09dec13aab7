/*
 * Declares the fields a QR-code raffle fragment requests: teaser, home and result texts, a
 * help-screen body, four image or video assets and a system id. Every asset field selects only its
 * url, and the help body selects only its json. The private lists are declared above __root so
 * they are initialised before it uses them.
 */
package welvifen.app.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import welvifen.app.type.Asset
import welvifen.app.type.GraphQLString
import welvifen.app.type.JSON
import welvifen.app.type.QrCodeAppRaffleHelpScreenBody
import welvifen.app.type.Sys

public object qrCodeAppRaffleSelections {
  /**
   * json is required inside the help body, yet helpScreenBody itself is nullable at the root, so
   * the whole body may be null but never a body without json.
   */
  private val __helpScreenBody: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "json",
          type = JSON.type.notNull()
        )
        .build()
  )

  /**
   * The four asset lists are identical, each selecting one optional url, and each is attached to
   * exactly one Asset field in __root.
   */
  private val __freeChanceDrawVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
        )
        .build()
  )

  private val __sharedBackgroundImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
        )
        .build()
  )

  private val __teaserImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
        )
        .build()
  )

  private val __qrDrawVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
        )
        .build()
  )

  /**
   * The id under sys is required.
   */
  private val __sys: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  /**
   * Fourteen fields in all. sys is the only one marked notNull, so every other field, including
   * the four Asset fields, may be null in a response.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "helpScreenBody",
          type = QrCodeAppRaffleHelpScreenBody.type
        )
        .selections(__helpScreenBody)
        .build(),
    CompiledField.Builder(
          name = "freeChanceDrawVideo",
          type = Asset.type
        )
        .selections(__freeChanceDrawVideo)
        .build(),
    CompiledField.Builder(
          name = "homeFreeChanceTitle",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "loseStateText",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "sharedBackgroundImage",
          type = Asset.type
        )
        .selections(__sharedBackgroundImage)
        .build(),
    CompiledField.Builder(
          name = "homeFreeChanceText",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "userCodeHelperText",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "teaserTitle",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "teaserText",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "teaserOverline",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "teaserImage",
          type = Asset.type
        )
        .selections(__teaserImage)
        .build(),
    CompiledField.Builder(
          name = "qrDrawVideo",
          type = Asset.type
        )
        .selections(__qrDrawVideo)
        .build(),
    CompiledField.Builder(
          name = "sys",
          type = Sys.type.notNull()
        )
        .selections(__sys)
        .build(),
    CompiledField.Builder(
          name = "winStateText",
          type = GraphQLString.type
        )
        .build()
  )
}

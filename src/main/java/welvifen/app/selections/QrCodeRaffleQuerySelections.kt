/*
 * Describes, as Apollo compiled selections, which fields a raffle query asks for. The root field
 * qrCodeAppRaffle takes its id from the variable qrCodeAppRaffleId. Beneath it sit several text
 * fields, three asset fields that each select only url, a help-screen body selecting json, and sys
 * selecting id. Each nested list is built first and then wrapped by the field that owns it, so the
 * structure is assembled from the leaves up to __root, the only public member.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.Asset
import welvifen.app.type.GraphQLString
import welvifen.app.type.JSON
import welvifen.app.type.QrCodeAppRaffle
import welvifen.app.type.QrCodeAppRaffleHelpScreenBody
import welvifen.app.type.Sys

object QrCodeRaffleQuerySelections {
  /**
   * Kotlin initializes object properties top to bottom, so every child list must stay declared
   * above the field list that uses it, or that reference would read null.
   */
  private val __helpScreenBody: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "json",
      type = JSON.type.notNull()
    ).build()
  )

  private val __freeChanceDrawVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __sharedBackgroundImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __qrDrawVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both sys and its id are marked non-null, unlike most fields here, which stay nullable.
   */
  private val __sys: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Three fields share Asset.type, yet each keeps its own url-only selection list.
   */
  private val __qrCodeAppRaffle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "helpScreenBody",
      type = QrCodeAppRaffleHelpScreenBody.type
    ).selections(
      selections = __helpScreenBody
    ).build(),
    CompiledField.Builder(
      name = "freeChanceDrawVideo",
      type = Asset.type
    ).selections(
      selections = __freeChanceDrawVideo
    ).build(),
    CompiledField.Builder(
      name = "homeFreeChanceTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "loseStateText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sharedBackgroundImage",
      type = Asset.type
    ).selections(
      selections = __sharedBackgroundImage
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "userCodeHelperText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "qrDrawVideo",
      type = Asset.type
    ).selections(
      selections = __qrDrawVideo
    ).build(),
    CompiledField.Builder(
      name = "sys",
      type = Sys.type.notNull()
    ).selections(
      selections = __sys
    ).build(),
    CompiledField.Builder(
      name = "winStateText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "homeFreeChanceText",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The id argument is not a literal: CompiledVariable names the operation variable whose value
   * supplies it when the selection is used.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "qrCodeAppRaffle",
      type = QrCodeAppRaffle.type
    ).arguments(
      listOf(
        CompiledArgument.Builder("id", CompiledVariable("qrCodeAppRaffleId")).build()
      )
    ).selections(
      selections = __qrCodeAppRaffle
    ).build()
  )
}

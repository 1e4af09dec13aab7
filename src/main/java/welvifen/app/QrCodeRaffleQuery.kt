/*
 * Defines a GraphQL query, run through Apollo, that loads one raffle record by id: its texts,
 * media URLs, help-screen JSON and system id. The instance carries the one variable.
 * serializeVariables writes it through the variables adapter, and adapter() turns the response
 * JSON into Data. rootField binds the generated selections to the root Query type, while id,
 * document and name return the companion constants.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.QrCodeRaffleQuery_ResponseAdapter
import welvifen.app.adapter.QrCodeRaffleQuery_VariablesAdapter
import welvifen.app.selections.QrCodeRaffleQuerySelections

/**
 * qrCodeAppRaffleId fills the non-null String! variable, and data-class equality makes two queries
 * with the same id equal.
 */
data class QrCodeRaffleQuery(
  val qrCodeAppRaffleId: String
) : Query<QrCodeRaffleQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      QrCodeRaffleQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = QrCodeRaffleQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name =
      "data", type = welvifen.app.type.Query.type
  ).selections(selections = QrCodeRaffleQuerySelections.__root).build()

  /**
   * qrCodeAppRaffle is nullable, so Data holds null when the response has no raffle for the id.
   */
  data class Data(
    val qrCodeAppRaffle: QrCodeAppRaffle?
  ) : Query.Data

  /**
   * Every field but sys is nullable, so callers must handle each text or media part being absent.
   */
  data class QrCodeAppRaffle(
    val helpScreenBody: HelpScreenBody?,
    val freeChanceDrawVideo: FreeChanceDrawVideo?,
    val homeFreeChanceTitle: String?,
    val loseStateText: String?,
    val sharedBackgroundImage: SharedBackgroundImage?,
    val title: String?,
    val userCodeHelperText: String?,
    val qrDrawVideo: QrDrawVideo?,
    val sys: Sys,
    val winStateText: String?,
    val homeFreeChanceText: String?
  )

  /**
   * json is typed Any, so callers must check or cast the parsed value themselves.
   */
  data class HelpScreenBody(
    val json: Any
  )

  data class FreeChanceDrawVideo(
    val url: String?
  )

  data class SharedBackgroundImage(
    val url: String?
  )

  data class QrDrawVideo(
    val url: String?
  )

  data class Sys(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String = "797905c8df7f46480831bc807adc4cd954474c4351b54eb9f31ffeaf0278ff1a"

    /**
     * The getter rebuilds the string on each access, and the split "$" + pieces stop Kotlin from
     * reading $qrCodeAppRaffleId as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query QrCodeRaffleQuery($" + "qrCodeAppRaffleId: String!) { qrCodeAppRaffle(id: $" + "qrCodeAppRaffleId) { helpScreenBody { json } freeChanceDrawVideo { url } homeFreeChanceTitle loseStateText sharedBackgroundImage { url } title userCodeHelperText qrDrawVideo { url } sys { id } winStateText homeFreeChanceText } }"

    const val OPERATION_NAME: String = "QrCodeRaffleQuery"
  }
}

/*
 * Defines a fixed GraphQL query with no variables that asks for a variableCollection filtered to a
 * built-in list of slugs and returns each item's slug and text JSON. Apollo's runtime sends the
 * operation using id, document and name. It then parses the reply through adapter into the nested
 * Data, VariableCollection, Item and Text classes, while rootField gives the same selection tree
 * through the generated selections.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.GetVariableCollectionQuery_ResponseAdapter
import welvifen.app.selections.GetVariableCollectionQuerySelections

class GetVariableCollectionQuery : Query<GetVariableCollectionQuery.Data> {
  /**
   * Equality and hashing depend only on the class. With no variables, every instance stands for
   * the same operation.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes the value as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetVariableCollectionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = welvifen.app.type.Query.type
  )
      .selections(GetVariableCollectionQuerySelections.__root)
      .build()

  /**
   * variableCollection is nullable, so callers must handle a reply without it.
   */
  data class Data(
    val variableCollection: VariableCollection?
  ) : Query.Data

  /**
   * The list itself is never null, but each entry may be.
   */
  data class VariableCollection(
    val items: List<Item?>
  )

  data class Item(
    val slug: String?,
    val text: Text?
  )

  /**
   * json holds the field's JSON value untyped, as a non-null Any, and callers must inspect its
   * runtime type.
   */
  data class Text(
    val json: Any
  )

  companion object {
    const val OPERATION_ID: String = "8c57ca8e6a437274177f1d201a13406d744945c0c2e6c136bcd635f0629c946c"

    /**
     * The slug filter is built into the document text. To change which strings are fetched, this
     * string must be edited, since there is no variable to pass them.
     */
    val OPERATION_DOCUMENT: String =
        "query getVariableCollection { variableCollection(where: { slug_in: [\"app-contenfeed-cta-listen\",\"app-contenfeed-cta-go-to\",\"app-contenfeed-cta-watch\",\"app-home-title\",\"app-live-bar-title-text\",\"app-live-bar-moderatoren-cta\",\"qr-code-account-not-logged-in-title\",\"qr-code-account-not-authenticated-text\",\"qr-code-not-authenticated-cta\",\"qr-code-incomplete-profile-title\",\"qr-code-incomplete-profile-text\",\"qr-code-incomplete-profile-cta\",\"qr-code-loading-title\",\"qr-code-home-countdown-text\",\"qr-code-last-free-chance-used-before-end-date\",\"qr-code-home-qr-scan-title\",\"qr-code-home-qr-scan-text\",\"qr-code-home-participate-cta\",\"qr-code-home-scan-cta\",\"qr-code-home-your-code-cta\",\"qr-code-free-chance-screen-text\",\"qr-code-winning-state-title\",\"qr-code-losing-state-title\",\"qr-code-win-state-primary-cta\",\"qr-code-result-state-secondary-cta\",\"qr-code-lose-state-primary-button\",\"qr-code-help-screen-title\",\"qr-code-scan-error-already-scanned\",\"qr-code-scan-error-invalid-qr-code\",\"qr-code-scan-error-max-tries-reached\",\"qr-code-scan-error-max-usage-reached\",\"qr-code-error-no-raffle\",\"qr-code-share-code-image-text\"] } ) { items { slug text { json } } } }"

    const val OPERATION_NAME: String = "getVariableCollection"
  }
}

/*
 * Defines a GraphQL query with no variables that fetches one settings entry and describes its
 * typed result. The Apollo runtime sends the text from document() and turns the JSON reply into
 * Data through the adapter from adapter(). The nested data classes mirror the selection set level
 * by level: SettingsCollection, then Item, then WatchOverviewFiltersCollection, then Item1 and its
 * fragments. rootField() describes the same selections as compiled fields. The query carries no
 * state, so all instances are interchangeable.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.GetSettingsQuery_ResponseAdapter
import welvifen.app.selections.GetSettingsQuerySelections

class GetSettingsQuery : Query<GetSettingsQuery.Data> {
  /**
   * Equality goes by class alone, so any two instances compare equal, and hashCode agrees; this
   * only holds because the query has no variables.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = GetSettingsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query type, and its child selections
   * mirror those in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = welvifen.app.type.Query.type
  )
  .selections(selections = GetSettingsQuerySelections.__root)
  .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written to the JSON writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Do nothing
  }

  data class Data(
    val settingsCollection: SettingsCollection?,
  ) : Query.Data

  data class SettingsCollection(
    val items: List<Item?>,
  )

  data class Item(
    val watchOverviewFiltersCollection: WatchOverviewFiltersCollection?,
    val appAgbUrl: String?,
    val appDataProtectionUrl: String?,
    val appImpressumUrl: String?,
    val bmChannels: String?,
    val bmPlayouts: String?,
    val bmBaseUrl: String?,
    val minAndroidVersion: String?,
    val preRollRate: Int?,
    val androidMinVersion: String?,
    val jwPlayerSignatureExpiration: Int?,
  )

  data class WatchOverviewFiltersCollection(
    val items: List<Item1?>,
  )

  /**
   * Each list entry keeps its __typename, and the three nullable fields match the three inline
   * fragments in the document, one for each concrete type.
   */
  data class Item1(
    val __typename: String,
    val onProfile: OnProfile?,
    val onCategory: OnCategory?,
    val onFormat: OnFormat?,
  )

  data class OnProfile(
    val title: String?,
    val sys: Sys,
  )

  data class Sys(
    val id: String,
  )

  data class OnCategory(
    val title: String?,
    val sys: Sys1,
  )

  data class Sys1(
    val id: String,
  )

  data class OnFormat(
    val title: String?,
    val sys: Sys2,
  )

  data class Sys2(
    val id: String,
  )

  companion object {
    /**
     * Returned by id() to identify the operation.
     */
    const val OPERATION_ID: String =
        "8f3f3ddfd8b4031991e2fd5e692eb27b30eb7e341c8f8c9acdc71766343dfac9"

    const val OPERATION_NAME: String = "getSettings"

    /**
     * The slug filter and limit 1 are fixed in the text, so the server is asked for at most one
     * settings entry.
     */
    val OPERATION_DOCUMENT: String = "query getSettings { settingsCollection(where: { slug: \"main-settings\" } , limit: 1) { items { watchOverviewFiltersCollection { items { __typename ... on Profile { title sys { id } } ... on Category { title sys { id } } ... on Format { title sys { id } } } } appAgbUrl appDataProtectionUrl appImpressumUrl bmChannels bmPlayouts bmBaseUrl minAndroidVersion preRollRate androidMinVersion jwPlayerSignatureExpiration } } }"
  }
}

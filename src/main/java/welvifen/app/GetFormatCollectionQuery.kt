/*
 * Defines the getFormatCollection GraphQL query for Apollo Kotlin. The instance holds the optional
 * filter variable, the companion holds the query text, name and id, and the nested data classes
 * mirror the selection set. serializeVariables writes the filter into the request, and adapter()
 * parses the reply into Data.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.GetFormatCollectionQuery_ResponseAdapter
import welvifen.app.adapter.GetFormatCollectionQuery_VariablesAdapter
import welvifen.app.selections.GetFormatCollectionQuerySelections
import welvifen.app.type.FormatFilter

/**
 * Absent, the default, means the filter is not given at all, unlike Optional.Present(null), which
 * is an explicit null.
 */
data class GetFormatCollectionQuery(
    val filter: Optional<FormatFilter?> = Optional.Absent,
) : Query<GetFormatCollectionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = welvifen.app.type.Query.type
  ).selections(GetFormatCollectionQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFormatCollectionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetFormatCollectionQuery_ResponseAdapter.Data.obj()

  companion object {
    const val OPERATION_ID: String =
        "134a9cd63e51074bcc11fe4af3dd13bb64afa78768ad593e8d58307287f415be"

    const val OPERATION_NAME: String = "getFormatCollection"

    val OPERATION_DOCUMENT: String
      get() = "query getFormatCollection(${'$'}filter: FormatFilter) { formatCollection: formatCollection(where: ${'$'}filter) { items { sys { id } title image { url } description { json } siblingShortName } } }"
  }

  data class Data(
    val formatCollection: FormatCollection?,
  ) : Query.Data

  data class FormatCollection(
    val items: List<Item?>,
  )

  /**
   * Only sys is non-null; the other fields may be null, and items may also contain null entries.
   */
  data class Item(
    val sys: Sys,
    val title: String?,
    val image: Image?,
    val description: Description?,
    val siblingShortName: String?,
  )

  data class Sys(
    val id: String,
  )

  data class Image(
    val url: String?,
  )

  /**
   * json is non-null but typed Any, so callers must cast it to the shape they expect.
   */
  data class Description(
    val json: Any,
  )
}

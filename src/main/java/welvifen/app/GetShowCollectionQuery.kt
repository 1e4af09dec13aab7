/*
 * Describes one GraphQL query for Apollo Kotlin. It holds an optional show filter, gives the
 * client its text, name and id, and writes the filter through a variables adapter. A generated
 * response adapter parses the reply into the nested data classes, from the show collection down to
 * each item's fields.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.GetShowCollectionQuery_ResponseAdapter
import welvifen.app.adapter.GetShowCollectionQuery_VariablesAdapter
import welvifen.app.selections.GetShowCollectionQuerySelections
import welvifen.app.type.ShowFilter

/**
 * The filter defaults to Optional.Absent, which Apollo keeps distinct from Optional.Present(null).
 */
data class GetShowCollectionQuery(
  val `filter`: Optional<ShowFilter?> = Optional.Absent
) : Query<GetShowCollectionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetShowCollectionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetShowCollectionQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at a field named data of the schema's Query type.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = welvifen.app.type.Query.type)
    .selections(GetShowCollectionQuerySelections.__root)
    .build()

  data class Data(
    val showCollection: ShowCollection?
  ) : Query.Data

  /**
   * Both showCollection and each entry of items may be null, so readers must handle null at both
   * levels.
   */
  data class ShowCollection(
    val items: List<Item?>
  )

  data class Item(
    val sys: Sys,
    val title: String?,
    val description: Description?,
    val cover: Cover?,
    val station: Station?
  )

  data class Sys(
    val id: String
  )

  /**
   * json is typed Any, so callers must read the rich-text structure themselves.
   */
  data class Description(
    val json: Any
  )

  data class Cover(
    val url: String?
  )

  data class Station(
    val siblingShortName: String?
  )

  companion object {
    const val OPERATION_ID: String = "8c41b97e24440937357e5a7f7c4866024f63a561a117fefa15e1c78a5aa6e30e"

    /**
     * ${'$'} yields a literal dollar sign, so $filter stays in the query text instead of being
     * read as Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getShowCollection(${'$'}filter: ShowFilter) { showCollection: showCollection(where: ${'$'}filter) { items { sys { id } title description { json } cover { url } station { siblingShortName } } } }"

    const val OPERATION_NAME: String = "getShowCollection"
  }
}

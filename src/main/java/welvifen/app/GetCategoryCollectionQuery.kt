/*
 * Describes a fixed GraphQL query for a category collection to the Apollo runtime: its document
 * text, name and id, a response adapter that parses the JSON into the nested Data classes, and the
 * root field with its selection set. The query declares no variables, so every instance is
 * interchangeable.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.GetCategoryCollectionQuery_ResponseAdapter
import welvifen.app.selections.GetCategoryCollectionQuerySelections

class GetCategoryCollectionQuery : Query<GetCategoryCollectionQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * The document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetCategoryCollectionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", welvifen.app.type.Query.type)
    .selections(GetCategoryCollectionQuerySelections.__root)
    .build()

  /**
   * Instances hold no state, so any two compare equal, and hashCode agrees by hashing only the
   * class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val categoryCollection: CategoryCollection?
  ) : Query.Data

  /**
   * items itself is non-null but may contain null entries, which callers must skip before reading
   * sys, title or image.
   */
  data class CategoryCollection(
    val items: List<Item?>
  )

  data class Item(
    val sys: Sys,
    val title: String?,
    val image: Image?
  )

  data class Sys(
    val id: String
  )

  data class Image(
    val url: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "20cdbdb7b5976f5ca02c7aed99f933bb749d875bb9493b30ea7cd15315dd74c2"

    const val OPERATION_NAME: String = "getCategoryCollection"

    val OPERATION_DOCUMENT: String =
        "query $OPERATION_NAME { categoryCollection: categoryCollection { items { sys { id } title image { url } } } }"
  }
}

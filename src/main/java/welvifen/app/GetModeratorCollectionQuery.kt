/*
 * Defines the getModeratorCollection GraphQL query, which takes no variables and fetches each
 * profile's id, title and image URL. Because it holds no state, its equality and hashing depend
 * only on the class and serializeVariables writes nothing. adapter() parses the reply into the
 * nested Data classes that mirror the selection set.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.GetModeratorCollectionQuery_ResponseAdapter
import welvifen.app.selections.GetModeratorCollectionQuerySelections

class GetModeratorCollectionQuery : Query<GetModeratorCollectionQuery.Data> {
  /**
   * Any two instances compare equal, whereas the default would compare them by identity.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashing by class keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = welvifen.app.type.Query.type
  ).selections(GetModeratorCollectionQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> =
      GetModeratorCollectionQuery_ResponseAdapter.Data.obj()

  companion object {
    const val OPERATION_ID: String =
        "861d9f42aca206e215708df1ba12ba1adfaca477a53bbfade1ece51898a69ea6"

    const val OPERATION_NAME: String = "getModeratorCollection"

    val OPERATION_DOCUMENT: String
      get() = "query getModeratorCollection { profileCollection: profileCollection { items { sys { id } title image { url } } } }"
  }

  data class Data(
    val profileCollection: ProfileCollection?,
  ) : Query.Data

  data class ProfileCollection(
    val items: List<Item?>,
  )

  /**
   * Only sys is non-null; title and image may be null for any profile.
   */
  data class Item(
    val sys: Sys,
    val title: String?,
    val image: Image?,
  )

  data class Sys(
    val id: String,
  )

  data class Image(
    val url: String?,
  )
}

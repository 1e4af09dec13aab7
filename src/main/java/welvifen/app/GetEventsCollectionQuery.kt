/*
 * Describes a fixed GraphQL query for event settings to the Apollo runtime: document text, name
 * and id, an adapter that turns the JSON response into Data, EventSettingsCollection and Item
 * objects, and the root field pairing "data" with its selections. The query takes no variables, so
 * instances carry no state.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.GetEventsCollectionQuery_ResponseAdapter
import welvifen.app.selections.GetEventsCollectionQuerySelections

class GetEventsCollectionQuery : Query<GetEventsCollectionQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetEventsCollectionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", welvifen.app.type.Query.type)
    .selections(GetEventsCollectionQuerySelections.__root)
    .build()

  /**
   * Instances are stateless, so any two compare equal, and hashCode hashes only the class so that
   * equal queries hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val eventSettingsCollection: EventSettingsCollection?
  ) : Query.Data

  data class EventSettingsCollection(
    val items: List<Item?>
  )

  /**
   * Every field is nullable, and eventDateTime is typed Any?, so callers must check its runtime
   * type before treating it as a date.
   */
  data class Item(
    val title: String?,
    val eventDateTime: Any?,
    val eventLocation: String?,
    val eventUrlSlug: String?,
    val appTeaserImage: AppTeaserImage?
  )

  data class AppTeaserImage(
    val url: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "be0cb5c01ce2670d028b8979bb381ec9ad449b2fabb115fd31aef9b803ba48e0"

    const val OPERATION_NAME: String = "getEventsCollection"

    val OPERATION_DOCUMENT: String =
        "query $OPERATION_NAME { eventSettingsCollection { items { title eventDateTime eventLocation eventUrlSlug appTeaserImage { url } } } }"
  }
}

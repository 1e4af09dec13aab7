/*
 * Converts the JSON response of GetEventsCollectionQuery to and from Kotlin model objects, with
 * one adapter per nesting level. Data holds an optional EventSettingsCollection, which holds a
 * required list of optional Item entries; each Item has five optional fields, one of them an
 * optional AppTeaserImage. Data.fromJson drives parsing, and each level hands its nested fields to
 * the next adapter through obj(), nullable() and list(), while toJson walks the same path when
 * writing. Every field below the items list is nullable, so a partial event entry still parses.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import welvifen.app.GetEventsCollectionQuery

object GetEventsCollectionQuery_ResponseAdapter {
  object Data : Adapter<GetEventsCollectionQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("eventSettingsCollection")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetEventsCollectionQuery.Data {
      var _eventSettingsCollection: GetEventsCollectionQuery.EventSettingsCollection? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null eventSettingsCollection gives Data a null value rather than a failure, because
          // nullable() accepts a JSON null, and a missing one leaves the start value null.
          0 -> _eventSettingsCollection = EventSettingsCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEventsCollectionQuery.Data(
        _eventSettingsCollection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEventsCollectionQuery.Data
    ) {
      writer.name("eventSettingsCollection")
      EventSettingsCollection.obj().nullable().toJson(writer, customScalarAdapters, value.eventSettingsCollection)
    }
  }

  object EventSettingsCollection : Adapter<GetEventsCollectionQuery.EventSettingsCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetEventsCollectionQuery.EventSettingsCollection {
      var _items: List<GetEventsCollectionQuery.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element passes through the nullable Item adapter, so null entries are kept
          // in place and the list size matches the JSON array.
          0 -> _items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // items is the one required field at this level: if the object lacked it, _items stays null
      // and !! throws NullPointerException.
      return GetEventsCollectionQuery.EventSettingsCollection(
        _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEventsCollectionQuery.EventSettingsCollection
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<GetEventsCollectionQuery.Item> {
    /**
     * The when indices below follow this order, 0 for title through 4 for appTeaserImage, so
     * adding or moving a name needs matching changes to the branches and to the constructor call.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "eventDateTime", "eventLocation",
        "eventUrlSlug", "appTeaserImage")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetEventsCollectionQuery.Item {
      var _title: String? = null
      var _eventDateTime: Any? = null
      var _eventLocation: String? = null
      var _eventUrlSlug: String? = null
      var _appTeaserImage: GetEventsCollectionQuery.AppTeaserImage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter keeps eventDateTime as whatever generic value the reader produces,
          // such as a string, with no conversion to a date type, so any date handling happens
          // outside this adapter.
          1 -> _eventDateTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _eventLocation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _eventUrlSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _appTeaserImage = AppTeaserImage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With input {"title":"A","eventUrlSlug":"b"} only indices 0 and 3 are hit, so the result is
      // Item("A", null, null, "b", null).
      return GetEventsCollectionQuery.Item(
        _title,
        _eventDateTime,
        _eventLocation,
        _eventUrlSlug,
        _appTeaserImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEventsCollectionQuery.Item
    ) {
      // Names are written in a fixed order and each nullable adapter writes an explicit null, so
      // every written item carries all five keys.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.title)
      writer.name("eventDateTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.eventDateTime)
      writer.name("eventLocation")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.eventLocation)
      writer.name("eventUrlSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.eventUrlSlug)
      writer.name("appTeaserImage")
      AppTeaserImage.obj().nullable().toJson(writer, customScalarAdapters,
          value.appTeaserImage)
    }
  }

  object AppTeaserImage : Adapter<GetEventsCollectionQuery.AppTeaserImage> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetEventsCollectionQuery.AppTeaserImage {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent url and a JSON null url both end as null, so the resulting object cannot
          // tell the two apart.
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEventsCollectionQuery.AppTeaserImage(
        _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEventsCollectionQuery.AppTeaserImage
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

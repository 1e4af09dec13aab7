/*
 * Converts the JSON response of GetModeratorCollectionQuery to and from its Kotlin types, using
 * the same layered shape as the format collection adapters. Data holds an optional
 * profileCollection, whose items list may contain nulls; each item has a required sys with an id,
 * plus an optional title and image. Each fromJson scans an object's fields by their index in
 * RESPONSE_NAMES and builds the value after the loop. toJson writes the fields back in that list's
 * order and leaves object and array brackets to the obj() and list() wrappers.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import welvifen.app.GetModeratorCollectionQuery

object GetModeratorCollectionQuery_ResponseAdapter {
  /**
   * A null or absent profileCollection yields Data with profileCollection = null rather than an
   * error.
   */
  object Data : Adapter<GetModeratorCollectionQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetModeratorCollectionQuery.Data {
      var _profileCollection: GetModeratorCollectionQuery.ProfileCollection? = null
      // selectName maps each field name to its position in RESPONSE_NAMES, and any result other
      // than 0 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _profileCollection = ProfileCollection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetModeratorCollectionQuery.Data(
        profileCollection = _profileCollection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetModeratorCollectionQuery.Data
    ) {
      writer.name("profileCollection")
      // The name is always written, so a null profileCollection is serialized as an explicit null.
      ProfileCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.profileCollection)
    }

    val RESPONSE_NAMES: List<String> = listOf("profileCollection")
  }

  object ProfileCollection : Adapter<GetModeratorCollectionQuery.ProfileCollection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetModeratorCollectionQuery.ProfileCollection {
      var _items: List<GetModeratorCollectionQuery.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are nullable, so [null, {...}] gives a two-entry list with null first; the
          // list itself must be present.
          0 -> _items = Item.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If items never appeared, !! throws NullPointerException and the whole response fails to
      // parse.
      return GetModeratorCollectionQuery.ProfileCollection(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetModeratorCollectionQuery.ProfileCollection
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }

    val RESPONSE_NAMES: List<String> = listOf("items")
  }

  object Item : Adapter<GetModeratorCollectionQuery.Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetModeratorCollectionQuery.Item {
      var _sys: GetModeratorCollectionQuery.Sys? = null
      var _title: String? = null
      var _image: GetModeratorCollectionQuery.Image? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // sys has no nullable() wrapper, so it must be a JSON object; it matches index 0 because
          // sys is first in RESPONSE_NAMES.
          0 -> _sys = Sys.obj().fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing title or image just leaves null; only sys is enforced.
      return GetModeratorCollectionQuery.Item(
        sys = _sys!!,
        title = _title,
        image = _image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetModeratorCollectionQuery.Item
    ) {
      writer.name("sys")
      Sys.obj().toJson(writer, customScalarAdapters, value.sys)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }

    /**
     * Order matters: indices 0, 1 and 2 in fromJson are sys, title and image, and toJson writes
     * them in that same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("sys", "title", "image")
  }

  object Sys : Adapter<GetModeratorCollectionQuery.Sys> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetModeratorCollectionQuery.Sys {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-null StringAdapter, and an absent id throws at the !! below.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetModeratorCollectionQuery.Sys(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetModeratorCollectionQuery.Sys
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }

  object Image : Adapter<GetModeratorCollectionQuery.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetModeratorCollectionQuery.Image {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing url still yields an Image, with url = null.
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetModeratorCollectionQuery.Image(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetModeratorCollectionQuery.Image
    ) {
      writer.name("url")
      // When url is null, it is written as a JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }
}

/*
 * Converts the JSON response of GetFormatCollectionQuery into its nested Kotlin types and back,
 * with one adapter object per level. Data holds an optional formatCollection, which holds a list
 * of possibly null items; each item has a required sys plus optional title, image, description and
 * siblingShortName. Each fromJson walks an object's fields with selectName, keeps matches in local
 * vars, and builds the result after the loop. Each toJson writes the same names in a fixed order.
 * Nested adapters are called through obj(), nullable() and list(), so those wrappers handle object
 * boundaries, JSON null and arrays.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import welvifen.app.GetFormatCollectionQuery

object GetFormatCollectionQuery_ResponseAdapter {
  /**
   * Root adapter: a missing or null formatCollection leaves the field null rather than failing,
   * because the nested adapter is wrapped in nullable().
   */
  object Data : Adapter<GetFormatCollectionQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatCollectionQuery.Data {
      var _formatCollection: GetFormatCollectionQuery.FormatCollection? = null
      // The loop runs until selectName returns an index that matches no branch; if a field appears
      // twice, the last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _formatCollection = FormatCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFormatCollectionQuery.Data(
        formatCollection = _formatCollection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatCollectionQuery.Data
    ) {
      writer.name("formatCollection")
      // The name is written even when formatCollection is null, so the output carries an explicit
      // null.
      FormatCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.formatCollection)
    }

    /**
     * An entry's position in this list is the index matched in fromJson's when, so renaming or
     * reordering entries must be mirrored there.
     */
    val RESPONSE_NAMES: List<String> = listOf("formatCollection")
  }

  object FormatCollection : Adapter<GetFormatCollectionQuery.FormatCollection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatCollectionQuery.FormatCollection {
      var _items: List<GetFormatCollectionQuery.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element goes through nullable(), so a null entry stays null in the list
          // instead of failing; the list itself is not nullable.
          0 -> _items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // items is required: if the field never appeared, _items is still null and !! throws
      // NullPointerException.
      return GetFormatCollectionQuery.FormatCollection(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatCollectionQuery.FormatCollection
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }

    val RESPONSE_NAMES: List<String> = listOf("items")
  }

  object Item : Adapter<GetFormatCollectionQuery.Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatCollectionQuery.Item {
      var _sys: GetFormatCollectionQuery.Sys? = null
      var _title: String? = null
      var _image: GetFormatCollectionQuery.Image? = null
      var _description: GetFormatCollectionQuery.Description? = null
      var _siblingShortName: String? = null
      // Example: with the RESPONSE_NAMES below, a field named image gives index 2 and is read by
      // the Image adapter; fields may arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // sys is read without nullable(), so a JSON null here fails inside the object adapter,
          // and an absent sys makes the !! below throw.
          0 -> _sys = Sys.obj().fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _description = Description.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _siblingShortName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only sys is forced non-null; the other four fields stay null when absent.
      return GetFormatCollectionQuery.Item(
        sys = _sys!!,
        title = _title,
        image = _image,
        description = _description,
        siblingShortName = _siblingShortName
      )
    }

    /**
     * Writes all five names in RESPONSE_NAMES order, and the enclosing obj() wrapper opens and
     * closes the object around them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatCollectionQuery.Item
    ) {
      writer.name("sys")
      Sys.obj().toJson(writer, customScalarAdapters, value.sys)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("description")
      Description.obj().nullable().toJson(writer, customScalarAdapters,
          value.description)
      writer.name("siblingShortName")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.siblingShortName)
    }

    val RESPONSE_NAMES: List<String> = listOf("sys", "title", "image", "description",
        "siblingShortName")
  }

  object Description : Adapter<GetFormatCollectionQuery.Description> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatCollectionQuery.Description {
      var _json: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter reads whatever JSON value is present without a schema, so the shape of json
          // is not checked here.
          0 -> _json = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent json field leaves _json null, and !! then throws.
      return GetFormatCollectionQuery.Description(
        json = _json!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatCollectionQuery.Description
    ) {
      writer.name("json")
      AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }

    val RESPONSE_NAMES: List<String> = listOf("json")
  }

  object Sys : Adapter<GetFormatCollectionQuery.Sys> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatCollectionQuery.Sys {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not nullable, so id must be a JSON string, and an absent id throws at
          // the !! below.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFormatCollectionQuery.Sys(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatCollectionQuery.Sys
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }

  object Image : Adapter<GetFormatCollectionQuery.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatCollectionQuery.Image {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url may be absent or null; the Image is still built, with url = null.
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFormatCollectionQuery.Image(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatCollectionQuery.Image
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }
}

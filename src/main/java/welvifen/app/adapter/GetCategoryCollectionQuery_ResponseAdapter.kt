/*
 * Converts the JSON response of GetCategoryCollectionQuery to and from its Kotlin model objects,
 * with one adapter per nesting level. Data holds an optional CategoryCollection, which holds a
 * list of optional Item entries; each Item has a required Sys, an optional title and an optional
 * Image. Parsing starts at Data.fromJson and goes down a level each time a field is handed to the
 * adapter for its type, wrapped in obj(), nullable() and list() to match the field's shape.
 * Serialising follows the same path down through toJson.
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
import welvifen.app.GetCategoryCollectionQuery

/**
 * The nested adapters keep no mutable state, since RESPONSE_NAMES is a read-only val, so one
 * shared instance of each serves every call.
 */
object GetCategoryCollectionQuery_ResponseAdapter {
  object Data : Adapter<GetCategoryCollectionQuery.Data> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * below match on.
     */
    val RESPONSE_NAMES: List<String> = listOf("categoryCollection")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCategoryCollectionQuery.Data {
      var _categoryCollection: GetCategoryCollectionQuery.CategoryCollection? = null

      // Loops until selectName reports no further name from RESPONSE_NAMES, so fields may arrive
      // in any order, and a field that never appears keeps its null start value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a Kotlin null, and obj() wraps the nested adapter so it
          // reads the inner object's fields.
          0 -> _categoryCollection = CategoryCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCategoryCollectionQuery.Data(
        _categoryCollection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCategoryCollectionQuery.Data
    ) {
      writer.name("categoryCollection")
      CategoryCollection.obj().nullable().toJson(writer, customScalarAdapters, value.categoryCollection)
    }
  }

  object CategoryCollection : Adapter<GetCategoryCollectionQuery.CategoryCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCategoryCollectionQuery.CategoryCollection {
      var _items: List<GetCategoryCollectionQuery.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the nullable Item adapter to each element, so an
          // array like [null, {...}] gives a list whose first entry is null.
          0 -> _items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // items is required here: if the response had no items field, _items is still null and !!
      // throws NullPointerException instead of building an incomplete object.
      return GetCategoryCollectionQuery.CategoryCollection(
        _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCategoryCollectionQuery.CategoryCollection
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<GetCategoryCollectionQuery.Item> {
    /**
     * Index 0 is sys, 1 is title and 2 is image, so reordering this list without changing the when
     * branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("sys", "title", "image")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCategoryCollectionQuery.Item {
      var _sys: GetCategoryCollectionQuery.Sys? = null
      var _title: String? = null
      var _image: GetCategoryCollectionQuery.Image? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Sys is not wrapped in nullable(), so a JSON null here goes straight to the Sys adapter
          // rather than being accepted as absent.
          0 -> _sys = Sys.obj().fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For input {"sys":{"id":"x"},"title":null}, _sys is set, _title is null from the null
      // literal and _image is null because the name never appeared, giving Item(Sys("x"), null,
      // null).
      return GetCategoryCollectionQuery.Item(
        _sys!!,
        _title,
        _image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCategoryCollectionQuery.Item
    ) {
      // Fields are written in the fixed order sys, title, image, and the nullable adapters write
      // an explicit null rather than skipping the name.
      writer.name("sys")
      Sys.obj().toJson(writer, customScalarAdapters,
          value.sys)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.title)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters,
          value.image)
    }
  }

  object Image : Adapter<GetCategoryCollectionQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCategoryCollectionQuery.Image {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCategoryCollectionQuery.Image(
        _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCategoryCollectionQuery.Image
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Sys : Adapter<GetCategoryCollectionQuery.Sys> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCategoryCollectionQuery.Sys {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter, unlike NullableStringAdapter, expects a string value, so id is not read
          // as null here.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCategoryCollectionQuery.Sys(
        _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCategoryCollectionQuery.Sys
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

/*
 * Converts the GetVariableCollectionQuery response to and from its Kotlin model. Data holds a
 * nullable variableCollection, whose items list holds nullable Item entries, each with a slug and
 * a Text, and Text carries an untyped json value. Each level's fromJson loops over selectName to
 * fill local variables and builds the model once the loop ends, while toJson writes the same
 * fields in the same order through the same obj(), nullable() and list() chain.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import welvifen.app.GetVariableCollectionQuery

object GetVariableCollectionQuery_ResponseAdapter {
  object Data : Adapter<GetVariableCollectionQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("variableCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
	GetVariableCollectionQuery.Data {
      var _variableCollection: GetVariableCollectionQuery.VariableCollection? = null
      while (true) {
        // The loop ends once selectName returns anything other than 0, so a response without
        // variableCollection yields Data with a null collection.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _variableCollection =
	      VariableCollection.obj().nullable().fromJson(reader,
	      customScalarAdapters)
          else -> break
        }
      }
      return GetVariableCollectionQuery.Data(
        variableCollection = _variableCollection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetVariableCollectionQuery.Data
    ) {
      writer.name("variableCollection")
      VariableCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.variableCollection)
    }
  }

  object VariableCollection : Adapter<GetVariableCollectionQuery.VariableCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
	GetVariableCollectionQuery.VariableCollection {
      // items is required: if the key never appears, this stays null and the `!!` below throws
      // NullPointerException.
      var _items: List<GetVariableCollectionQuery.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The inner nullable() keeps null array entries as null list elements, so [{...}, null]
          // yields a two-element list.
          0 -> _items = Item.obj().nullable().list().fromJson(reader,
	      customScalarAdapters)
          else -> break
        }
      }
      return GetVariableCollectionQuery.VariableCollection(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetVariableCollectionQuery.VariableCollection
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  object Item : Adapter<GetVariableCollectionQuery.Item> {
    /**
     * selectName maps "slug" to 0 and "text" to 1, so {"text": {...}, "slug": "s"} fills _text
     * first and then _slug.
     */
    val RESPONSE_NAMES: List<String> = listOf("slug", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
	GetVariableCollectionQuery.Item {
      var _slug: String? = null
      var _text: GetVariableCollectionQuery.Text? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = Text.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetVariableCollectionQuery.Item(
        slug = _slug,
        text = _text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetVariableCollectionQuery.Item
    ) {
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("text")
      Text.obj().nullable().toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Text : Adapter<GetVariableCollectionQuery.Text> {
    val RESPONSE_NAMES: List<String> = listOf("json")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
	GetVariableCollectionQuery.Text {
      // AnyAdapter reads whatever JSON value is present (object, array, string, number or boolean)
      // into plain Kotlin values, so its content is not checked against any shape.
      var _json: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _json = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // json is required: a missing key leaves _json null and `!!` throws NullPointerException.
      return GetVariableCollectionQuery.Text(
        json = _json!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetVariableCollectionQuery.Text
    ) {
      writer.name("json")
      // AnyAdapter writes the value back as JSON, so a Map produced by fromJson becomes a JSON
      // object again.
      AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }
  }
}

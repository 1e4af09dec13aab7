/*
 * Converts title-with-text fragments between JSON and Kotlin objects using Apollo adapters. The
 * outer TitleWithText adapter reads the fields by name in whatever order they arrive and hands the
 * text field to the nested Text adapter, wrapped so it reads an object or null. Fields missing
 * from the input stay null, except Text.json, which must be present. Writing goes the other way
 * and emits all four fields in a fixed order.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object TitleWithTextImpl_ResponseAdapter {
  /**
   * Reads and writes the wrapped text value; its only field is required, unlike every field of the
   * outer fragment.
   */
  public object Text : Adapter<welvifen.app.fragment.TitleWithText.Text> {
    public val RESPONSE_NAMES: List<String> = listOf("json")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): welvifen.app.fragment.TitleWithText.Text {
      var json: Any? = null
      while (true) {
        // selectName gives the index of the current key in RESPONSE_NAMES, so 0 means "json". Any
        // other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> json = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException if no json key was read, or if its value was read as
      // null.
      return welvifen.app.fragment.TitleWithText.Text(
        json = json!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.TitleWithText.Text,
    ) {
      writer.name("json")
      AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }
  }

  /**
   * Maps keys to slots by their position in RESPONSE_NAMES, so reordering that list means
   * renumbering the when branches below.
   */
  public object TitleWithText : Adapter<welvifen.app.fragment.TitleWithText> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "text", "theme", "position")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): welvifen.app.fragment.TitleWithText {
      var title: String? = null
      var text: welvifen.app.fragment.TitleWithText.Text? = null
      var theme: String? = null
      var position: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the nested JSON object with the Text adapter, and nullable() turns an
          // explicit JSON null into a null text instead of failing.
          1 -> text = Text.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> theme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> position = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the four keys absent from the input leaves its property null, so an empty object
      // gives a TitleWithText with every field null.
      return welvifen.app.fragment.TitleWithText(
        title = title,
        text = text,
        theme = theme,
        position = position
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.TitleWithText,
    ) {
      // Every field is written even when null, as a JSON null rather than being left out, so the
      // output always has these four keys in this order.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("text")
      Text.obj().nullable().toJson(writer, customScalarAdapters, value.text)
      writer.name("theme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.theme)
      writer.name("position")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }
}

/*
 * Converts the Seo fragment to and from JSON with a single adapter. Both fields are optional, so
 * any subset of keys parses without error. Reading matches keys by their position in
 * RESPONSE_NAMES, and writing always emits both keys in a fixed order.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SeoImpl_ResponseAdapter {
  public object Seo : Adapter<welvifen.app.fragment.Seo> {
    /**
     * Index 0 feeds title and index 1 feeds description, so the list order must match the when
     * branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("title", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        welvifen.app.fragment.Seo {
      var title: String? = null
      var description: String? = null

      // Keys may arrive in either order; any selectName result other than 0 or 1 ends the loop,
      // leaving unread fields null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return welvifen.app.fragment.Seo(
          title = title,
          description = description
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.Seo
    ) {
      // Both names are written even for null values, into an object the caller has already opened.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}

/*
 * Writes a tag filter's three id-list criteria as JSON name/value pairs, emitting each one only
 * when its Optional is Present. It writes no braces itself: enclosing adapters wrap it with obj(),
 * which opens and closes the object around these pairs.
 */
package welvifen.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import welvifen.app.type.ContentfulMetadataTagsFilter

object ContentfulMetadataTagsFilter_InputAdapter:
    Adapter<ContentfulMetadataTagsFilter> {
  /**
   * Throws on read because this input type is never parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentfulMetadataTagsFilter = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentfulMetadataTagsFilter,
  ) {
    if (value.id_contains_all is Optional.Present) {
      writer.name("id_contains_all")
      // Both the list and each of its strings may be null, so Present(listOf("a", null)) writes
      // ["a",null].
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.id_contains_all)
    }
    if (value.id_contains_some is Optional.Present) {
      writer.name("id_contains_some")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.id_contains_some)
    }
    if (value.id_contains_none is Optional.Present) {
      writer.name("id_contains_none")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.id_contains_none)
    }
  }
}

/*
 * Serializes a metadata filter input into JSON for a GraphQL request, writing only the fields the
 * caller marked present. Nested tag criteria go to ContentfulMetadataTagsFilter_InputAdapter,
 * which is wrapped so that the nested filter gets its own object braces and may be null.
 */
package welvifen.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import welvifen.app.type.ContentfulMetadataFilter

object ContentfulMetadataFilter_InputAdapter: Adapter<ContentfulMetadataFilter> {
  /**
   * Reading is unsupported because this input type is only ever sent, never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentfulMetadataFilter = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentfulMetadataFilter,
  ) {
    // An absent field is skipped entirely, while Present(null) still writes the name followed by a
    // JSON null.
    if (value.tags_exists is Optional.Present) {
      writer.name("tags_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.tags_exists)
    }
    if (value.tags is Optional.Present) {
      writer.name("tags")
      ContentfulMetadataTagsFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.tags)
    }
  }
}

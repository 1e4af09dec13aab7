/*
 * Serializes an entry filter that combines a sys filter, a metadata filter and recursive OR/AND
 * groups of further entry filters. Each field is written only when Present. Nested objects are
 * delegated to their own adapters, so one call walks the whole filter tree depth-first.
 */
package welvifen.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import welvifen.app.type.EntryFilter

object EntryFilter_InputAdapter: Adapter<EntryFilter> {
  /**
   * Always throws, since entry filters are only sent as input and never read back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryFilter
      = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EntryFilter,
  ) {
    if (value.sys is Optional.Present) {
      writer.name("sys")
      SysFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.sys)
    }
    if (value.contentfulMetadata is Optional.Present) {
      writer.name("contentfulMetadata")
      ContentfulMetadataFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.contentfulMetadata)
    }
    if (value.OR is Optional.Present) {
      writer.name("OR")
      // Recurses into this same adapter for each element, so a list holding one filter plus null
      // writes "OR":[{...},null].
      EntryFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    if (value.AND is Optional.Present) {
      writer.name("AND")
      EntryFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
  }
}

/*
 * Serializes an SEO filter input into GraphQL request JSON, writing a key only for each field
 * whose Optional is Present. The title and description fields each get exists, equality, negation,
 * list membership and (not_)contains variants, and image has only an existence flag. Nested sys
 * and metadata filters delegate to their own adapters. OR and AND call back into this adapter, so
 * filters can be combined recursively.
 */
package welvifen.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import welvifen.app.type.CfSeoNestedFilter

/**
 * A stateless singleton that any caller can share, because it keeps no state between calls.
 */
public object CfSeoNestedFilter_InputAdapter : Adapter<CfSeoNestedFilter> {
  /**
   * Decoding is deliberately unsupported, and calling it always throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CfSeoNestedFilter
      = throw IllegalStateException("Input type used in output position")

  /**
   * Emits keys into an object the caller has already opened; no braces are written here. Key order
   * follows the order of the checks below.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CfSeoNestedFilter,
  ) {
    // Optional.Absent omits the key, while Present(null) writes an explicit null through
    // nullable().
    if (value.sys is Optional.Present) {
      writer.name("sys")
      SysFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.sys)
    }
    if (value.contentfulMetadata is Optional.Present) {
      writer.name("contentfulMetadata")
      ContentfulMetadataFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.contentfulMetadata)
    }
    if (value.title_exists is Optional.Present) {
      writer.name("title_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.title_exists)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title)
    }
    if (value.title_not is Optional.Present) {
      writer.name("title_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_not)
    }
    // Produces a JSON array or null. Elements may themselves be null, for example
    // Present(listOf("x", null)) gives ["x", null].
    if (value.title_in is Optional.Present) {
      writer.name("title_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.title_in)
    }
    if (value.title_not_in is Optional.Present) {
      writer.name("title_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.title_not_in)
    }
    if (value.title_contains is Optional.Present) {
      writer.name("title_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_contains)
    }
    if (value.title_not_contains is Optional.Present) {
      writer.name("title_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_not_contains)
    }
    // Unlike the profile filter, description here supports equality and _in lists as well as
    // contains.
    if (value.description_exists is Optional.Present) {
      writer.name("description_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.description_exists)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description)
    }
    if (value.description_not is Optional.Present) {
      writer.name("description_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_not)
    }
    if (value.description_in is Optional.Present) {
      writer.name("description_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.description_in)
    }
    if (value.description_not_in is Optional.Present) {
      writer.name("description_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.description_not_in)
    }
    if (value.description_contains is Optional.Present) {
      writer.name("description_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_contains)
    }
    if (value.description_not_contains is Optional.Present) {
      writer.name("description_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_not_contains)
    }
    if (value.image_exists is Optional.Present) {
      writer.name("image_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.image_exists)
    }
    // Each OR element is another CfSeoNestedFilter, written as its own braced object or as null.
    // Nesting depth is limited only by how deeply the caller builds the filter.
    if (value.OR is Optional.Present) {
      writer.name("OR")
      CfSeoNestedFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.OR)
    }
    // AND uses the same recursive adapter chain as OR.
    if (value.AND is Optional.Present) {
      writer.name("AND")
      CfSeoNestedFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.AND)
    }
  }
}

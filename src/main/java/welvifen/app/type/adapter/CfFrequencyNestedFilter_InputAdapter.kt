/*
 * Serializes a CfFrequencyNestedFilter GraphQL input object into JSON for an Apollo request.
 * toJson writes a key only when its Optional field is Present, so Absent fields are left out and
 * Present(null) fields become explicit JSON nulls. The sys and contentfulMetadata values are
 * written by their own input adapters. The OR and AND lists recurse into this adapter for each
 * element. fromJson always throws, because the type is used only as request input.
 */
package welvifen.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import welvifen.app.type.CfFrequencyNestedFilter

/**
 * Holds no state, so one instance handles both the top-level object and each nested OR/AND
 * element.
 */
object CfFrequencyNestedFilter_InputAdapter : Adapter<CfFrequencyNestedFilter> {
  /**
   * Fails without reading anything, because this input type is never decoded from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CfFrequencyNestedFilter {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits only name/value pairs inside an object that the caller has already opened; the obj()
   * wrapper does this for nested list elements. An all-Absent value adds no keys.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CfFrequencyNestedFilter,
  ) {
    // obj() puts the nested filter in braces, nullable() allows Present(null) to write "sys":null,
    // and present() unwraps the Optional before writing.
    if (value.sys is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("sys")
      welvifen.app.type.adapter.SysFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sys)
    }
    if (value.contentfulMetadata is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("contentfulMetadata")
      welvifen.app.type.adapter.ContentfulMetadataFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.contentfulMetadata)
    }
    // title keys use the usual set: _exists with a Boolean, plus equals, not-equals, in/not-in
    // lists and contains/not-contains, all with String values.
    if (value.title_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("title_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.title_exists)
    }
    if (value.title is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.title_not is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("title_not")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not)
    }
    if (value.title_in is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("title_in")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.title_in)
    }
    if (value.title_not_in is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("title_not_in")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.title_not_in)
    }
    if (value.title_contains is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("title_contains")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_contains)
    }
    if (value.title_not_contains is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("title_not_contains")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not_contains)
    }
    if (value.frequency_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("frequency_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.frequency_exists)
    }
    // frequency is written as a plain nullable String here. For example, Present("weekly") writes
    // "frequency":"weekly".
    if (value.frequency is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("frequency")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.frequency)
    }
    if (value.frequency_not is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("frequency_not")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.frequency_not)
    }
    // Null elements are kept. Present(listOf("a", null)) writes "frequency_in":["a",null], and
    // Present(null) writes "frequency_in":null.
    if (value.frequency_in is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("frequency_in")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.frequency_in)
    }
    if (value.frequency_not_in is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("frequency_not_in")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.frequency_not_in)
    }
    if (value.frequency_contains is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("frequency_contains")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.frequency_contains)
    }
    if (value.frequency_not_contains is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("frequency_not_contains")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.frequency_not_contains)
    }
    // Elements are written recursively by this adapter, each in its own braces, and null elements
    // are written as null. For example, OR = Present(listOf(f)) writes "OR":[{…f's keys…}].
    if (value.OR is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("OR")
      welvifen.app.type.adapter.CfFrequencyNestedFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    // Same shape as OR, written after it when both are Present.
    if (value.AND is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("AND")
      welvifen.app.type.adapter.CfFrequencyNestedFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
  }
}

/*
 * Serializes a body multi-type filter into GraphQL input JSON, writing a key for each field that
 * is Optional.Present and skipping absent ones. It covers the sys and contentfulMetadata
 * sub-filters, a set of title tests, and OR and AND lists that recurse through this same object;
 * reading is refused.
 */
package welvifen.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional.Present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import java.io.IOException
import welvifen.app.type.CfbodyMultiTypeNestedFilter

// Input-only adapter: writes each present filter field, reading is not supported.
public object CfbodyMultiTypeNestedFilter_InputAdapter : Adapter<CfbodyMultiTypeNestedFilter> {
  /**
   * Throws IllegalStateException through error(), so this type can never be produced from a
   * response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = error("Input type used in output position")

  /**
   * Writes bare name/value pairs and relies on an enclosing object already being open, for
   * instance one opened by obj().
   */
  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CfbodyMultiTypeNestedFilter,
  ) {
    if (value.sys is Present) {
      writer.name("sys")
      SysFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sys)
    }
    if (value.contentfulMetadata is Present) {
      writer.name("contentfulMetadata")
      ContentfulMetadataFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.contentfulMetadata)
    }
    // title_exists takes a nullable Boolean, so Present(null) writes "title_exists":null, while
    // Absent writes nothing.
    if (value.title_exists is Present) {
      writer.name("title_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.title_exists)
    }
    if (value.title is Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.title_not is Present) {
      writer.name("title_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not)
    }
    // title_in and title_not_in accept a null list or null elements, so Present(listOf("x", null))
    // writes ["x",null].
    if (value.title_in is Present) {
      writer.name("title_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.title_in)
    }
    if (value.title_not_in is Present) {
      writer.name("title_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.title_not_in)
    }
    if (value.title_contains is Present) {
      writer.name("title_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_contains)
    }
    if (value.title_not_contains is Present) {
      writer.name("title_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not_contains)
    }
    // Nested filters recurse through this adapter, with obj() wrapping each one in braces; a null
    // list or a null element is written as JSON null.
    if (value.OR is Present) {
      writer.name("OR")
      this.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    if (value.AND is Present) {
      writer.name("AND")
      this.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
  }
}

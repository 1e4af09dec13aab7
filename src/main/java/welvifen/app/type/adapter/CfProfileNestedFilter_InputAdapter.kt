/*
 * Serializes a profile filter input into GraphQL request JSON, one key per field the caller has
 * set. Each field is an Optional: Absent fields are skipped entirely, and Present ones are written
 * under their schema name through a chain of Apollo adapters. Scalar fields use the nullable
 * boolean and string adapters, and list fields wrap those in list adapters. Nested objects
 * delegate to SysFilter_InputAdapter and ContentfulMetadataFilter_InputAdapter. OR and AND recurse
 * back into this same adapter, so filters can nest to any depth.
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
import welvifen.app.type.CfProfileNestedFilter

/**
 * A stateless singleton. It holds no fields, so a single instance can serve every request and
 * thread.
 */
public object CfProfileNestedFilter_InputAdapter : Adapter<CfProfileNestedFilter> {
  /**
   * Input types are only ever sent to the server and never read back. Any attempt to decode one
   * fails immediately with IllegalStateException rather than returning a partly built filter.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CfProfileNestedFilter
      = throw IllegalStateException("Input type used in output position")

  /**
   * Writes only name/value pairs and never opens or closes braces, so the writer must already be
   * inside a JSON object. When this adapter is nested, the obj() wrapper at the call site opens
   * that object.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CfProfileNestedFilter,
  ) {
    // The Present check is what separates "leave out" from "send null". For example, sys =
    // Optional.Absent writes nothing, while sys = Optional.Present(null) writes "sys": null.
    if (value.sys is Optional.Present) {
      writer.name("sys")
      // The chain reads inside-out. present() unwraps the Optional, nullable() writes null or
      // passes on a non-null value, and obj() surrounds SysFilter_InputAdapter's pairs with
      // braces.
      SysFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.sys)
    }
    if (value.contentfulMetadata is Optional.Present) {
      writer.name("contentfulMetadata")
      ContentfulMetadataFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.contentfulMetadata)
    }
    // The _exists flags are written as JSON true, false or null, depending on the Boolean? inside
    // the Present wrapper.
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
    // list() writes a JSON array, and the outer nullable() lets the whole list be null. Elements
    // go through NullableStringAdapter, so Present(listOf("a", null)) becomes "title_in": ["a",
    // null].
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
    if (value.slug_exists is Optional.Present) {
      writer.name("slug_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.slug_exists)
    }
    if (value.slug is Optional.Present) {
      writer.name("slug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.slug)
    }
    if (value.slug_not is Optional.Present) {
      writer.name("slug_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.slug_not)
    }
    if (value.slug_in is Optional.Present) {
      writer.name("slug_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.slug_in)
    }
    if (value.slug_not_in is Optional.Present) {
      writer.name("slug_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.slug_not_in)
    }
    if (value.slug_contains is Optional.Present) {
      writer.name("slug_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.slug_contains)
    }
    if (value.slug_not_contains is Optional.Present) {
      writer.name("slug_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.slug_not_contains)
    }
    // For image, background, backgroundMobile, bodyCollection and seo, this filter carries only
    // existence flags and no value comparisons.
    if (value.image_exists is Optional.Present) {
      writer.name("image_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.image_exists)
    }
    if (value.background_exists is Optional.Present) {
      writer.name("background_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.background_exists)
    }
    if (value.backgroundMobile_exists is Optional.Present) {
      writer.name("backgroundMobile_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.backgroundMobile_exists)
    }
    // Description offers exists and (not_)contains here, with no equality or _in variants.
    if (value.description_exists is Optional.Present) {
      writer.name("description_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.description_exists)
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
    if (value.isCreator_exists is Optional.Present) {
      writer.name("isCreator_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isCreator_exists)
    }
    if (value.isCreator is Optional.Present) {
      writer.name("isCreator")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isCreator)
    }
    if (value.isCreator_not is Optional.Present) {
      writer.name("isCreator_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isCreator_not)
    }
    if (value.toolsAbbreviation_exists is Optional.Present) {
      writer.name("toolsAbbreviation_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.toolsAbbreviation_exists)
    }
    if (value.toolsAbbreviation is Optional.Present) {
      writer.name("toolsAbbreviation")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.toolsAbbreviation)
    }
    if (value.toolsAbbreviation_not is Optional.Present) {
      writer.name("toolsAbbreviation_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.toolsAbbreviation_not)
    }
    if (value.toolsAbbreviation_in is Optional.Present) {
      writer.name("toolsAbbreviation_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.toolsAbbreviation_in)
    }
    if (value.toolsAbbreviation_not_in is Optional.Present) {
      writer.name("toolsAbbreviation_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.toolsAbbreviation_not_in)
    }
    if (value.toolsAbbreviation_contains is Optional.Present) {
      writer.name("toolsAbbreviation_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.toolsAbbreviation_contains)
    }
    if (value.toolsAbbreviation_not_contains is Optional.Present) {
      writer.name("toolsAbbreviation_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.toolsAbbreviation_not_contains)
    }
    if (value.bodyCollection_exists is Optional.Present) {
      writer.name("bodyCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.bodyCollection_exists)
    }
    if (value.seo_exists is Optional.Present) {
      writer.name("seo_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.seo_exists)
    }
    // OR recurses through this same adapter, and each element is wrapped in obj() and nullable().
    // For example, Present(listOf(a, null)) writes "OR": [{...a's keys...}, null], and a's own OR
    // or AND nest one level deeper. Recursion ends where the inner filters leave OR and AND
    // Absent.
    if (value.OR is Optional.Present) {
      writer.name("OR")
      CfProfileNestedFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.OR)
    }
    // Same recursive shape as OR, written after it because the checks run in sequence.
    if (value.AND is Optional.Present) {
      writer.name("AND")
      CfProfileNestedFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.AND)
    }
  }
}

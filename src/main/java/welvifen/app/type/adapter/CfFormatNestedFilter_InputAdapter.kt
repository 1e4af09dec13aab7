/*
 * Serializes a CfFormatNestedFilter GraphQL input object into JSON for an Apollo request, one key
 * per filter field. For each field, toJson checks whether the Optional is Present and only then
 * writes the key and its value. So Optional.Absent fields are left out, and Present(null) fields
 * are sent as explicit nulls. Each value goes through an Apollo adapter chain: present() unwraps
 * the Optional, nullable() writes null or hands off, list() writes a JSON array, and obj() wraps
 * the nested object in braces. The OR and AND lists reuse this same adapter, so nested filters are
 * written by recursion. Reading is not supported, and fromJson fails on any call.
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
import welvifen.app.type.CfFormatNestedFilter

/**
 * Holds no state, so the single instance serves every top-level call and every recursive OR/AND
 * element alike.
 */
object CfFormatNestedFilter_InputAdapter : Adapter<CfFormatNestedFilter> {
  /**
   * Always throws before touching the reader, whatever it contains, because this type is only ever
   * written into requests and never parsed from responses.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CfFormatNestedFilter {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only name/value pairs and never opens or closes braces itself, so the writer must
   * already be inside an object; for OR/AND elements the obj() wrapper does this. Keys come out in
   * the fixed order of the checks below. A value with every field Absent produces no keys at all,
   * which gives {} once wrapped.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CfFormatNestedFilter,
  ) {
    // For example, sys = Present(s) writes "sys": followed by s inside braces, as written by
    // SysFilter_InputAdapter. Present(null) writes "sys":null, and Absent writes nothing.
    if (value.sys is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("sys")
      welvifen.app.type.adapter.SysFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sys)
    }
    // Same pattern as sys, with the nested object written by ContentfulMetadataFilter_InputAdapter
    // instead.
    if (value.contentfulMetadata is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("contentfulMetadata")
      welvifen.app.type.adapter.ContentfulMetadataFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.contentfulMetadata)
    }
    // Each _exists key takes a nullable Boolean. Present(false) is still written as false rather
    // than dropped, because only the Optional wrapper decides whether the key appears.
    if (value.title_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("title_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.title_exists)
    }
    // For example, title = Present("News") writes "title":"News", and Absent leaves the key out.
    if (value.title is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.title_not is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("title_not")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not)
    }
    // The list chain accepts both a null list and null elements. Present(listOf("a", null)) writes
    // "title_in":["a",null], and Present(null) writes "title_in":null.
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
    // The slug keys repeat the title pattern exactly: exists, equals, not-equals, in/not-in lists,
    // and contains/not-contains.
    if (value.slug_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("slug_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.slug_exists)
    }
    if (value.slug is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("slug")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug)
    }
    if (value.slug_not is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("slug_not")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_not)
    }
    if (value.slug_in is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("slug_in")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.slug_in)
    }
    if (value.slug_not_in is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("slug_not_in")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.slug_not_in)
    }
    if (value.slug_contains is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("slug_contains")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_contains)
    }
    if (value.slug_not_contains is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("slug_not_contains")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_not_contains)
    }
    // The bmId keys follow the same seven-key string pattern, all with String values.
    if (value.bmId_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("bmId_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.bmId_exists)
    }
    if (value.bmId is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("bmId")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId)
    }
    if (value.bmId_not is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("bmId_not")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId_not)
    }
    if (value.bmId_in is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("bmId_in")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.bmId_in)
    }
    if (value.bmId_not_in is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("bmId_not_in")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.bmId_not_in)
    }
    if (value.bmId_contains is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("bmId_contains")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId_contains)
    }
    if (value.bmId_not_contains is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("bmId_not_contains")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId_not_contains)
    }
    // For siblingsCollection the only key is _exists; no value comparisons are written for it. The
    // same holds for creatorsCollection, showsCollection, image, background, backgroundMobile,
    // bodyCollection and seo below.
    if (value.siblingsCollection_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("siblingsCollection_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.siblingsCollection_exists)
    }
    // siblingShortName gets the full string set again, including the list-valued _in and _not_in
    // keys.
    if (value.siblingShortName_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("siblingShortName_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.siblingShortName_exists)
    }
    if (value.siblingShortName is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("siblingShortName")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siblingShortName)
    }
    if (value.siblingShortName_not is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("siblingShortName_not")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siblingShortName_not)
    }
    if (value.siblingShortName_in is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("siblingShortName_in")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.siblingShortName_in)
    }
    if (value.siblingShortName_not_in is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("siblingShortName_not_in")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.siblingShortName_not_in)
    }
    if (value.siblingShortName_contains is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("siblingShortName_contains")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siblingShortName_contains)
    }
    if (value.siblingShortName_not_contains is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("siblingShortName_not_contains")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siblingShortName_not_contains)
    }
    if (value.creatorsCollection_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("creatorsCollection_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.creatorsCollection_exists)
    }
    if (value.showsCollection_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("showsCollection_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.showsCollection_exists)
    }
    if (value.image_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("image_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.image_exists)
    }
    if (value.background_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("background_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.background_exists)
    }
    if (value.backgroundMobile_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("backgroundMobile_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.backgroundMobile_exists)
    }
    if (value.description_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("description_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.description_exists)
    }
    // description has only _exists and contains/not_contains keys, with no equality or in-list
    // keys.
    if (value.description_contains is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("description_contains")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description_contains)
    }
    if (value.description_not_contains is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("description_not_contains")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description_not_contains)
    }
    if (value.bodyCollection_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("bodyCollection_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.bodyCollection_exists)
    }
    if (value.seo_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("seo_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.seo_exists)
    }
    if (value.isIndexed_exists is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("isIndexed_exists")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isIndexed_exists)
    }
    // isIndexed and isIndexed_not carry Boolean values, not strings. Present(false) writes
    // "isIndexed":false.
    if (value.isIndexed is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("isIndexed")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isIndexed)
    }
    if (value.isIndexed_not is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("isIndexed_not")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isIndexed_not)
    }
    // Each list element is written by this same adapter wrapped in obj(), so it gets its own
    // braces and may hold further OR/AND lists. Nesting depth follows the value's own structure.
    // For example, OR = Present(listOf(a, null)) writes "OR":[{…a's keys…},null].
    if (value.OR is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("OR")
      welvifen.app.type.adapter.CfFormatNestedFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    // Same shape as OR. When both are Present, both keys are written, OR first and then AND.
    if (value.AND is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("AND")
      welvifen.app.type.adapter.CfFormatNestedFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
  }
}

/*
 * Turns a show filter into GraphQL variables JSON, one field at a time, and cannot read one back,
 * since the type only goes from client to server. toJson writes a name/value pair for each field
 * whose Optional is Present and skips the Absent ones, so the server sees only the criteria the
 * caller set. The nested sys and metadata filters are handed to their own input adapters, and the
 * OR and AND lists call back into this same adapter. toJson writes no enclosing braces itself, so
 * it must run inside an object that the caller or an obj() wrapper has already opened.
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
import welvifen.app.type.CfShowNestedFilter

/**
 * A singleton with no state of its own; each call works only on the writer and the value passed
 * in.
 */
object CfShowNestedFilter_InputAdapter : Adapter<CfShowNestedFilter> {
  /**
   * Reading this type from a response is not supported, so any call fails at once with
   * IllegalStateException instead of returning a partial filter.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CfShowNestedFilter {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys are written in a fixed order. Each block tests for Present first because an Absent field
   * must be left out of the JSON entirely, while Present(null) must still send an explicit null.
   * Without the test, every field would be sent or that difference would be lost.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CfShowNestedFilter) {
    // obj() opens and closes a JSON object around the name/value pairs that SysFilter_InputAdapter
    // writes. nullable() writes null for Present(null), and present() unwraps the Optional before
    // the inner value is passed on.
    if (value.sys is Optional.Present) {
      writer.name("sys")
      SysFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.sys)
    }
    if (value.contentfulMetadata is Optional.Present) {
      writer.name("contentfulMetadata")
      ContentfulMetadataFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.contentfulMetadata)
    }
    // The _exists flags go out as plain JSON true, false or null, so Present(true) gives
    // "title_exists": true.
    if (value.title_exists is Optional.Present) {
      writer.name("title_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.title_exists)
    }
    // For title, Present("News") gives "title": "News", Present(null) gives "title": null, and
    // Absent writes nothing.
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.title)
    }
    if (value.title_not is Optional.Present) {
      writer.name("title_not")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.title_not)
    }
    // The _in and _not_in lists are written as JSON arrays. The outer nullable() lets the whole
    // list be null, and each entry goes through NullableStringAdapter, so Present(listOf("a",
    // null)) becomes ["a", null].
    if (value.title_in is Optional.Present) {
      writer.name("title_in")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.title_in)
    }
    if (value.title_not_in is Optional.Present) {
      writer.name("title_not_in")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.title_not_in)
    }
    if (value.title_contains is Optional.Present) {
      writer.name("title_contains")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.title_contains)
    }
    if (value.title_not_contains is Optional.Present) {
      writer.name("title_not_contains")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.title_not_contains)
    }
    if (value.slug_exists is Optional.Present) {
      writer.name("slug_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.slug_exists)
    }
    if (value.slug is Optional.Present) {
      writer.name("slug")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.slug)
    }
    if (value.slug_not is Optional.Present) {
      writer.name("slug_not")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.slug_not)
    }
    if (value.slug_in is Optional.Present) {
      writer.name("slug_in")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.slug_in)
    }
    if (value.slug_not_in is Optional.Present) {
      writer.name("slug_not_in")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.slug_not_in)
    }
    if (value.slug_contains is Optional.Present) {
      writer.name("slug_contains")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.slug_contains)
    }
    if (value.slug_not_contains is Optional.Present) {
      writer.name("slug_not_contains")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.slug_not_contains)
    }
    // bmId gets the same set of operators as title and slug: existence, equality, negation, in,
    // not in, contains and not contains.
    if (value.bmId_exists is Optional.Present) {
      writer.name("bmId_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.bmId_exists)
    }
    if (value.bmId is Optional.Present) {
      writer.name("bmId")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.bmId)
    }
    if (value.bmId_not is Optional.Present) {
      writer.name("bmId_not")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.bmId_not)
    }
    if (value.bmId_in is Optional.Present) {
      writer.name("bmId_in")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.bmId_in)
    }
    if (value.bmId_not_in is Optional.Present) {
      writer.name("bmId_not_in")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.bmId_not_in)
    }
    if (value.bmId_contains is Optional.Present) {
      writer.name("bmId_contains")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.bmId_contains)
    }
    if (value.bmId_not_contains is Optional.Present) {
      writer.name("bmId_not_contains")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.bmId_not_contains)
    }
    if (value.station_exists is Optional.Present) {
      writer.name("station_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.station_exists)
    }
    // Hosts, siblings, cover and the image fields get only an existence flag here and no value
    // comparison.
    if (value.hostsCollection_exists is Optional.Present) {
      writer.name("hostsCollection_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.hostsCollection_exists)
    }
    if (value.siblingsCollection_exists is Optional.Present) {
      writer.name("siblingsCollection_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.siblingsCollection_exists)
    }
    if (value.siblingShortName_exists is Optional.Present) {
      writer.name("siblingShortName_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.siblingShortName_exists)
    }
    // siblingShortName again has the full set of string operators, written in the same order as
    // those of the fields above.
    if (value.siblingShortName is Optional.Present) {
      writer.name("siblingShortName")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.siblingShortName)
    }
    if (value.siblingShortName_not is Optional.Present) {
      writer.name("siblingShortName_not")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.siblingShortName_not)
    }
    if (value.siblingShortName_in is Optional.Present) {
      writer.name("siblingShortName_in")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.siblingShortName_in)
    }
    if (value.siblingShortName_not_in is Optional.Present) {
      writer.name("siblingShortName_not_in")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.siblingShortName_not_in)
    }
    if (value.siblingShortName_contains is Optional.Present) {
      writer.name("siblingShortName_contains")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.siblingShortName_contains)
    }
    if (value.siblingShortName_not_contains is Optional.Present) {
      writer.name("siblingShortName_not_contains")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.siblingShortName_not_contains)
    }
    if (value.cover_exists is Optional.Present) {
      writer.name("cover_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.cover_exists)
    }
    if (value.backgroundImage_exists is Optional.Present) {
      writer.name("backgroundImage_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.backgroundImage_exists)
    }
    if (value.backgroundImageMobile_exists is Optional.Present) {
      writer.name("backgroundImageMobile_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.backgroundImageMobile_exists)
    }
    if (value.description_exists is Optional.Present) {
      writer.name("description_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.description_exists)
    }
    // Apart from its existence flag, description gets only contains and not_contains; no equality
    // or list operators are written for it.
    if (value.description_contains is Optional.Present) {
      writer.name("description_contains")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.description_contains)
    }
    if (value.description_not_contains is Optional.Present) {
      writer.name("description_not_contains")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.description_not_contains)
    }
    if (value.bodyCollection_exists is Optional.Present) {
      writer.name("bodyCollection_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.bodyCollection_exists)
    }
    if (value.seo_exists is Optional.Present) {
      writer.name("seo_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.seo_exists)
    }
    if (value.isIndexed_exists is Optional.Present) {
      writer.name("isIndexed_exists")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.isIndexed_exists)
    }
    // isIndexed gets boolean equality and negation, but no _in lists like the string fields have.
    if (value.isIndexed is Optional.Present) {
      writer.name("isIndexed")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.isIndexed)
    }
    if (value.isIndexed_not is Optional.Present) {
      writer.name("isIndexed_not")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.isIndexed_not)
    }
    // OR calls back into this adapter. Each list entry is wrapped in obj() so it gets its own
    // braces, entries may be null, and the list itself may be null. For example, OR with entries
    // {title: "A"} and {slug: "b"} writes "OR":[{"title":"A"},{"slug":"b"}]. Each level of nesting
    // adds one call frame.
    if (value.OR is Optional.Present) {
      writer.name("OR")
      CfShowNestedFilter_InputAdapter.obj().nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.OR)
    }
    // AND has the same shape as OR. Both lists are written last, after every scalar criterion at
    // this level.
    if (value.AND is Optional.Present) {
      writer.name("AND")
      CfShowNestedFilter_InputAdapter.obj().nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.AND)
    }
  }
}

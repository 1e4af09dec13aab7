/*
 * Turns a CardTeaserFilter input value into the JSON object sent as a GraphQL variable, and
 * refuses to work in the other direction. toJson walks the filter's fields in a fixed order and
 * writes a key only for fields wrapped in Optional.Present, handing each value to a scalar, list
 * or nested-object adapter. The nested filters for link, sys and contentfulMetadata go to their
 * own input adapters, while OR and AND feed lists of CardTeaserFilter back into this same adapter.
 * Only name/value pairs are written here, so the enclosing JSON object must already be open.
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

import welvifen.app.type.CardTeaserFilter

/**
 * This is a stateless singleton, so one instance serves every call and can be wrapped repeatedly
 * with obj(), list() and the other adapter combinators.
 */
object CardTeaserFilter_InputAdapter : Adapter<CardTeaserFilter> {
  /**
   * Reading is not supported: a filter only travels from the client to the server, so any attempt
   * to parse one fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CardTeaserFilter {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys appear in the same order as the checks below. A filter whose fields are all Absent writes
   * no keys, which leaves an empty object once the caller closes it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CardTeaserFilter) {
    // Absent fields are skipped entirely rather than written as null. Optional.Present(null) still
    // writes "link": null, so a missing key and an explicit null stay distinct.
    if (value.link is Optional.Present) {
      writer.name("link")
      // present() unwraps the Optional, nullable() lets a null through as JSON null, and obj()
      // opens and closes a nested object around the CfLinkNestedFilter fields.
      CfLinkNestedFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.link)
    }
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
    // The _exists keys take a Boolean. For example, title_exists = Present(true) writes
    // "title_exists": true, and Present(false) writes false rather than dropping the key.
    if (value.title_exists is Optional.Present) {
      writer.name("title_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.title_exists)
    }
    // The plain, _not, _contains and _not_contains keys each write a single string. For example,
    // title = Present("News") with title_not Absent produces only "title": "News".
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
    // The _in and _not_in keys write a JSON array, and list() passes each element through
    // NullableStringAdapter. Present(listOf("a", null)) becomes ["a", null], while Present(null)
    // writes null instead of an array.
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
    if (value.appTitle_exists is Optional.Present) {
      writer.name("appTitle_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.appTitle_exists)
    }
    if (value.appTitle is Optional.Present) {
      writer.name("appTitle")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appTitle)
    }
    if (value.appTitle_not is Optional.Present) {
      writer.name("appTitle_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appTitle_not)
    }
    if (value.appTitle_in is Optional.Present) {
      writer.name("appTitle_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.appTitle_in)
    }
    if (value.appTitle_not_in is Optional.Present) {
      writer.name("appTitle_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.appTitle_not_in)
    }
    if (value.appTitle_contains is Optional.Present) {
      writer.name("appTitle_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appTitle_contains)
    }
    if (value.appTitle_not_contains is Optional.Present) {
      writer.name("appTitle_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appTitle_not_contains)
    }
    if (value.overlineText_exists is Optional.Present) {
      writer.name("overlineText_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.overlineText_exists)
    }
    if (value.overlineText is Optional.Present) {
      writer.name("overlineText")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.overlineText)
    }
    if (value.overlineText_not is Optional.Present) {
      writer.name("overlineText_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.overlineText_not)
    }
    if (value.overlineText_in is Optional.Present) {
      writer.name("overlineText_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.overlineText_in)
    }
    if (value.overlineText_not_in is Optional.Present) {
      writer.name("overlineText_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.overlineText_not_in)
    }
    if (value.overlineText_contains is Optional.Present) {
      writer.name("overlineText_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.overlineText_contains)
    }
    if (value.overlineText_not_contains is Optional.Present) {
      writer.name("overlineText_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.overlineText_not_contains)
    }
    // For description there are only exists, contains and not_contains keys, with no equality or
    // _in variants, unlike appDescription below.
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
    if (value.appDescription_exists is Optional.Present) {
      writer.name("appDescription_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.appDescription_exists)
    }
    if (value.appDescription is Optional.Present) {
      writer.name("appDescription")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appDescription)
    }
    if (value.appDescription_not is Optional.Present) {
      writer.name("appDescription_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appDescription_not)
    }
    if (value.appDescription_in is Optional.Present) {
      writer.name("appDescription_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.appDescription_in)
    }
    if (value.appDescription_not_in is Optional.Present) {
      writer.name("appDescription_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.appDescription_not_in)
    }
    if (value.appDescription_contains is Optional.Present) {
      writer.name("appDescription_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appDescription_contains)
    }
    if (value.appDescription_not_contains is Optional.Present) {
      writer.name("appDescription_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appDescription_not_contains)
    }
    // image and link are filtered here only on whether they exist; the detailed link condition is
    // the nested object written at the top.
    if (value.image_exists is Optional.Present) {
      writer.name("image_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.image_exists)
    }
    if (value.link_exists is Optional.Present) {
      writer.name("link_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.link_exists)
    }
    // OR and AND hold lists of sub-filters, written by recursing into this adapter, so each
    // element becomes a nested object that holds only its own Present fields.
    if (value.OR is Optional.Present) {
      writer.name("OR")
      // Read the chain from the inside out: obj() wraps one element as an object, the first
      // nullable() allows null elements, list() writes the array, and the second nullable() allows
      // a null list. For example, OR = Present(listOf(f1, f2)) with f1.title = Present("A") and
      // f2.title = Present("B") writes "OR": [{"title": "A"}, {"title": "B"}]. The recursion goes
      // as deep as the filter value is nested.
      CardTeaserFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.OR)
    }
    // AND uses the same recursive chain as OR. Both can be present together, and each is written
    // under its own key.
    if (value.AND is Optional.Present) {
      writer.name("AND")
      CardTeaserFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.AND)
    }
  }
}

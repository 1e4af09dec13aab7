/*
 * Serializes a ShowFilter into the JSON body of a GraphQL request, one property at a time, and
 * refuses to read one back. toJson checks each property in a fixed order and writes a name/value
 * pair only when that property is Optional.Present. An absent property leaves no key, while a
 * present null is written as JSON null. Scalar properties go through the library's nullable
 * Boolean and String adapters, list properties through list() wrappers, and nested filters through
 * their own input adapters wrapped with obj(). The OR and AND lists reuse this same object, so a
 * whole filter tree is written by recursion.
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
import welvifen.app.type.ShowFilter

/**
 * As an object it holds no state; each call works only on the writer and value passed in, so it
 * can be shared freely between calls.
 */
public object ShowFilter_InputAdapter : Adapter<ShowFilter> {
  /**
   * Reading always fails: any attempt to decode a ShowFilter from a response ends in
   * IllegalStateException instead of a partial value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShowFilter {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only the name/value pairs, with no beginObject or endObject of its own, so the caller
   * must already have opened the enclosing JSON object; the obj() wrapper used for nested and
   * recursive values provides that. Example: with title = Optional.Present("News"), slug =
   * Optional.Present(null) and every other property Absent, the output inside the object is
   * "title":"News","slug":null.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ShowFilter
  ) {
    // The Present check decides whether the key appears at all; present() below then unwraps the
    // Optional to reach the inner value.
    if (value.station is Optional.Present) {
      writer.name("station")
      // The chain reads inside out: obj() writes the nested filter as its own JSON object,
      // nullable() lets a present null be written as null instead of an object, and present()
      // accepts the Optional wrapper.
      CfStationNestedFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.station)
    }
    if (value.hosts is Optional.Present) {
      writer.name("hosts")
      CfProfileNestedFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.hosts)
    }
    if (value.siblings is Optional.Present) {
      writer.name("siblings")
      CfShowNestedFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.siblings)
    }
    // Every nested filter property from station through contentfulMetadata follows this pattern,
    // each handed to the adapter for its own filter type.
    if (value.body is Optional.Present) {
      writer.name("body")
      CfbodyMultiTypeNestedFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.body)
    }
    if (value.seo is Optional.Present) {
      writer.name("seo")
      CfSeoNestedFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.seo)
    }
    // The nested sys filter is written entirely by SysFilter_InputAdapter, so keys inside it are
    // controlled there, not here.
    if (value.sys is Optional.Present) {
      writer.name("sys")
      SysFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.sys)
    }
    if (value.contentfulMetadata is Optional.Present) {
      writer.name("contentfulMetadata")
      ContentfulMetadataFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.contentfulMetadata)
    }
    // The _exists flags are Booleans; a present false is written as false, which the server
    // receives differently from an omitted key.
    if (value.title_exists is Optional.Present) {
      writer.name("title_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.title_exists)
    }
    // The equality, negation and contains variants of title each take a single nullable string.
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
    // The _in and _not_in variants send an array: list() writes each element through
    // NullableStringAdapter, so null elements become JSON null, and the outer nullable() allows
    // the whole list to be null.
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
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_contains)
    }
    if (value.title_not_contains is Optional.Present) {
      writer.name("title_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_not_contains)
    }
    // The slug group repeats the title group exactly: exists flag, equality, negation, in, not in,
    // contains and not contains, in that order.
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
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.slug_contains)
    }
    if (value.slug_not_contains is Optional.Present) {
      writer.name("slug_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.slug_not_contains)
    }
    // The bmId group follows the same seven-key pattern as title and slug.
    if (value.bmId_exists is Optional.Present) {
      writer.name("bmId_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.bmId_exists)
    }
    if (value.bmId is Optional.Present) {
      writer.name("bmId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.bmId)
    }
    if (value.bmId_not is Optional.Present) {
      writer.name("bmId_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.bmId_not)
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
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.bmId_contains)
    }
    if (value.bmId_not_contains is Optional.Present) {
      writer.name("bmId_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.bmId_not_contains)
    }
    // These Boolean flags are written independently of the nested station, hosts and siblings
    // filters above, so a nested filter and its flag can both appear in the same output.
    if (value.station_exists is Optional.Present) {
      writer.name("station_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.station_exists)
    }
    if (value.hostsCollection_exists is Optional.Present) {
      writer.name("hostsCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.hostsCollection_exists)
    }
    if (value.siblingsCollection_exists is Optional.Present) {
      writer.name("siblingsCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingsCollection_exists)
    }
    // The siblingShortName group repeats the seven-key string pattern.
    if (value.siblingShortName_exists is Optional.Present) {
      writer.name("siblingShortName_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingShortName_exists)
    }
    if (value.siblingShortName is Optional.Present) {
      writer.name("siblingShortName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingShortName)
    }
    if (value.siblingShortName_not is Optional.Present) {
      writer.name("siblingShortName_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingShortName_not)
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
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingShortName_contains)
    }
    if (value.siblingShortName_not_contains is Optional.Present) {
      writer.name("siblingShortName_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingShortName_not_contains)
    }
    if (value.cover_exists is Optional.Present) {
      writer.name("cover_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.cover_exists)
    }
    if (value.backgroundImage_exists is Optional.Present) {
      writer.name("backgroundImage_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.backgroundImage_exists)
    }
    if (value.backgroundImageMobile_exists is Optional.Present) {
      writer.name("backgroundImageMobile_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.backgroundImageMobile_exists)
    }
    if (value.description_exists is Optional.Present) {
      writer.name("description_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.description_exists)
    }
    // For description, only exists, contains and not contains are written; there are no equality
    // or _in keys for it.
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
    if (value.isIndexed_exists is Optional.Present) {
      writer.name("isIndexed_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isIndexed_exists)
    }
    // isIndexed and isIndexed_not carry Boolean values rather than strings, so only these two
    // comparisons are written for it besides isIndexed_exists.
    if (value.isIndexed is Optional.Present) {
      writer.name("isIndexed")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isIndexed)
    }
    if (value.isIndexed_not is Optional.Present) {
      writer.name("isIndexed_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isIndexed_not)
    }
    // OR and AND are written last, after every plain key of this level.
    if (value.OR is Optional.Present) {
      writer.name("OR")
      // Each element is a whole ShowFilter, written by this same toJson inside its own object via
      // obj(). Recursion depth equals the nesting depth of the filter tree, and a null element is
      // written as JSON null.
      ShowFilter_InputAdapter.obj().nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.OR)
    }
    // AND uses the same chain as OR; the two lists are checked separately, so both can appear in
    // one object.
    if (value.AND is Optional.Present) {
      writer.name("AND")
      ShowFilter_InputAdapter.obj().nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.AND)
    }
  }
}

/*
 * Turns a PodcastFilter into GraphQL input JSON for the Apollo client, writing one key for each
 * field that was explicitly set. Each field check sends a present value through an adapter chain.
 * Nested filter objects go through their own input adapters wrapped in obj(), single conditions
 * through the nullable Boolean or String adapters, and list conditions through list adapters. The
 * OR and AND keys recurse back into this same object, so a filter tree is written depth first.
 * Reading JSON back into a PodcastFilter is not supported and fails at once.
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
import welvifen.app.type.PodcastFilter

/**
 * Implements only the write half of Adapter. The caller must already have opened the enclosing
 * JSON object, because toJson writes names and values but no braces of its own.
 */
object PodcastFilter_InputAdapter : Adapter<PodcastFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PodcastFilter {
    // A filter is never read from a response, so any attempt to parse one throws
    // IllegalStateException instead of returning a value.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys are written in the fixed order of the checks below, not in the order the fields were set.
   * A filter whose fields are all Absent writes no keys at all.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PodcastFilter,
  ) {
    // Absent and Present(null) differ here: Absent skips the key entirely, while Present(null)
    // writes "creators": null through the nullable() layer.
    if (value.creators is Optional.Present) {
      writer.name("creators")
      // obj() wraps the nested adapter so that it opens and closes its own JSON object, nullable()
      // writes null for a null payload, and present() unwraps the Optional.Present before passing
      // the value on.
      CfProfileNestedFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.creators as Optional.Present)
    }
    if (value.body is Optional.Present) {
      writer.name("body")
      CfbodyMultiTypeNestedFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.body as Optional.Present)
    }
    if (value.seo is Optional.Present) {
      writer.name("seo")
      CfSeoNestedFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.seo as Optional.Present)
    }
    if (value.sys is Optional.Present) {
      writer.name("sys")
      SysFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.sys as Optional.Present)
    }
    if (value.contentfulMetadata is Optional.Present) {
      writer.name("contentfulMetadata")
      ContentfulMetadataFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.contentfulMetadata as Optional.Present)
    }
    // Single conditions skip obj() because they write a bare value, so title_exists =
    // Present(true) becomes "title_exists": true.
    if (value.title_exists is Optional.Present) {
      writer.name("title_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.title_exists as Optional.Present)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title as Optional.Present)
    }
    if (value.title_not is Optional.Present) {
      writer.name("title_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_not as Optional.Present)
    }
    if (value.title_in is Optional.Present) {
      writer.name("title_in")
      // Both the list and its elements may be null: Present(listOf("a", null)) writes ["a", null],
      // while Present(null) writes null instead of an array.
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.title_in as Optional.Present)
    }
    if (value.title_not_in is Optional.Present) {
      writer.name("title_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.title_not_in as Optional.Present)
    }
    if (value.title_contains is Optional.Present) {
      writer.name("title_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_contains as Optional.Present)
    }
    if (value.title_not_contains is Optional.Present) {
      writer.name("title_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_not_contains as Optional.Present)
    }
    if (value.slug_exists is Optional.Present) {
      writer.name("slug_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.slug_exists as Optional.Present)
    }
    if (value.slug is Optional.Present) {
      writer.name("slug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.slug as Optional.Present)
    }
    if (value.slug_not is Optional.Present) {
      writer.name("slug_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.slug_not as Optional.Present)
    }
    if (value.slug_in is Optional.Present) {
      writer.name("slug_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.slug_in as Optional.Present)
    }
    if (value.slug_not_in is Optional.Present) {
      writer.name("slug_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.slug_not_in as Optional.Present)
    }
    if (value.slug_contains is Optional.Present) {
      writer.name("slug_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.slug_contains as Optional.Present)
    }
    if (value.slug_not_contains is Optional.Present) {
      writer.name("slug_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.slug_not_contains as Optional.Present)
    }
    // The _exists checks for backgroundImage, backgroundImageMobile and cover have no matching
    // value conditions in this adapter, so only their presence can be sent as a condition.
    if (value.backgroundImage_exists is Optional.Present) {
      writer.name("backgroundImage_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.backgroundImage_exists as Optional.Present)
    }
    if (value.backgroundImageMobile_exists is Optional.Present) {
      writer.name("backgroundImageMobile_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.backgroundImageMobile_exists as Optional.Present)
    }
    if (value.cover_exists is Optional.Present) {
      writer.name("cover_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.cover_exists as Optional.Present)
    }
    if (value.creatorsCollection_exists is Optional.Present) {
      writer.name("creatorsCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.creatorsCollection_exists as Optional.Present)
    }
    // The rssFeedUrl group repeats the seven-key pattern used for title and slug: the _exists
    // flag, equality, negation, in-list, not-in-list, contains and not-contains.
    if (value.rssFeedUrl_exists is Optional.Present) {
      writer.name("rssFeedUrl_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.rssFeedUrl_exists as Optional.Present)
    }
    if (value.rssFeedUrl is Optional.Present) {
      writer.name("rssFeedUrl")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.rssFeedUrl as Optional.Present)
    }
    if (value.rssFeedUrl_not is Optional.Present) {
      writer.name("rssFeedUrl_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.rssFeedUrl_not as Optional.Present)
    }
    if (value.rssFeedUrl_in is Optional.Present) {
      writer.name("rssFeedUrl_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.rssFeedUrl_in as Optional.Present)
    }
    if (value.rssFeedUrl_not_in is Optional.Present) {
      writer.name("rssFeedUrl_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.rssFeedUrl_not_in as Optional.Present)
    }
    if (value.rssFeedUrl_contains is Optional.Present) {
      writer.name("rssFeedUrl_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.rssFeedUrl_contains as Optional.Present)
    }
    if (value.rssFeedUrl_not_contains is Optional.Present) {
      writer.name("rssFeedUrl_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.rssFeedUrl_not_contains as Optional.Present)
    }
    if (value.bodyCollection_exists is Optional.Present) {
      writer.name("bodyCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.bodyCollection_exists as Optional.Present)
    }
    if (value.seo_exists is Optional.Present) {
      writer.name("seo_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.seo_exists as Optional.Present)
    }
    // OR reuses this adapter for every element, each wrapped in obj(), so
    // Present(listOf(PodcastFilter(title = Present("x")))) writes "OR": [{"title": "x"}]. Nesting
    // and recursion depth follow the data, with no limit set in this code.
    if (value.OR is Optional.Present) {
      writer.name("OR")
      PodcastFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.OR as Optional.Present)
    }
    // AND is written exactly like OR, and a null element inside either list is written as null
    // rather than as an object.
    if (value.AND is Optional.Present) {
      writer.name("AND")
      PodcastFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.AND as Optional.Present)
    }
  }
}

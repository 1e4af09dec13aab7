/*
 * Serializes a PageFilter input value into GraphQL variables JSON for the Apollo Kotlin runtime,
 * and never reads one back. toJson walks the filter's fields in a fixed order. It writes a name
 * and value only for fields held as Optional.Present, so Absent fields leave no key at all. Scalar
 * fields go through the library's nullable Boolean and String adapters, and nested filter fields
 * are handed to their own input adapters. The OR and AND lists recurse into this same object, and
 * the CustomScalarAdapters instance is passed unchanged to every delegate.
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
import welvifen.app.type.PageFilter

/**
 * A stateless singleton, so one instance serves every serialization call, including the nested
 * calls made from the OR and AND branches below.
 */
internal object PageFilter_InputAdapter : Adapter<PageFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFilter {
    // Input types are only written as variables, so any attempt to parse a PageFilter from a
    // response fails at once with IllegalStateException instead of returning a partial object.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only name/value pairs into an object the caller has already opened. It calls neither
   * beginObject nor endObject, which is why every nested use, including the recursive ones, is
   * wrapped in obj().
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageFilter,
  ) {
    // The Present check must come before the write. The present() wrapper unwraps the Optional and
    // would throw on Absent, and skipping the name keeps an omitted field distinct from one sent
    // explicitly as null.
    if (value.parent is Optional.Present) {
      writer.name("parent")
      // The wrappers are read from the outside in: present() strips the Optional, nullable() lets
      // Optional.Present(null) write a literal null, and obj() opens and closes a JSON object
      // around the pairs the delegate writes.
      CfPageNestedFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.parent )
    }
    if (value.body is Optional.Present) {
      writer.name("body")
      CfbodyMultiTypeNestedFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.body )
    }
    if (value.seo is Optional.Present) {
      writer.name("seo")
      CfSeoNestedFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.seo )
    }
    if (value.sys is Optional.Present) {
      writer.name("sys")
      SysFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sys )
    }
    if (value.contentfulMetadata is Optional.Present) {
      writer.name("contentfulMetadata")
      ContentfulMetadataFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.contentfulMetadata )
    }
    if (value.title_exists is Optional.Present) {
      writer.name("title_exists")
      // A Present(true) value writes "title_exists":true, and Present(null) writes
      // "title_exists":null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.title_exists )
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      // Plain string comparisons need no nullable() wrapper, because NullableStringAdapter already
      // accepts a null String and writes JSON null for it.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title )
    }
    if (value.title_not is Optional.Present) {
      writer.name("title_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not )
    }
    if (value.title_in is Optional.Present) {
      writer.name("title_in")
      // The chain reads as Optional<List<String?>?>. With title_in = Optional.Present(listOf("a",
      // null)) the output is "title_in":["a",null], with Present(null) it is "title_in":null, and
      // with Absent nothing is written.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.title_in )
    }
    if (value.title_not_in is Optional.Present) {
      writer.name("title_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.title_not_in )
    }
    if (value.title_contains is Optional.Present) {
      writer.name("title_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_contains )
    }
    if (value.title_not_contains is Optional.Present) {
      writer.name("title_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not_contains )
    }
    if (value.slug_exists is Optional.Present) {
      writer.name("slug_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.slug_exists )
    }
    if (value.slug is Optional.Present) {
      writer.name("slug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug )
    }
    if (value.slug_not is Optional.Present) {
      writer.name("slug_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_not )
    }
    if (value.slug_in is Optional.Present) {
      writer.name("slug_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.slug_in )
    }
    if (value.slug_not_in is Optional.Present) {
      writer.name("slug_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.slug_not_in )
    }
    if (value.slug_contains is Optional.Present) {
      writer.name("slug_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_contains )
    }
    if (value.slug_not_contains is Optional.Present) {
      writer.name("slug_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_not_contains )
    }
    // Unlike parent above, parent_exists is a plain Boolean, so it can be sent without any nested
    // parent filter.
    if (value.parent_exists is Optional.Present) {
      writer.name("parent_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.parent_exists )
    }
    if (value.theme_exists is Optional.Present) {
      writer.name("theme_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.theme_exists )
    }
    if (value.theme is Optional.Present) {
      writer.name("theme")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.theme )
    }
    if (value.theme_not is Optional.Present) {
      writer.name("theme_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.theme_not )
    }
    if (value.theme_in is Optional.Present) {
      writer.name("theme_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.theme_in )
    }
    if (value.theme_not_in is Optional.Present) {
      writer.name("theme_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.theme_not_in )
    }
    if (value.theme_contains is Optional.Present) {
      writer.name("theme_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.theme_contains )
    }
    if (value.theme_not_contains is Optional.Present) {
      writer.name("theme_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.theme_not_contains )
    }
    // Each of the three hasInvertedThemeColor fields goes through NullableBooleanAdapter on its
    // own. Nothing here checks that they agree with one another, so contradictory combinations are
    // written as given.
    if (value.hasInvertedThemeColor_exists is Optional.Present) {
      writer.name("hasInvertedThemeColor_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasInvertedThemeColor_exists )
    }
    if (value.hasInvertedThemeColor is Optional.Present) {
      writer.name("hasInvertedThemeColor")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasInvertedThemeColor )
    }
    if (value.hasInvertedThemeColor_not is Optional.Present) {
      writer.name("hasInvertedThemeColor_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasInvertedThemeColor_not )
    }
    if (value.background_exists is Optional.Present) {
      writer.name("background_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.background_exists )
    }
    if (value.backgroundMobile_exists is Optional.Present) {
      writer.name("backgroundMobile_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.backgroundMobile_exists )
    }
    if (value.bodyCollection_exists is Optional.Present) {
      writer.name("bodyCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.bodyCollection_exists )
    }
    if (value.deactivateAdSlots_exists is Optional.Present) {
      writer.name("deactivateAdSlots_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.deactivateAdSlots_exists )
    }
    if (value.deactivateAdSlots is Optional.Present) {
      writer.name("deactivateAdSlots")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.deactivateAdSlots )
    }
    if (value.deactivateAdSlots_not is Optional.Present) {
      writer.name("deactivateAdSlots_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.deactivateAdSlots_not )
    }
    // seo_exists is separate from the nested seo filter written earlier, and both keys may appear
    // in the same object.
    if (value.seo_exists is Optional.Present) {
      writer.name("seo_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.seo_exists )
    }
    if (value.isIndexed_exists is Optional.Present) {
      writer.name("isIndexed_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isIndexed_exists )
    }
    if (value.isIndexed is Optional.Present) {
      writer.name("isIndexed")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isIndexed )
    }
    if (value.isIndexed_not is Optional.Present) {
      writer.name("isIndexed_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isIndexed_not )
    }
    if (value.OR is Optional.Present) {
      writer.name("OR")
      // OR recurses into this adapter. Each list element is wrapped in obj() so it becomes its own
      // JSON object, and a null element is written as null. For example, a list holding a
      // PageFilter whose only present field is slug = "x", followed by null, writes
      // "OR":[{"slug":"x"},null]. Recursion depth follows the nesting of the supplied value, and
      // nothing here limits it.
      PageFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.OR )
    }
    if (value.AND is Optional.Present) {
      writer.name("AND")
      // AND uses the same chain as OR and is written last, so when present it follows every other
      // key in the output.
      PageFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.AND )
    }
  }
}

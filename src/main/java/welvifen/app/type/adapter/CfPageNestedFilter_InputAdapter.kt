/*
 * Converts a CfPageNestedFilter into JSON following the same scheme as the link filter:
 * write-only, keys emitted in a fixed order, and only for fields wrapped in Optional.Present. Each
 * present field writes its key, then sends the unwrapped value through NullableStringAdapter,
 * NullableBooleanAdapter, or a nested filter adapter wrapped with obj(). Absent fields leave no
 * trace in the output. No braces are written here; the obj() wrapper around this adapter supplies
 * them, including for the recursive OR and AND lists of page filters.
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
import welvifen.app.type.CfPageNestedFilter

public object CfPageNestedFilter_InputAdapter: Adapter<CfPageNestedFilter> {
  /**
   * Every call throws IllegalStateException through error() without touching reader, since page
   * filters are never parsed from a response by this adapter.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CfPageNestedFilter {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CfPageNestedFilter,
  ) {
    // sys and contentfulMetadata are nested objects. obj() opens and closes braces around the
    // wrapped adapter's pairs, and nullable() turns Present(null) into a literal null instead of
    // an object.
    if (value.sys is Optional.Present) {
      writer.name("sys")
      SysFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sys)
    }
    if (value.contentfulMetadata is Optional.Present) {
      writer.name("contentfulMetadata")
      ContentfulMetadataFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.contentfulMetadata)
    }
    // Every block repeats the same check: an Absent field is skipped, and Present(v) writes the
    // key and then v, including null. For example, title = Present(null) gives "title": null,
    // which is different from leaving title out.
    if (value.title_exists is Optional.Present) {
      writer.name("title_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.title_exists)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.title_not is Optional.Present) {
      writer.name("title_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not)
    }
    // The _in and _not_in keys take whole lists. Present(listOf("home", "about")) gives
    // "title_in": ["home", "about"], and a null inside the list is kept as null.
    if (value.title_in is Optional.Present) {
      writer.name("title_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.title_in)
    }
    if (value.title_not_in is Optional.Present) {
      writer.name("title_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.title_not_in)
    }
    if (value.title_contains is Optional.Present) {
      writer.name("title_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_contains)
    }
    if (value.title_not_contains is Optional.Present) {
      writer.name("title_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not_contains)
    }
    // slug follows the full string operator set: _exists, equality, _not, _in, _not_in, _contains
    // and _not_contains.
    if (value.slug_exists is Optional.Present) {
      writer.name("slug_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.slug_exists)
    }
    if (value.slug is Optional.Present) {
      writer.name("slug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug)
    }
    if (value.slug_not is Optional.Present) {
      writer.name("slug_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_not)
    }
    if (value.slug_in is Optional.Present) {
      writer.name("slug_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.slug_in)
    }
    if (value.slug_not_in is Optional.Present) {
      writer.name("slug_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.slug_not_in)
    }
    if (value.slug_contains is Optional.Present) {
      writer.name("slug_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_contains)
    }
    if (value.slug_not_contains is Optional.Present) {
      writer.name("slug_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_not_contains)
    }
    // parent is checked only for existence here; no other parent key is written by this adapter.
    if (value.parent_exists is Optional.Present) {
      writer.name("parent_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.parent_exists)
    }
    // theme is written with the same seven string forms as title and slug.
    if (value.theme_exists is Optional.Present) {
      writer.name("theme_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.theme_exists)
    }
    if (value.theme is Optional.Present) {
      writer.name("theme")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.theme)
    }
    if (value.theme_not is Optional.Present) {
      writer.name("theme_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.theme_not)
    }
    if (value.theme_in is Optional.Present) {
      writer.name("theme_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.theme_in)
    }
    if (value.theme_not_in is Optional.Present) {
      writer.name("theme_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.theme_not_in)
    }
    if (value.theme_contains is Optional.Present) {
      writer.name("theme_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.theme_contains)
    }
    if (value.theme_not_contains is Optional.Present) {
      writer.name("theme_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.theme_not_contains)
    }
    // hasInvertedThemeColor, deactivateAdSlots and isIndexed are booleans, each with _exists,
    // equality and _not keys and no list or contains forms. For example, hasInvertedThemeColor_not
    // = Present(false) gives "hasInvertedThemeColor_not": false.
    if (value.hasInvertedThemeColor_exists is Optional.Present) {
      writer.name("hasInvertedThemeColor_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasInvertedThemeColor_exists)
    }
    if (value.hasInvertedThemeColor is Optional.Present) {
      writer.name("hasInvertedThemeColor")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasInvertedThemeColor)
    }
    if (value.hasInvertedThemeColor_not is Optional.Present) {
      writer.name("hasInvertedThemeColor_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasInvertedThemeColor_not)
    }
    // background, backgroundMobile, bodyCollection and seo are filtered only by existence in this
    // adapter.
    if (value.background_exists is Optional.Present) {
      writer.name("background_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.background_exists)
    }
    if (value.backgroundMobile_exists is Optional.Present) {
      writer.name("backgroundMobile_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.backgroundMobile_exists)
    }
    if (value.bodyCollection_exists is Optional.Present) {
      writer.name("bodyCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.bodyCollection_exists)
    }
    if (value.deactivateAdSlots_exists is Optional.Present) {
      writer.name("deactivateAdSlots_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.deactivateAdSlots_exists)
    }
    if (value.deactivateAdSlots is Optional.Present) {
      writer.name("deactivateAdSlots")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.deactivateAdSlots)
    }
    if (value.deactivateAdSlots_not is Optional.Present) {
      writer.name("deactivateAdSlots_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.deactivateAdSlots_not)
    }
    if (value.seo_exists is Optional.Present) {
      writer.name("seo_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.seo_exists)
    }
    if (value.isIndexed_exists is Optional.Present) {
      writer.name("isIndexed_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isIndexed_exists)
    }
    if (value.isIndexed is Optional.Present) {
      writer.name("isIndexed")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isIndexed)
    }
    if (value.isIndexed_not is Optional.Present) {
      writer.name("isIndexed_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isIndexed_not)
    }
    // Each non-null element is written by a recursive call to this object's toJson, inside braces
    // from obj(), and each null element as null. For example, OR = Present(listOf(p1, p2)), where
    // p1 sets slug = Present("a") and p2 sets isIndexed = Present(true), gives "OR": [{"slug":
    // "a"}, {"isIndexed": true}].
    if (value.OR is Optional.Present) {
      writer.name("OR")
      CfPageNestedFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    // AND uses the same chain as OR and is written last. Present(emptyList()) writes "AND": [],
    // and Present(null) writes "AND": null.
    if (value.AND is Optional.Present) {
      writer.name("AND")
      CfPageNestedFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
  }
}

/*
 * Serializes a FormatFilter input value into GraphQL JSON by writing one key for each field that
 * is Optional.Present and skipping every field that is Absent. Boolean and String fields go
 * through the library's nullable scalar adapters, and list fields go through list wrappers. Nested
 * filter fields use other input adapters wrapped with obj(), which opens and closes a JSON object
 * around the fields that adapter writes. The OR and AND fields recurse into this same object once
 * per list element. Reading is not supported, so the adapter only turns a Kotlin value into JSON.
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
import welvifen.app.type.FormatFilter

/**
 * Stateless singleton. Its toJson writes only name/value pairs and no enclosing braces, so it is
 * reached through obj(), as the OR and AND branches below do, or the writer must already have an
 * object open.
 */
object FormatFilter_InputAdapter : Adapter<FormatFilter> {
  /**
   * A FormatFilter is never decoded here. Any call throws IllegalStateException, so this adapter
   * cannot serve response data.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormatFilter {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys come out in the fixed order of the checks below, not in the order fields were set. Each
   * present field yields exactly one name followed by exactly one value, which keeps the writer's
   * name/value pairing intact.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FormatFilter,
  ) {
    // The Present check separates an omitted field from an explicit null. Absent writes nothing at
    // all, while Present(null) reaches the nullable adapter and writes a JSON null. The present()
    // wrapper used below unwraps only Optional.Present, so it depends on this check having passed.
    if (value.siblings is Optional.Present) {
      writer.name("siblings")
      // The chain reads inside out. present() unwraps the Optional, nullable() lets a null through
      // as JSON null, and obj() brackets the nested adapter's fields in braces. The same pattern
      // repeats for every nested filter down to contentfulMetadata.
      CfFormatNestedFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.siblings)
    }
    if (value.creators is Optional.Present) {
      writer.name("creators")
      CfProfileNestedFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.creators)
    }
    if (value.shows is Optional.Present) {
      writer.name("shows")
      CfShowNestedFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.shows)
    }
    if (value.body is Optional.Present) {
      writer.name("body")
      CfbodyMultiTypeNestedFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.body)
    }
    if (value.seo is Optional.Present) {
      writer.name("seo")
      CfSeoNestedFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.seo)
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
    // Boolean scalars need no obj() wrapper. For example, title_exists = Optional.Present(true)
    // writes "title_exists": true, and Present(null) writes "title_exists": null.
    if (value.title_exists is Optional.Present) {
      writer.name("title_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.title_exists)
    }
    // Trace for a filter with only title = Optional.Present("x") set: every other check fails, so
    // the only pair written is "title": "x".
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.title_not is Optional.Present) {
      writer.name("title_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not)
    }
    // For the _in lists, both the list and each element may be null. Present(listOf("a", null))
    // writes ["a", null], while Present(null) writes null for the whole key.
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
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_contains)
    }
    if (value.title_not_contains is Optional.Present) {
      writer.name("title_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not_contains)
    }
    // The slug, bmId and siblingShortName groups repeat the title group's shape. The _exists field
    // is a Boolean, the equality and contains fields are Strings, and the _in and _not_in fields
    // are nullable lists of nullable Strings.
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
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_contains)
    }
    if (value.slug_not_contains is Optional.Present) {
      writer.name("slug_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_not_contains)
    }
    if (value.bmId_exists is Optional.Present) {
      writer.name("bmId_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.bmId_exists)
    }
    if (value.bmId is Optional.Present) {
      writer.name("bmId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId)
    }
    if (value.bmId_not is Optional.Present) {
      writer.name("bmId_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId_not)
    }
    if (value.bmId_in is Optional.Present) {
      writer.name("bmId_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.bmId_in)
    }
    if (value.bmId_not_in is Optional.Present) {
      writer.name("bmId_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.bmId_not_in)
    }
    if (value.bmId_contains is Optional.Present) {
      writer.name("bmId_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId_contains)
    }
    if (value.bmId_not_contains is Optional.Present) {
      writer.name("bmId_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId_not_contains)
    }
    // siblingsCollection_exists is a plain Boolean key, independent of the nested siblings object
    // written earlier, so both can appear in the same output.
    if (value.siblingsCollection_exists is Optional.Present) {
      writer.name("siblingsCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingsCollection_exists)
    }
    if (value.siblingShortName_exists is Optional.Present) {
      writer.name("siblingShortName_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingShortName_exists)
    }
    if (value.siblingShortName is Optional.Present) {
      writer.name("siblingShortName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siblingShortName)
    }
    if (value.siblingShortName_not is Optional.Present) {
      writer.name("siblingShortName_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingShortName_not)
    }
    if (value.siblingShortName_in is Optional.Present) {
      writer.name("siblingShortName_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.siblingShortName_in)
    }
    if (value.siblingShortName_not_in is Optional.Present) {
      writer.name("siblingShortName_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.siblingShortName_not_in)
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
    // creatorsCollection_exists and showsCollection_exists follow the same rule. Each is a Boolean
    // key separate from the nested creators or shows object.
    if (value.creatorsCollection_exists is Optional.Present) {
      writer.name("creatorsCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.creatorsCollection_exists)
    }
    if (value.showsCollection_exists is Optional.Present) {
      writer.name("showsCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.showsCollection_exists)
    }
    // image, background and backgroundMobile have only a presence check here, so each adds at most
    // one Boolean key.
    if (value.image_exists is Optional.Present) {
      writer.name("image_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.image_exists)
    }
    if (value.background_exists is Optional.Present) {
      writer.name("background_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.background_exists)
    }
    if (value.backgroundMobile_exists is Optional.Present) {
      writer.name("backgroundMobile_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.backgroundMobile_exists)
    }
    if (value.description_exists is Optional.Present) {
      writer.name("description_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.description_exists)
    }
    // description has contains and not_contains but no equality or list keys, unlike title. Both
    // go through the String adapter.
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
    // seo_exists is a Boolean and is written independently of the nested seo object, so both can
    // appear together.
    if (value.seo_exists is Optional.Present) {
      writer.name("seo_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.seo_exists)
    }
    if (value.isIndexed_exists is Optional.Present) {
      writer.name("isIndexed_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isIndexed_exists)
    }
    // isIndexed compares against a Boolean value, so isIndexed and isIndexed_not use the Boolean
    // adapter rather than the String one.
    if (value.isIndexed is Optional.Present) {
      writer.name("isIndexed")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isIndexed)
    }
    if (value.isIndexed_not is Optional.Present) {
      writer.name("isIndexed_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isIndexed_not)
    }
    // This is the recursive case. Each list element is written by this same adapter inside its own
    // braces via obj(), so nesting depth in the output matches the depth of the FormatFilter tree.
    // A null element writes null and a null list writes null. Example: a list holding one filter
    // with only title = Present("a"), then a null element, writes "OR": [{"title": "a"}, null].
    if (value.OR is Optional.Present) {
      writer.name("OR")
      FormatFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.OR)
    }
    // AND is serialized the same way as OR. Because it is checked last, it always comes after
    // every other key this filter writes.
    if (value.AND is Optional.Present) {
      writer.name("AND")
      FormatFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.AND)
    }
  }
}

/*
 * Serializes a station filter value into the JSON of a GraphQL input object, writing one key for
 * each filter field the caller set. toJson walks the fields in a fixed order. For each field
 * wrapped in Optional.Present, it writes the key and passes the wrapped value to a library adapter
 * that matches its shape: booleans for the _exists flags, strings for equality and contains tests,
 * string lists for the _in and _not_in sets, and nested object adapters for sys and
 * contentfulMetadata. OR and AND lists go back through this same object, so a whole filter tree is
 * written by recursion, while fromJson refuses to read.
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
import welvifen.app.type.CfStationNestedFilter

// Input-only adapter: writes each present filter field, reading is not supported.
public object CfStationNestedFilter_InputAdapter : Adapter<CfStationNestedFilter> {
  /**
   * error() throws IllegalStateException with this message, so any attempt to build this type from
   * response JSON fails at once instead of returning a partial filter; the inferred return type is
   * Nothing, which satisfies the override.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = error("Input type used in output position")

  /**
   * Writes only name/value pairs and never calls beginObject or endObject, so it must run while
   * the writer is already inside an object; the obj() wrapper used for nested filters below
   * supplies that. An IOException from the writer propagates mid-object, after any earlier keys
   * have already been emitted.
   */
  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CfStationNestedFilter,
  ) {
    // Absent fields produce no key at all, while Present(null) reaches the nullable() wrapper and
    // is written as an explicit JSON null, so the two cases give different JSON; for example sys =
    // Present(null) writes "sys":null, and an absent sys writes nothing.
    if (value.sys is Present) {
      writer.name("sys")
      // present() unwraps the Optional, nullable() turns a null payload into JSON null, and obj()
      // encloses whatever SysFilter_InputAdapter writes in its own braces, giving "sys":{...}.
      SysFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sys)
    }
    if (value.contentfulMetadata is Present) {
      writer.name("contentfulMetadata")
      ContentfulMetadataFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.contentfulMetadata)
    }
    // The _exists flags carry a nullable Boolean, so Present(true) writes "title_exists":true and
    // Present(null) writes "title_exists":null.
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
    // List fields pass through list() and then nullable(), so the whole list may be null and each
    // element may be null as well. Present(listOf("a", null)) writes "title_in":["a",null], and
    // Present(emptyList()) writes an empty array rather than omitting the key.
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
    // Substring tests take the same scalar path as equality; only the key name distinguishes
    // title_contains from title, and the adapter treats the value no differently.
    if (value.title_contains is Present) {
      writer.name("title_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_contains)
    }
    if (value.title_not_contains is Present) {
      writer.name("title_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not_contains)
    }
    // The slug group repeats the title pattern key for key; keys appear in the output in the order
    // of these checks, not in the order the fields were set on the value.
    if (value.slug_exists is Present) {
      writer.name("slug_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.slug_exists)
    }
    if (value.slug is Present) {
      writer.name("slug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug)
    }
    if (value.slug_not is Present) {
      writer.name("slug_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_not)
    }
    if (value.slug_in is Present) {
      writer.name("slug_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.slug_in)
    }
    if (value.slug_not_in is Present) {
      writer.name("slug_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.slug_not_in)
    }
    if (value.slug_contains is Present) {
      writer.name("slug_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_contains)
    }
    if (value.slug_not_contains is Present) {
      writer.name("slug_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_not_contains)
    }
    // description gets only existence and contains tests here, with no equality or _in keys;
    // because nothing iterates fields generically, any further description key would need its own
    // block.
    if (value.description_exists is Present) {
      writer.name("description_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.description_exists)
    }
    if (value.description_contains is Present) {
      writer.name("description_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_contains)
    }
    if (value.description_not_contains is Present) {
      writer.name("description_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_not_contains)
    }
    if (value.bmId_exists is Present) {
      writer.name("bmId_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.bmId_exists)
    }
    if (value.bmId is Present) {
      writer.name("bmId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId)
    }
    if (value.bmId_not is Present) {
      writer.name("bmId_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId_not)
    }
    if (value.bmId_in is Present) {
      writer.name("bmId_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.bmId_in)
    }
    if (value.bmId_not_in is Present) {
      writer.name("bmId_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.bmId_not_in)
    }
    if (value.bmId_contains is Present) {
      writer.name("bmId_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId_contains)
    }
    if (value.bmId_not_contains is Present) {
      writer.name("bmId_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId_not_contains)
    }
    // siblingsCollection, mainFrequency, the four background fields, bodyCollection and seo are
    // tested only for existence, so only a Boolean key is ever written for them.
    if (value.siblingsCollection_exists is Present) {
      writer.name("siblingsCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingsCollection_exists)
    }
    if (value.siblingShortName_exists is Present) {
      writer.name("siblingShortName_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingShortName_exists)
    }
    if (value.siblingShortName is Present) {
      writer.name("siblingShortName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siblingShortName)
    }
    if (value.siblingShortName_not is Present) {
      writer.name("siblingShortName_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingShortName_not)
    }
    if (value.siblingShortName_in is Present) {
      writer.name("siblingShortName_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.siblingShortName_in)
    }
    if (value.siblingShortName_not_in is Present) {
      writer.name("siblingShortName_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.siblingShortName_not_in)
    }
    if (value.siblingShortName_contains is Present) {
      writer.name("siblingShortName_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingShortName_contains)
    }
    if (value.siblingShortName_not_contains is Present) {
      writer.name("siblingShortName_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.siblingShortName_not_contains)
    }
    if (value.mainFrequency_exists is Present) {
      writer.name("mainFrequency_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.mainFrequency_exists)
    }
    if (value.whatsappNumber_exists is Present) {
      writer.name("whatsappNumber_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.whatsappNumber_exists)
    }
    if (value.whatsappNumber is Present) {
      writer.name("whatsappNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.whatsappNumber)
    }
    if (value.whatsappNumber_not is Present) {
      writer.name("whatsappNumber_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.whatsappNumber_not)
    }
    if (value.whatsappNumber_in is Present) {
      writer.name("whatsappNumber_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.whatsappNumber_in)
    }
    if (value.whatsappNumber_not_in is Present) {
      writer.name("whatsappNumber_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.whatsappNumber_not_in)
    }
    if (value.whatsappNumber_contains is Present) {
      writer.name("whatsappNumber_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.whatsappNumber_contains)
    }
    if (value.whatsappNumber_not_contains is Present) {
      writer.name("whatsappNumber_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.whatsappNumber_not_contains)
    }
    if (value.studioNumber_exists is Present) {
      writer.name("studioNumber_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.studioNumber_exists)
    }
    if (value.studioNumber is Present) {
      writer.name("studioNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.studioNumber)
    }
    if (value.studioNumber_not is Present) {
      writer.name("studioNumber_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.studioNumber_not)
    }
    if (value.studioNumber_in is Present) {
      writer.name("studioNumber_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.studioNumber_in)
    }
    if (value.studioNumber_not_in is Present) {
      writer.name("studioNumber_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.studioNumber_not_in)
    }
    if (value.studioNumber_contains is Present) {
      writer.name("studioNumber_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.studioNumber_contains)
    }
    if (value.studioNumber_not_contains is Present) {
      writer.name("studioNumber_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.studioNumber_not_contains)
    }
    if (value.background_exists is Present) {
      writer.name("background_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.background_exists)
    }
    if (value.backgroundMobile_exists is Present) {
      writer.name("backgroundMobile_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.backgroundMobile_exists)
    }
    if (value.backgroundPlayouts_exists is Present) {
      writer.name("backgroundPlayouts_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.backgroundPlayouts_exists)
    }
    if (value.backgroundPlayoutsMobile_exists is Present) {
      writer.name("backgroundPlayoutsMobile_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.backgroundPlayoutsMobile_exists)
    }
    if (value.bodyCollection_exists is Present) {
      writer.name("bodyCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.bodyCollection_exists)
    }
    if (value.seo_exists is Present) {
      writer.name("seo_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.seo_exists)
    }
    // OR and AND hold lists of this same filter type, and each element goes back through this
    // adapter. Nesting depth in the output therefore equals nesting depth in the value, and
    // recursion depth grows with it.
    if (value.OR is Present) {
      writer.name("OR")
      // The wrappers apply from the inside out: obj() braces each nested filter, nullable() allows
      // null elements, list() builds the array, the outer nullable() allows a null list, and
      // present() unwraps the Optional; for example Present(listOf(f, null)) writes
      // "OR":[{...},null].
      this.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    if (value.AND is Present) {
      writer.name("AND")
      // AND is written after OR with the identical wrapper chain; the two checks are independent,
      // so both keys may appear in one object.
      this.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
  }
}

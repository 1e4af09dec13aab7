/*
 * Turns a StationFilter input object into JSON for a GraphQL request through the Apollo Kotlin
 * Adapter interface, and it works in one direction only. toJson checks the filter's Optional
 * fields in a fixed order. For each field that is Present, it writes the key and then the value,
 * and an Absent field leaves no key at all. Nested filters go to their own input adapters, scalar
 * and list conditions use the built-in nullable string and boolean adapters, and the OR and AND
 * lists call back into this same object. Only name/value pairs are written here; the surrounding
 * braces come from the caller, as the obj() wrapper supplies them for OR and AND elements.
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
import welvifen.app.type.StationFilter

/**
 * Has no fields, so the single instance can be shared by every request and by its own recursive OR
 * and AND calls.
 */
public object StationFilter_InputAdapter : Adapter<StationFilter> {
  /**
   * Input objects only go from client to server. Any attempt to decode one from a response
   * therefore fails at once with IllegalStateException instead of building a partial filter.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StationFilter = throw IllegalStateException("Input type used in output position")

  /**
   * Keys come out in the order of the checks below, not in the order the caller set them. For
   * example, a filter with only title = Present("News") produces just "title":"News" inside the
   * enclosing object, while Present(null) produces "title":null. That explicit null is different
   * from leaving the key out, which is what Absent does.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StationFilter,
  ) {
    // The name must be written only after the Present check and directly before its value. A name
    // written without a value would leave the writer holding a key with nothing after it.
    if(value.siblings is Optional.Present) {
      writer.name("siblings")
      // present() unwraps the Optional, which is only safe after the check above. nullable() lets
      // Present(null) go out as a JSON null. obj() hands the nested object to the sibling filter
      // adapter, which writes that object's own fields.
      CfStationNestedFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.siblings)
    }
    // This key is the nested frequency filter object. It is separate from the plain boolean
    // mainFrequency_exists, which is written later under its own key.
    if(value.mainFrequency is Optional.Present) {
      writer.name("mainFrequency")
      CfFrequencyNestedFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.mainFrequency)
    }
    // The body condition goes through a multi-type nested filter adapter, so its inner keys are
    // decided by that adapter rather than here.
    if(value.body is Optional.Present) {
      writer.name("body")
      CfbodyMultiTypeNestedFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.body)
    }
    if(value.seo is Optional.Present) {
      writer.name("seo")
      CfSeoNestedFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.seo)
    }
    // The sys and metadata sub-filters follow the same nested-object pattern: obj() for the
    // braces, nullable() for an explicit null, and present() to unwrap.
    if(value.sys is Optional.Present) {
      writer.name("sys")
      SysFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sys)
    }
    if(value.contentfulMetadata is Optional.Present) {
      writer.name("contentfulMetadata")
      ContentfulMetadataFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.contentfulMetadata)
    }
    // Existence flags use NullableBooleanAdapter without an extra nullable() wrapper, because that
    // adapter already accepts null. So Present(true) writes true and Present(null) writes null.
    if(value.title_exists is Optional.Present) {
      writer.name("title_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.title_exists)
    }
    // Plain string conditions are written as-is. Present("") writes an empty string value rather
    // than being skipped, since only Absent suppresses the key.
    if(value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if(value.title_not is Optional.Present) {
      writer.name("title_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not)
    }
    // List conditions have two layers of nullability. The outer nullable() allows the whole list
    // to be null, and NullableStringAdapter allows single entries to be null. For example,
    // Present(listOf("a", null)) writes ["a",null], and Present(emptyList()) writes [].
    if(value.title_in is Optional.Present) {
      writer.name("title_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.title_in)
    }
    if(value.title_not_in is Optional.Present) {
      writer.name("title_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.title_not_in)
    }
    if(value.title_contains is Optional.Present) {
      writer.name("title_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_contains)
    }
    if(value.title_not_contains is Optional.Present) {
      writer.name("title_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not_contains)
    }
    if(value.slug_exists is Optional.Present) {
      writer.name("slug_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.slug_exists)
    }
    // The slug conditions repeat the same set used for title: exists, equality, not, in, not_in,
    // contains and not_contains, each written only when Present.
    if(value.slug is Optional.Present) {
      writer.name("slug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug)
    }
    if(value.slug_not is Optional.Present) {
      writer.name("slug_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_not)
    }
    if(value.slug_in is Optional.Present) {
      writer.name("slug_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.slug_in)
    }
    if(value.slug_not_in is Optional.Present) {
      writer.name("slug_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.slug_not_in)
    }
    if(value.slug_contains is Optional.Present) {
      writer.name("slug_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_contains)
    }
    if(value.slug_not_contains is Optional.Present) {
      writer.name("slug_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug_not_contains)
    }
    // Description offers only existence and substring conditions. There are no equality or _in
    // keys for it, so a caller cannot filter description by exact value through this adapter.
    if(value.description_exists is Optional.Present) {
      writer.name("description_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.description_exists)
    }
    if(value.description_contains is Optional.Present) {
      writer.name("description_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description_contains)
    }
    if(value.description_not_contains is Optional.Present) {
      writer.name("description_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description_not_contains)
    }
    // The bmId conditions follow the full string pattern, with the same Present(null) versus
    // Absent distinction for every key.
    if(value.bmId_exists is Optional.Present) {
      writer.name("bmId_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.bmId_exists)
    }
    if(value.bmId is Optional.Present) {
      writer.name("bmId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId)
    }
    if(value.bmId_not is Optional.Present) {
      writer.name("bmId_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId_not)
    }
    if(value.bmId_in is Optional.Present) {
      writer.name("bmId_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.bmId_in)
    }
    if(value.bmId_not_in is Optional.Present) {
      writer.name("bmId_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.bmId_not_in)
    }
    if(value.bmId_contains is Optional.Present) {
      writer.name("bmId_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId_contains)
    }
    if(value.bmId_not_contains is Optional.Present) {
      writer.name("bmId_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bmId_not_contains)
    }
    // Only an existence flag is written for the siblings collection. Any finer condition on
    // siblings goes through the nested siblings object at the top of this method.
    if(value.siblingsCollection_exists is Optional.Present) {
      writer.name("siblingsCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.siblingsCollection_exists)
    }
    if(value.siblingShortName_exists is Optional.Present) {
      writer.name("siblingShortName_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.siblingShortName_exists)
    }
    if(value.siblingShortName is Optional.Present) {
      writer.name("siblingShortName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siblingShortName)
    }
    if(value.siblingShortName_not is Optional.Present) {
      writer.name("siblingShortName_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siblingShortName_not)
    }
    if(value.siblingShortName_in is Optional.Present) {
      writer.name("siblingShortName_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.siblingShortName_in)
    }
    if(value.siblingShortName_not_in is Optional.Present) {
      writer.name("siblingShortName_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.siblingShortName_not_in)
    }
    if(value.siblingShortName_contains is Optional.Present) {
      writer.name("siblingShortName_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siblingShortName_contains)
    }
    if(value.siblingShortName_not_contains is Optional.Present) {
      writer.name("siblingShortName_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siblingShortName_not_contains)
    }
    // This is the boolean existence check. It can be sent together with the nested mainFrequency
    // object, and both keys then appear in the output.
    if(value.mainFrequency_exists is Optional.Present) {
      writer.name("mainFrequency_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.mainFrequency_exists)
    }
    // The whatsappNumber and studioNumber conditions are treated as strings throughout, including
    // the _in lists, so numeric-looking values keep their exact characters.
    if(value.whatsappNumber_exists is Optional.Present) {
      writer.name("whatsappNumber_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.whatsappNumber_exists)
    }
    if(value.whatsappNumber is Optional.Present) {
      writer.name("whatsappNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.whatsappNumber)
    }
    if(value.whatsappNumber_not is Optional.Present) {
      writer.name("whatsappNumber_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.whatsappNumber_not)
    }
    if(value.whatsappNumber_in is Optional.Present) {
      writer.name("whatsappNumber_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.whatsappNumber_in)
    }
    if(value.whatsappNumber_not_in is Optional.Present) {
      writer.name("whatsappNumber_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.whatsappNumber_not_in)
    }
    if(value.whatsappNumber_contains is Optional.Present) {
      writer.name("whatsappNumber_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.whatsappNumber_contains)
    }
    if(value.whatsappNumber_not_contains is Optional.Present) {
      writer.name("whatsappNumber_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.whatsappNumber_not_contains)
    }
    if(value.studioNumber_exists is Optional.Present) {
      writer.name("studioNumber_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.studioNumber_exists)
    }
    if(value.studioNumber is Optional.Present) {
      writer.name("studioNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.studioNumber)
    }
    if(value.studioNumber_not is Optional.Present) {
      writer.name("studioNumber_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.studioNumber_not)
    }
    if(value.studioNumber_in is Optional.Present) {
      writer.name("studioNumber_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.studioNumber_in)
    }
    if(value.studioNumber_not_in is Optional.Present) {
      writer.name("studioNumber_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.studioNumber_not_in)
    }
    if(value.studioNumber_contains is Optional.Present) {
      writer.name("studioNumber_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.studioNumber_contains)
    }
    if(value.studioNumber_not_contains is Optional.Present) {
      writer.name("studioNumber_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.studioNumber_not_contains)
    }
    // The four background flags and the bodyCollection and seo flags only test whether a value
    // exists. None of them writes a nested object or a string.
    if(value.background_exists is Optional.Present) {
      writer.name("background_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.background_exists)
    }
    if(value.backgroundMobile_exists is Optional.Present) {
      writer.name("backgroundMobile_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.backgroundMobile_exists)
    }
    if(value.backgroundPlayouts_exists is Optional.Present) {
      writer.name("backgroundPlayouts_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.backgroundPlayouts_exists)
    }
    if(value.backgroundPlayoutsMobile_exists is Optional.Present) {
      writer.name("backgroundPlayoutsMobile_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.backgroundPlayoutsMobile_exists)
    }
    if(value.bodyCollection_exists is Optional.Present) {
      writer.name("bodyCollection_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.bodyCollection_exists)
    }
    if(value.seo_exists is Optional.Present) {
      writer.name("seo_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.seo_exists)
    }
    // The chain reads from the inside out. obj() writes each element as its own object through
    // this same toJson, the first nullable() allows null elements, list() builds the array, and
    // the outer nullable() allows a null list. For example, OR =
    // Present(listOf(StationFilter(title = Present("A")), null)) writes "OR":[{"title":"A"},null].
    // The recursion goes as deep as the filter tree the caller builds.
    if(value.OR is Optional.Present) {
      writer.name("OR")
      StationFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    // AND is always written last, after OR, when both are Present. Its elements are encoded by the
    // same recursive chain, so a nested AND or OR inside an element is written in the same field
    // order as the top-level filter.
    if(value.AND is Optional.Present) {
      writer.name("AND")
      StationFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
  }
}

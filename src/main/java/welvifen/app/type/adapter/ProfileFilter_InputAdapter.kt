/*
 * Serializes a ProfileFilter input value to GraphQL JSON for Apollo Kotlin, and never reads one
 * back. toJson checks each Optional property in a fixed order and writes a key only when the
 * property is Optional.Present. Each value goes through an adapter chain. The chain unwraps the
 * Optional, permits null, and wraps nested filter objects or lists. Nested filters are written by
 * their own input adapters, and the OR and AND lists reuse this adapter, so filters can nest to
 * any depth the value holds.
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
import welvifen.app.type.ProfileFilter

/**
 * Stateless singleton, so one instance serves every serialization and can be referenced
 * recursively from its own toJson.
 */
@Suppress("DEPRECATION")
public object ProfileFilter_InputAdapter : Adapter<ProfileFilter> {
  /**
   * Input types are only sent to the server and never appear in responses, so reading one is
   * treated as a programming error and always throws instead of returning a partial ProfileFilter.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProfileFilter {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only name/value pairs and never opens or closes an object itself, so the caller must
   * already be inside a JSON object. The nested calls below get their surrounding braces from the
   * obj() wrapper. Key order in the output follows the order of these checks, not the declaration
   * order of ProfileFilter.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileFilter,
  ) {
    // The Present check separates an absent field from an explicit null. Optional.Absent writes no
    // "body" key at all, so the server applies no condition. Optional.Present(null) writes "body":
    // null, which the server receives as a field that was sent.
    if (value.body is Optional.Present) {
      writer.name("body")
      // Read the chain from the inside out: obj() wraps the nested adapter's pairs in braces,
      // nullable() lets a null value be written as JSON null, and present() unwraps the
      // Optional.Present before delegating.
      CfbodyMultiTypeNestedFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.body)
    }
    if (value.seo is Optional.Present) {
      writer.name("seo")
      CfSeoNestedFilter_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.seo)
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
    // The _exists flags are nullable booleans written as-is. For example, Present(true) produces
    // "title_exists": true and Present(null) produces "title_exists": null.
    if (value.title_exists is Optional.Present) {
      writer.name("title_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.title_exists)
    }
    // Plain string comparisons use NullableStringAdapter directly, with no obj() wrapper, because
    // the value is a scalar and not a nested object.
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
    // list() is applied before nullable(), so the list itself may be null and each element is also
    // a nullable string. For example, Present(listOf("a", null)) writes "title_in": ["a", null],
    // and Present(null) writes "title_in": null.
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
    // Only existence checks are sent for image, background, backgroundMobile, bodyCollection and
    // seo here. Their content is not compared by any key written in this method, apart from the
    // nested seo filter above.
    if (value.image_exists is Optional.Present) {
      writer.name("image_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.image_exists)
    }
    if (value.background_exists is Optional.Present) {
      writer.name("background_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.background_exists)
    }
    if (value.backgroundMobile_exists is Optional.Present) {
      writer.name("backgroundMobile_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.backgroundMobile_exists)
    }
    if (value.description_exists is Optional.Present) {
      writer.name("description_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.description_exists)
    }
    // description can be filtered only by existence and by contains or not-contains. No equality
    // or membership keys are written for it here.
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
    if (value.isCreator_exists is Optional.Present) {
      writer.name("isCreator_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isCreator_exists)
    }
    // isCreator has equality, inequality and existence keys, but no _in or _not_in lists, unlike
    // the string fields.
    if (value.isCreator is Optional.Present) {
      writer.name("isCreator")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isCreator)
    }
    if (value.isCreator_not is Optional.Present) {
      writer.name("isCreator_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isCreator_not)
    }
    if (value.toolsAbbreviation_exists is Optional.Present) {
      writer.name("toolsAbbreviation_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.toolsAbbreviation_exists)
    }
    if (value.toolsAbbreviation is Optional.Present) {
      writer.name("toolsAbbreviation")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.toolsAbbreviation)
    }
    if (value.toolsAbbreviation_not is Optional.Present) {
      writer.name("toolsAbbreviation_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.toolsAbbreviation_not)
    }
    if (value.toolsAbbreviation_in is Optional.Present) {
      writer.name("toolsAbbreviation_in")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.toolsAbbreviation_in)
    }
    if (value.toolsAbbreviation_not_in is Optional.Present) {
      writer.name("toolsAbbreviation_not_in")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.toolsAbbreviation_not_in)
    }
    if (value.toolsAbbreviation_contains is Optional.Present) {
      writer.name("toolsAbbreviation_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.toolsAbbreviation_contains)
    }
    if (value.toolsAbbreviation_not_contains is Optional.Present) {
      writer.name("toolsAbbreviation_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.toolsAbbreviation_not_contains)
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
    // OR recurses into this same adapter for each element. The chain is
    // obj().nullable().list().nullable(), so the list may be null, each element may be null, and
    // each non-null element is written as its own braced object. The recursion ends only when the
    // nested filters stop setting OR or AND.
    if (value.OR is Optional.Present) {
      writer.name("OR")
      ProfileFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.OR)
    }
    // AND is serialized exactly like OR and is written last, so it follows every other key in the
    // emitted object.
    if (value.AND is Optional.Present) {
      writer.name("AND")
      ProfileFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.AND)
    }
  }
}

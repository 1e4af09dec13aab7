/*
 * Serializes a SysFilter input value into GraphQL variables JSON for Apollo, writing one key for
 * each filter field the caller set. The object is a stateless Adapter: only toJson does real work,
 * and fromJson rejects any attempt to read the type back. Each field is an Optional, so an Absent
 * field emits no key, while a Present field goes through a nullable adapter and an explicit null
 * reaches the server as JSON null. Keys come out in a fixed order, grouped by id, publishedAt,
 * firstPublishedAt and publishedVersion.
 */
package welvifen.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import welvifen.app.type.SysFilter

/**
 * Holds no state, so one instance can serve every request that sends this filter.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER")
object SysFilter_InputAdapter : Adapter<SysFilter> {
  /**
   * Filters only travel from client to server, so reading one from a response fails at once
   * instead of building a partial object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SysFilter = throw IllegalStateException("Input type used in output position")

  /**
   * Writes name/value pairs only and never opens or closes an object, so the caller must already
   * have begun the JSON object and must end it afterwards.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SysFilter,
  ) {
    // This check separates "not set" from "set to null": Optional.Absent emits nothing,
    // Optional.Present(null) emits "id_exists":null, and Optional.Present(true) emits
    // "id_exists":true.
    if (value.id_exists is Optional.Present) {
      writer.name("id_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.id_exists)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      // present() unwraps the Present value and passes the inner String? to the nullable adapter,
      // so this check is what keeps Absent values out of it.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.id_not is Optional.Present) {
      writer.name("id_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id_not)
    }
    if (value.id_in is Optional.Present) {
      writer.name("id_in")
      // Both the list and its elements may be null: Present(listOf("a", null)) writes ["a",null],
      // and Present(null) writes null for the whole key.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.id_in)
    }
    if (value.id_not_in is Optional.Present) {
      writer.name("id_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.id_not_in)
    }
    if (value.id_contains is Optional.Present) {
      writer.name("id_contains")
      // Substring filters exist only for id; the date and version groups use the range keys
      // instead.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id_contains)
    }
    if (value.id_not_contains is Optional.Present) {
      writer.name("id_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id_not_contains)
    }
    if (value.publishedAt_exists is Optional.Present) {
      writer.name("publishedAt_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedAt_exists)
    }
    if (value.publishedAt is Optional.Present) {
      writer.name("publishedAt")
      // Uses NullableAnyAdapter rather than a custom scalar adapter, so the field's runtime value
      // goes through generic JSON writing with no conversion here, and whoever builds the filter
      // decides its format.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.publishedAt)
    }
    if (value.publishedAt_not is Optional.Present) {
      writer.name("publishedAt_not")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.publishedAt_not)
    }
    if (value.publishedAt_in is Optional.Present) {
      writer.name("publishedAt_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.publishedAt_in)
    }
    if (value.publishedAt_not_in is Optional.Present) {
      writer.name("publishedAt_not_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.publishedAt_not_in)
    }
    // Each range bound is written on its own, so a window such as gte plus lt is sent as two keys,
    // and any bound left Absent is simply omitted.
    if (value.publishedAt_gt is Optional.Present) {
      writer.name("publishedAt_gt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.publishedAt_gt)
    }
    if (value.publishedAt_gte is Optional.Present) {
      writer.name("publishedAt_gte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.publishedAt_gte)
    }
    if (value.publishedAt_lt is Optional.Present) {
      writer.name("publishedAt_lt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.publishedAt_lt)
    }
    if (value.publishedAt_lte is Optional.Present) {
      writer.name("publishedAt_lte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.publishedAt_lte)
    }
    // firstPublishedAt repeats the publishedAt key set exactly, with the same Any-based encoding.
    if (value.firstPublishedAt_exists is Optional.Present) {
      writer.name("firstPublishedAt_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.firstPublishedAt_exists)
    }
    if (value.firstPublishedAt is Optional.Present) {
      writer.name("firstPublishedAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.firstPublishedAt)
    }
    if (value.firstPublishedAt_not is Optional.Present) {
      writer.name("firstPublishedAt_not")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.firstPublishedAt_not)
    }
    if (value.firstPublishedAt_in is Optional.Present) {
      writer.name("firstPublishedAt_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.firstPublishedAt_in)
    }
    if (value.firstPublishedAt_not_in is Optional.Present) {
      writer.name("firstPublishedAt_not_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.firstPublishedAt_not_in)
    }
    if (value.firstPublishedAt_gt is Optional.Present) {
      writer.name("firstPublishedAt_gt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.firstPublishedAt_gt)
    }
    if (value.firstPublishedAt_gte is Optional.Present) {
      writer.name("firstPublishedAt_gte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.firstPublishedAt_gte)
    }
    if (value.firstPublishedAt_lt is Optional.Present) {
      writer.name("firstPublishedAt_lt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.firstPublishedAt_lt)
    }
    if (value.firstPublishedAt_lte is Optional.Present) {
      writer.name("firstPublishedAt_lte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.firstPublishedAt_lte)
    }
    if (value.publishedVersion_exists is Optional.Present) {
      writer.name("publishedVersion_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedVersion_exists)
    }
    if (value.publishedVersion is Optional.Present) {
      writer.name("publishedVersion")
      // Versions are typed as Double here, so callers must supply a Double even for whole-number
      // versions.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedVersion)
    }
    if (value.publishedVersion_not is Optional.Present) {
      writer.name("publishedVersion_not")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedVersion_not)
    }
    if (value.publishedVersion_in is Optional.Present) {
      writer.name("publishedVersion_in")
      NullableDoubleAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.publishedVersion_in)
    }
    if (value.publishedVersion_not_in is Optional.Present) {
      writer.name("publishedVersion_not_in")
      NullableDoubleAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.publishedVersion_not_in)
    }
    if (value.publishedVersion_gt is Optional.Present) {
      writer.name("publishedVersion_gt")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedVersion_gt)
    }
    if (value.publishedVersion_gte is Optional.Present) {
      writer.name("publishedVersion_gte")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedVersion_gte)
    }
    if (value.publishedVersion_lt is Optional.Present) {
      writer.name("publishedVersion_lt")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedVersion_lt)
    }
    // Last key written; a new SysFilter field needs its own Present-guarded block here, with the
    // key name and adapter matching the property's type.
    if (value.publishedVersion_lte is Optional.Present) {
      writer.name("publishedVersion_lte")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedVersion_lte)
    }
  }
}

/*
 * Converts a CfLinkNestedFilter into JSON and never reads one back. toJson goes through the fields
 * in a fixed order. For each field holding Optional.Present, it writes the key and then passes the
 * unwrapped value to a chain of composed adapters. Optional.Absent fields are skipped, so their
 * keys never appear. Only name/value pairs are written here, without braces: the obj() wrapper at
 * the call site opens and closes the object, as the OR and AND entries show when they wrap this
 * same adapter.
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
import welvifen.app.type.CfLinkNestedFilter

public object CfLinkNestedFilter_InputAdapter: Adapter<CfLinkNestedFilter> {
  /**
   * Nothing is read from reader. Every call ends in an IllegalStateException from error(), because
   * this adapter only handles the input direction.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CfLinkNestedFilter {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CfLinkNestedFilter,
  ) {
    // An Absent field produces no key, while Present(null) writes an explicit null through
    // nullable(). For example, sys = Present(null) gives "sys": null, and sys = Absent gives
    // nothing. The obj() wrapper puts braces around whatever SysFilter_InputAdapter writes.
    if (value.sys is Optional.Present) {
      writer.name("sys")
      SysFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sys)
    }
    if (value.contentfulMetadata is Optional.Present) {
      writer.name("contentfulMetadata")
      ContentfulMetadataFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.contentfulMetadata)
    }
    // writer.name must be followed by exactly one value, so each name call and its adapter call
    // must stay together inside the same Present check. For example, title_exists = Present(true)
    // gives "title_exists": true.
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
    // list().nullable().present() writes an array of nullable strings. Present(listOf("a", null))
    // gives "title_in": ["a", null], Present(null) gives "title_in": null, and
    // Present(emptyList()) gives [].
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
    // targetPage gets only an _exists flag here, with no equality, list or contains keys, unlike
    // title, targetUrl and action.
    if (value.targetPage_exists is Optional.Present) {
      writer.name("targetPage_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.targetPage_exists)
    }
    if (value.targetUrl_exists is Optional.Present) {
      writer.name("targetUrl_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.targetUrl_exists)
    }
    if (value.targetUrl is Optional.Present) {
      writer.name("targetUrl")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.targetUrl)
    }
    if (value.targetUrl_not is Optional.Present) {
      writer.name("targetUrl_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.targetUrl_not)
    }
    if (value.targetUrl_in is Optional.Present) {
      writer.name("targetUrl_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.targetUrl_in)
    }
    if (value.targetUrl_not_in is Optional.Present) {
      writer.name("targetUrl_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.targetUrl_not_in)
    }
    if (value.targetUrl_contains is Optional.Present) {
      writer.name("targetUrl_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.targetUrl_contains)
    }
    if (value.targetUrl_not_contains is Optional.Present) {
      writer.name("targetUrl_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.targetUrl_not_contains)
    }
    // newTab is boolean, so it has _exists, equality and _not keys but no _in or _contains forms.
    if (value.newTab_exists is Optional.Present) {
      writer.name("newTab_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.newTab_exists)
    }
    if (value.newTab is Optional.Present) {
      writer.name("newTab")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.newTab)
    }
    if (value.newTab_not is Optional.Present) {
      writer.name("newTab_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.newTab_not)
    }
    if (value.action_exists is Optional.Present) {
      writer.name("action_exists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.action_exists)
    }
    if (value.action is Optional.Present) {
      writer.name("action")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.action)
    }
    if (value.action_not is Optional.Present) {
      writer.name("action_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.action_not)
    }
    if (value.action_in is Optional.Present) {
      writer.name("action_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.action_in)
    }
    if (value.action_not_in is Optional.Present) {
      writer.name("action_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.action_not_in)
    }
    if (value.action_contains is Optional.Present) {
      writer.name("action_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.action_contains)
    }
    if (value.action_not_contains is Optional.Present) {
      writer.name("action_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.action_not_contains)
    }
    // Each non-null OR element goes back into this object's toJson, wrapped by obj() in its own
    // braces, and a null element is written as null. For example, OR = Present(listOf(f1, null)),
    // where f1 sets only title = Present("x"), gives "OR": [{"title": "x"}, null]. Recursion depth
    // matches how deeply the filters are nested.
    if (value.OR is Optional.Present) {
      writer.name("OR")
      CfLinkNestedFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    // AND uses the same chain as OR and is written after it, so a filter that sets both emits the
    // OR key first.
    if (value.AND is Optional.Present) {
      writer.name("AND")
      CfLinkNestedFilter_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
  }
}

/*
 * Serializes GetProfileQuery's variables; the one variable is filter, written only when it is
 * present.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import welvifen.app.GetProfileQuery
import welvifen.app.type.adapter.EntryFilter_InputAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "LocalVariableName",
  "PackageDirectoryMismatch",
  "PropertyName",
  "RemoveRedundantQualifierName",
  "UNUSED_IMPORT",
  "UNUSED_PARAMETER",
  "unused",
)
public object GetProfileQuery_VariablesAdapter : Adapter<GetProfileQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProfileQuery {
    // Reading variables is never needed because they are only sent, so it always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetProfileQuery,
  ) {
    // Absent produces no key at all; a Present null still produces "filter": null.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // The value passes through present(), which unwraps it, nullable(), which writes null as
      // JSON null, and obj(), which writes an EntryFilter object.
      EntryFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.filter)
    }
  }
}

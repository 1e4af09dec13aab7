/*
 * Writes the variables of GetPageQuery, filter and preview, into a JSON writer. It only
 * serializes: fromJson always throws.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import welvifen.app.GetPageQuery
import welvifen.app.type.adapter.PageFilter_InputAdapter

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
public object GetPageQuery_VariablesAdapter : Adapter<GetPageQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPageQuery {
    // Reading variables back is not supported, so any call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPageQuery,
  ) {
    // An Absent optional writes no key at all, while Present(null) writes filter as null because
    // the adapter chain is nullable. This keeps "not sent" distinct from "sent as null".
    if (value.filter is Optional.Present) {
      writer.name("filter")
      PageFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.filter)
    }
    // preview follows the same rule, using a nullable boolean adapter.
    if (value.preview is Optional.Present) {
      writer.name("preview")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.preview)
    }
  }
}

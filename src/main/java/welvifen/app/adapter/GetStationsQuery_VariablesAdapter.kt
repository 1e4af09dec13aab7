/*
 * Writes the variables of GetStationsQuery, which are just the filter and are dropped when it is
 * absent.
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
import welvifen.app.GetStationsQuery
import welvifen.app.type.adapter.StationFilter_InputAdapter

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
public object GetStationsQuery_VariablesAdapter : Adapter<GetStationsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetStationsQuery {
    // Variables go out with the request and are never read back, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetStationsQuery,
  ) {
    // When absent, the key is missing from the variables object; a Present null writes an explicit
    // null.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // The chain unwraps Present, writes null as JSON null, or else writes the StationFilter
      // fields as one JSON object.
      StationFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.filter)
    }
  }
}

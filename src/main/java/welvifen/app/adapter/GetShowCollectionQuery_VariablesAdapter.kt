/*
 * Puts GetShowCollectionQuery's single variable, filter, into the request's variables object,
 * omitting it when it is absent.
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
import welvifen.app.GetShowCollectionQuery
import welvifen.app.type.adapter.ShowFilter_InputAdapter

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
public object GetShowCollectionQuery_VariablesAdapter : Adapter<GetShowCollectionQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetShowCollectionQuery {
    // Variables are output only, so any attempt to parse them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetShowCollectionQuery,
  ) {
    // No key is written for an absent filter; Present(null) is written as "filter": null.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // present() strips the Optional, nullable() writes null as JSON null, and obj() writes the
      // ShowFilter fields inside an object.
      ShowFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.filter)
    }
  }
}

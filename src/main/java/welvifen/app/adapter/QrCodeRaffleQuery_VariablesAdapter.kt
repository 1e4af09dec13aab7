/*
 * Writes the single variable of QrCodeRaffleQuery into the request's variables object.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import welvifen.app.QrCodeRaffleQuery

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
public object QrCodeRaffleQuery_VariablesAdapter : Adapter<QrCodeRaffleQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QrCodeRaffleQuery {
    // Variables only travel outward with the request, so reading them is unsupported and always
    // throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QrCodeRaffleQuery,
  ) {
    // Written on every call with no presence check: the id is a plain non-null String, so
    // StringAdapter writes it as a JSON string.
    writer.name("qrCodeAppRaffleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.qrCodeAppRaffleId)
  }
}

/*
 * Writes the request variables of GetPodcastsRSSQuery, which consist of filter alone and are left
 * out whenever filter is absent.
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
import welvifen.app.GetPodcastsRSSQuery
import welvifen.app.type.adapter.PodcastFilter_InputAdapter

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
public object GetPodcastsRSSQuery_VariablesAdapter : Adapter<GetPodcastsRSSQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPodcastsRSSQuery {
    // Variables are only written into requests, so this read path always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPodcastsRSSQuery,
  ) {
    // Only Present writes the key; a Present holding null writes the name followed by JSON null.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // present() unwraps, nullable() writes null as JSON null, and obj() wraps the PodcastFilter
      // fields in a JSON object.
      PodcastFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.filter)
    }
  }
}

/*
 * Defines an Apollo Kotlin GraphQL query that fetches a profile collection, optionally filtered,
 * and returns each item's id, image URL and title. The client writes the filter through
 * serializeVariables and sends the document or its id under the operation name. It then parses the
 * reply through adapter() into the nested Data classes, whose shape mirrors the selection set in
 * OPERATION_DOCUMENT.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.GetMultipleModeratorsQuery_ResponseAdapter
import welvifen.app.adapter.GetMultipleModeratorsQuery_VariablesAdapter
import welvifen.app.selections.GetMultipleModeratorsQuerySelections
import welvifen.app.type.ProfileFilter

/**
 * filter defaults to Optional.Absent, which Apollo treats as an unset variable, unlike
 * Optional.Present(null).
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "UNCHECKED_CAST", "DEPRECATION")
public data class GetMultipleModeratorsQuery(
  public val filter: Optional<ProfileFilter?> = Optional.Absent
) : Query<GetMultipleModeratorsQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter does the writing and receives this whole query instance.
    GetMultipleModeratorsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes a JSON object.
   */
  public override fun adapter(): Adapter<Data> = GetMultipleModeratorsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = welvifen.app.type.Query.type
    )
    .selections(GetMultipleModeratorsQuerySelections.__root)
    .build()

  public data class Data(
    public val profileCollection: ProfileCollection?
  ) : Query.Data

  public data class ProfileCollection(
    public val items: List<Item?>
  )

  /**
   * Only sys is non-null here, and entries of the items list may themselves be null.
   */
  public data class Item(
    public val sys: Sys,
    public val image: Image?,
    public val title: String?
  )

  public data class Sys(
    public val id: String
  )

  public data class Image(
    public val url: String?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "82f06b72d445482efc312c314fab40a92608b48242a07e04404f09254171ed92"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String =
        "query getMultipleModerators(${'$'}filter: ProfileFilter) { profileCollection(where: ${'$'}filter) { items { sys { id } image { url } title } } }"

    public const val OPERATION_NAME: String = "getMultipleModerators"
  }
}

/*
 * Selects, for profiles matched by the filter variable, each item's non-null sys id, image url and
 * title, through a leaf-first chain of private lists ending in the public __root. It shares the
 * item fields of the unfiltered profile query but lists image before title and passes a where
 * argument. As the object initialises top-down, each child list must stay declared above its
 * parent.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.Asset
import welvifen.app.type.GraphQLString
import welvifen.app.type.Profile
import welvifen.app.type.ProfileCollection
import welvifen.app.type.Sys

public object GetMultipleModeratorsQuerySelections {
  private val __sys: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sys",
      type = Sys.type.notNull()
    ).selections(
      selections = __sys
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Asset.type
    ).selections(
      selections = __image
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )

  private val __profileCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Profile.type.list().notNull()
    ).selections(
      selections = __items
    ).build()
  )

  /**
   * No alias is set here, so the response key is the plain field name profileCollection; the where
   * value is read from the variable filter when the operation runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profileCollection",
      type = ProfileCollection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "where",
          value = CompiledVariable("filter")
        ).build()
      )
    ).selections(
      selections = __profileCollection
    ).build()
  )
}

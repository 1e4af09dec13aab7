/*
 * Builds the selection tree for listing profiles with no filter, as profileCollection, reading a
 * non-null sys id, a title and an image url per item. Leaf lists come first so each is initialised
 * before the list that embeds it, and only __root is public.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.Asset
import welvifen.app.type.GraphQLString
import welvifen.app.type.Profile
import welvifen.app.type.ProfileCollection
import welvifen.app.type.Sys

public object GetModeratorCollectionQuerySelections {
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
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Asset.type
    ).selections(
      selections = __image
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
   * Unlike the filtered moderator query, no where argument is passed, so the result rests only on
   * the server's defaults for this collection; the alias matches the field name and leaves the
   * response key unchanged.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profileCollection",
      type = ProfileCollection.type
    ).alias("profileCollection").selections(
      selections = __profileCollection
    ).build()
  )
}

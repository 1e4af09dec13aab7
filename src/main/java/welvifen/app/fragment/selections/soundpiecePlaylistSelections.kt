/*
 * Selects a playlist's title as a nullable string and its soundpieces as one untyped JSON value,
 * so no per-soundpiece fields are requested here.
 */
package welvifen.app.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import welvifen.app.type.GraphQLString
import welvifen.app.type.JSON

object soundpiecePlaylistSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "soundpieces",
      type = JSON.type
    ).build()
  )
}

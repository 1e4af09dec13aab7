/*
 * Selects title, theme and position as nullable strings plus a text object whose only field is a
 * non-null JSON value. The nested list is declared first so it exists before __root reads it.
 */
package welvifen.app.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.GraphQLString
import welvifen.app.type.JSON
import welvifen.app.type.TitleWithTextText

object titleWithTextSelections {
  private val text: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "json",
      type = JSON.type.notNull()
    ).build()
  )

  /**
   * Theme and position are plain nullable strings here, so no enum limits their values.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = TitleWithTextText.type
    ).selections(
      selections = text
    ).build(),
    CompiledField.Builder(
      name = "theme",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "position",
      type = GraphQLString.type
    ).build()
  )
}

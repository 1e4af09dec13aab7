/*
 * Lists the two nullable string fields, title and description, that the seo fragment selects, as
 * Apollo compiled selections for response parsing.
 */
package welvifen.app.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import welvifen.app.type.GraphQLString

object seoSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )
}

/*
 * Declares the fields a link-info fragment requests: an optional title and target URL, plus a
 * target page. The page's own fields come from the shared link-target-page selections through the
 * private __targetPage list, which is declared first so that it is initialised before __root uses
 * it.
 */
package welvifen.app.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import welvifen.app.type.GraphQLString
import welvifen.app.type.LinkTargetPage

public object linkInfoSelections {
  /**
   * Matches the target-page list in the content feed selections: a required __typename, then the
   * shared page fields for any of the ten listed types.
   */
  private val __targetPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledFragment.Builder(
          typeCondition = "LinkTargetPage",
          possibleTypes = listOf("Act", "Article", "Category", "Format", "Forms", "Page", "Podcast", "Profile", "Show", "Station")
        )
        .selections(linkTargetPageSelections.__root)
        .build()
  )

  /**
   * The only difference from the content feed's targetPage field is that targetPage is typed as
   * LinkTargetPage here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "targetUrl",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "targetPage",
          type = LinkTargetPage.type
        )
        .selections(__targetPage)
        .build()
  )
}

/*
 * Builds, as static lists of Apollo compiled selections, the field tree of a card-teaser query.
 * The root is a cardTeaserCollection filtered by the operation's filter variable, and its items
 * are matched as CardTeaser and read for ids, texts, an image url and a link. Each private list is
 * the child selection set of one field and is plugged into its parent through selections(), so the
 * tree is assembled bottom-up and exposed only through __root. Object properties initialise in
 * declaration order, so each list must be declared above every list that embeds it.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import welvifen.app.fragment.selections.linkInfoSelections
import welvifen.app.type.Asset
import welvifen.app.type.CardTeaser
import welvifen.app.type.CardTeaserCollection
import welvifen.app.type.GraphQLString
import welvifen.app.type.Link
import welvifen.app.type.Sys

public object GetCardTeasersQuerySelections {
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

  /**
   * The __typename field is selected next to the fragment so the runtime can tell whether the link
   * object is a Link and the reused link-info selections apply; any edit to those shared
   * selections changes this query too.
   */
  private val __link: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Link",
      possibleTypes = listOf(
        "Link"
      )
    ).selections(
      selections = linkInfoSelections.__root
    ).build()
  )

  private val __onCardTeaser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sys",
      type = Sys.type.notNull()
    ).selections(
      selections = __sys
    ).build(),
    CompiledField.Builder(
      name = "appTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "overlineText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Asset.type
    ).selections(
      selections = __image
    ).build(),
    CompiledField.Builder(
      name = "appDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = Link.type
    ).selections(
      selections = __link
    ).build()
  )

  /**
   * Each item is read through an inline fragment on CardTeaser only, so an item whose __typename
   * is another type yields just its __typename.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CardTeaser",
      possibleTypes = listOf(
        "CardTeaser"
      )
    ).selections(
      selections = __onCardTeaser
    ).build()
  )

  private val __cardTeaserCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = CardTeaser.type.list().notNull()
    ).selections(
      selections = __items
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cardTeaserCollection",
      type = CardTeaserCollection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "where",
          value = CompiledVariable("filter")
        ).build()
      )
    ).selections(
      selections = __cardTeaserCollection
    ).build()
  )
}

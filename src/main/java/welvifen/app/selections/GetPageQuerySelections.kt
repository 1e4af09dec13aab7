/*
 * Describes the page query's tree: at most one page from pageCollection matching the filter
 * variable, then its body collection fetched with the preview variable, where each body item is
 * resolved by its __typename into one of seven shared fragment selections. Data flows from __root
 * down through the page items and body collection to the polymorphic body items. The private lists
 * are initialised top to bottom, so each child set sits above the list that embeds it.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import welvifen.app.fragment.selections.contentFeedSelections
import welvifen.app.fragment.selections.linkInfoSelections
import welvifen.app.fragment.selections.qrCodeAppRaffleSelections
import welvifen.app.fragment.selections.sliderSelections
import welvifen.app.fragment.selections.soundpiecePlaylistSelections
import welvifen.app.fragment.selections.teaserSelections
import welvifen.app.fragment.selections.titleWithTextSelections
import welvifen.app.type.GraphQLString
import welvifen.app.type.Page
import welvifen.app.type.PageBodyCollection
import welvifen.app.type.PageBodyItem
import welvifen.app.type.PageCollection

public object GetPageQuerySelections {
  /**
   * The __typename field lets the runtime pick which inline fragment matches a body item; a
   * ContentFeed item, for example, reads only contentFeedSelections, and an item of a type outside
   * these seven yields just its __typename. Each fragment lists a single possible type equal to
   * its condition, and changes to any shared fragment list change this query as well.
   */
  private val __items1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentFeed",
      possibleTypes = listOf(
        "ContentFeed"
      )
    ).selections(
      selections = contentFeedSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TitleWithText",
      possibleTypes = listOf(
        "TitleWithText"
      )
    ).selections(
      selections = titleWithTextSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Teaser",
      possibleTypes = listOf(
        "Teaser"
      )
    ).selections(
      selections = teaserSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SoundpiecePlaylist",
      possibleTypes = listOf(
        "SoundpiecePlaylist"
      )
    ).selections(
      selections = soundpiecePlaylistSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Slider",
      possibleTypes = listOf(
        "Slider"
      )
    ).selections(
      selections = sliderSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Link",
      possibleTypes = listOf(
        "Link"
      )
    ).selections(
      selections = linkInfoSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "QrCodeAppRaffle",
      possibleTypes = listOf(
        "QrCodeAppRaffle"
      )
    ).selections(
      selections = qrCodeAppRaffleSelections.__root
    ).build()
  )

  private val __bodyCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = PageBodyItem.type.list().notNull()
    ).selections(
      selections = __items1
    ).build()
  )

  /**
   * The operation's preview variable is passed here, on the nested field, so it goes with the body
   * collection lookup; the top-level pageCollection call does not receive it.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bodyCollection",
      type = PageBodyCollection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "preview",
          value = CompiledVariable("preview")
        ).build()
      )
    ).selections(
      selections = __bodyCollection
    ).build()
  )

  private val __pageCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Page.type.list().notNull()
    ).selections(
      selections = __items
    ).build()
  )

  /**
   * The literal limit of 1 caps the collection at one page, so the caller reads at most one
   * element of items even when the filter matches several pages.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageCollection",
      type = PageCollection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "where",
          value = CompiledVariable("filter")
        ).build()
      )
    ).selections(
      selections = __pageCollection
    ).build()
  )
}

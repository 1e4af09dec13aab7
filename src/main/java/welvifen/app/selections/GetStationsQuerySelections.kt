/*
 * Describes the stations query: one station matched by the caller's filter, with its bmId and a
 * body made of mixed content blocks. Each block's concrete type is told by __typename. Its fields
 * come from shared fragment selection objects whose __root lists are spliced in here, so changing
 * one of those fragments also changes this query. Apollo's normalized cache walks the resulting
 * tree to write and read the response.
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
import welvifen.app.fragment.selections.sliderSelections
import welvifen.app.fragment.selections.soundpiecePlaylistSelections
import welvifen.app.fragment.selections.teaserSelections
import welvifen.app.fragment.selections.titleWithTextSelections
import welvifen.app.type.GraphQLString
import welvifen.app.type.Station
import welvifen.app.type.StationBodyCollection
import welvifen.app.type.StationBodyItem
import welvifen.app.type.StationCollection

object GetStationsQuerySelections {
  /**
   * Each fragment names one possible type, and a block whose __typename matches none of the six
   * yields only __typename. The Link type reads linkInfoSelections, whose name differs from the
   * type name. The imported objects initialize on first access, so their __root lists are ready
   * when this list is built.
   */
  private val bodyItemSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ContentFeed",
          possibleTypes = listOf("ContentFeed")
      )
      .selections(contentFeedSelections.__root)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "TitleWithText",
          possibleTypes = listOf("TitleWithText")
      )
      .selections(titleWithTextSelections.__root)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Teaser",
          possibleTypes = listOf("Teaser")
      )
      .selections(teaserSelections.__root)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "SoundpiecePlaylist",
          possibleTypes = listOf("SoundpiecePlaylist")
      )
      .selections(soundpiecePlaylistSelections.__root)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Slider",
          possibleTypes = listOf("Slider")
      )
      .selections(sliderSelections.__root)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Link",
          possibleTypes = listOf("Link")
      )
      .selections(linkInfoSelections.__root)
      .build()
  )

  /**
   * A non-null list whose entries may be null, since notNull wraps only the list.
   */
  private val bodyCollectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "items",
          type = StationBodyItem.type.list().notNull()
      )
      .selections(bodyItemSelections)
      .build()
  )

  /**
   * Only bmId, a nullable string, and the body are read from each station.
   */
  private val stationItemSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "bmId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "bodyCollection",
          type = StationBodyCollection.type
      )
      .selections(bodyCollectionSelections)
      .build()
  )

  private val stationCollectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "items",
          type = Station.type.list().notNull()
      )
      .selections(stationItemSelections)
      .build()
  )

  /**
   * limit is fixed at 1, so even if the filter matches several stations the items list holds at
   * most one; where takes the filter variable's value when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "stationCollection",
          type = StationCollection.type
      )
      .arguments(listOf(
          CompiledArgument.Builder(
              name = "limit",
              value = 1
          ).build(),
          CompiledArgument.Builder(
              name = "where",
              value = CompiledVariable("filter")
          ).build()
      ))
      .selections(stationCollectionSelections)
      .build()
  )
}

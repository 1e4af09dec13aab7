/*
 * Builds the compiled selection tree for the slider fragment: a title plus a sliderItemsCollection
 * capped at 8 entries, where each Slide picks a mobile background URL, two texts and a link. The
 * private lists nest from leaf to root, and Kotlin initializes object properties in declaration
 * order, so each list must stay above the list that reads it. Otherwise it would still be null
 * when used.
 */
package welvifen.app.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.Asset
import welvifen.app.type.GraphQLString
import welvifen.app.type.Link
import welvifen.app.type.Slide
import welvifen.app.type.SliderSliderItemsCollection

object sliderSelections {
  private val backgroundMobile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The non-null __typename lets Apollo decide at parse time whether the inline fragment on Link
   * applies, which then reuses linkInfoSelections.__root.
   */
  private val link: List<CompiledSelection> = listOf(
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

  private val items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "backgroundMobile",
      type = Asset.type
    ).selections(
      selections = backgroundMobile
    ).build(),
    CompiledField.Builder(
      name = "shortDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = Link.type
    ).selections(
      selections = link
    ).build()
  )

  /**
   * The items list itself is non-null, but its Slide entries may each be null.
   */
  private val sliderItemsCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Slide.type.list().notNull()
    ).selections(
      selections = items
    ).build()
  )

  /**
   * The limit argument of 8 caps how many slides the server returns.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sliderItemsCollection",
      type = SliderSliderItemsCollection.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = 8
        ).build()
      )
    ).selections(
      selections = sliderItemsCollection
    ).build()
  )
}

/*
 * Declares the compiled selection tree for the teaser fragment: title and overline text, two image
 * assets read only by url, a description read as non-null JSON, and a link. Leaf lists come before
 * __root because object properties initialize in declaration order and __root reads them. The link
 * branch pairs a non-null __typename with an inline fragment on Link that reuses
 * linkInfoSelections.__root, as sliderSelections does.
 */
package welvifen.app.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.Asset
import welvifen.app.type.GraphQLString
import welvifen.app.type.JSON
import welvifen.app.type.Link
import welvifen.app.type.TeaserDescription

object teaserSelections {
  /**
   * appImage and image request the same url field but stay separate lists, one per Asset field in
   * __root.
   */
  private val appImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * json is non-null inside description, though the description object itself may be absent.
   */
  private val description: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "json",
      type = JSON.type.notNull()
    ).build()
  )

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

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "overlineText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "appImage",
      type = Asset.type
    ).selections(
      selections = appImage
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Asset.type
    ).selections(
      selections = image
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = TeaserDescription.type
    ).selections(
      selections = description
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = Link.type
    ).selections(
      selections = link
    ).build()
  )
}

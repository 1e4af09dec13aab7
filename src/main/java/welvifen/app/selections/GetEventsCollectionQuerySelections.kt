/*
 * Describes what an events query reads: eventSettingsCollection, fetched without arguments, and
 * for each entry its title, date-time, location, url slug and the url of its app teaser image.
 * Children are declared before the parents that reference them, because the object initialises its
 * properties from top to bottom, and callers reach the tree through __root alone.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.Asset
import welvifen.app.type.DateTime
import welvifen.app.type.EventSettings
import welvifen.app.type.EventSettingsCollection
import welvifen.app.type.GraphQLString

public object GetEventsCollectionQuerySelections {
  private val __appTeaserImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * No sys id is selected here, unlike the sibling collection queries, so entries carry no
   * identifier of their own in this selection.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "eventDateTime",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "eventLocation",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "eventUrlSlug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "appTeaserImage",
      type = Asset.type
    ).selections(
      selections = __appTeaserImage
    ).build()
  )

  private val __eventSettingsCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = EventSettings.type.list().notNull()
    ).selections(
      selections = __items
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "eventSettingsCollection",
      type = EventSettingsCollection.type
    ).selections(
      selections = __eventSettingsCollection
    ).build()
  )
}

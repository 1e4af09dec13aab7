/*
 * Describes the show query as a field tree: a showCollection narrowed by the caller's filter
 * variable. For each show it reads the id, title, rich-text description, cover URL and the
 * station's siblingShortName. The private lists nest bottom-up into __root, which Apollo's
 * normalized cache walks to store and read the result.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.Asset
import welvifen.app.type.GraphQLString
import welvifen.app.type.JSON
import welvifen.app.type.Show
import welvifen.app.type.ShowCollection
import welvifen.app.type.ShowDescription
import welvifen.app.type.Station
import welvifen.app.type.Sys

object GetShowCollectionQuerySelections {
  private val sysSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * The json field is non-null, but description itself is nullable, so a show without a
   * description has no json at all.
   */
  private val descriptionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "json",
          type = JSON.type.notNull()
      ).build()
  )

  private val coverSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Only siblingShortName is read from the station, and no field that identifies the station
   * itself.
   */
  private val stationSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "siblingShortName",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Declared after the four lists it nests, because object properties initialize in order and an
   * earlier reference would read null.
   */
  private val itemsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "sys",
          type = Sys.type.notNull()
      )
      .selections(sysSelections)
      .build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = ShowDescription.type
      )
      .selections(descriptionSelections)
      .build(),
      CompiledField.Builder(
          name = "cover",
          type = Asset.type
      )
      .selections(coverSelections)
      .build(),
      CompiledField.Builder(
          name = "station",
          type = Station.type
      )
      .selections(stationSelections)
      .build()
  )

  private val showCollectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "items",
          type = Show.type.list().notNull()
      )
      .selections(itemsSelections)
      .build()
  )

  /**
   * The alias matches the field name, so the response key is unchanged; the filter variable
   * supplies the where value when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "showCollection",
          type = ShowCollection.type
      )
      .alias("showCollection")
      .arguments(listOf(
          CompiledArgument.Builder(
              name = "where",
              value = CompiledVariable("filter")
          ).build()
      ))
      .selections(showCollectionSelections)
      .build()
  )
}

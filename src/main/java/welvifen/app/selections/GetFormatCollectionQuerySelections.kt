/*
 * Lays out the selection tree of a format query: formatCollection, filtered by the filter
 * variable, whose items give a sys id, title, image url, a description as raw JSON and a sibling
 * short name. The private lists are the child selection sets of single fields, chained bottom-up
 * through selections() into the public __root, so declaration order must keep every child above
 * its parent.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.Asset
import welvifen.app.type.Format
import welvifen.app.type.FormatCollection
import welvifen.app.type.FormatDescription
import welvifen.app.type.GraphQLString
import welvifen.app.type.JSON
import welvifen.app.type.Sys

public object GetFormatCollectionQuerySelections {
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
   * The description is selected only through its json field, declared non-null, so its content
   * arrives as one JSON value for the caller to interpret.
   */
  private val __description: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "json",
      type = JSON.type.notNull()
    ).build()
  )

  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sys",
      type = Sys.type.notNull()
    ).selections(
      selections = __sys
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Asset.type
    ).selections(
      selections = __image
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = FormatDescription.type
    ).selections(
      selections = __description
    ).build(),
    CompiledField.Builder(
      name = "siblingShortName",
      type = GraphQLString.type
    ).build()
  )

  private val __formatCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Format.type.list().notNull()
    ).selections(
      selections = __items
    ).build()
  )

  /**
   * The where argument is bound to the variable named filter, so its value comes from the
   * operation's variables at execution time; the alias equals the field name, keeping the response
   * key formatCollection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "formatCollection",
      type = FormatCollection.type
    ).alias("formatCollection").arguments(
      listOf(
        CompiledArgument.Builder(
          name = "where",
          value = CompiledVariable("filter")
        ).build()
      )
    ).selections(
      selections = __formatCollection
    ).build()
  )
}

/*
 * Declares the selection tree for a category list query: categoryCollection, without arguments,
 * whose items each carry a non-null sys id, a nullable title and an optional image reduced to its
 * url. The nested lists are declared leaf first so each exists before the parent that embeds it,
 * and __root is the only public entry.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.Asset
import welvifen.app.type.Category
import welvifen.app.type.CategoryCollection
import welvifen.app.type.GraphQLString
import welvifen.app.type.Sys

public object GetCategoryCollectionQuerySelections {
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
    ).build()
  )

  /**
   * The type is a non-null list of nullable Category entries, so the list itself must be present
   * in a valid response while single entries may be null.
   */
  private val __categoryCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Category.type.list().notNull()
    ).selections(
      selections = __items
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryCollection",
      type = CategoryCollection.type
    ).alias("categoryCollection").selections(
      selections = __categoryCollection
    ).build()
  )
}

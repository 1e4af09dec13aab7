/*
 * Declares which fields a content feed fragment requests, as a compiled selection tree that Apollo
 * walks when handling responses. The public root lists eleven optional fields: strings, booleans
 * and raw JSON values. Its targetPage field nests the private __targetPage list, which reuses the
 * shared link-target-page selections. Private lists must be declared above __root, because object
 * properties are initialised top to bottom and __root reads them.
 */
package welvifen.app.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import welvifen.app.type.ContentFeedTargetPage
import welvifen.app.type.GraphQLBoolean
import welvifen.app.type.GraphQLString
import welvifen.app.type.JSON

public object contentFeedSelections {
  /**
   * Always asks for the non-null __typename. It applies the link-target-page selections only when
   * that typename is one of the ten listed concrete types; for any other type, only __typename is
   * selected.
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
   * No field here is marked notNull, so a response may omit or null any of them. manualEntries,
   * tagsToInclude and tagsToExclude come back as untyped JSON.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "manualEntries",
          type = JSON.type
        )
        .build(),
    CompiledField.Builder(
          name = "entryTypeGroup",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "linkText",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "targetUrl",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "hideTitle",
          type = GraphQLBoolean.type
        )
        .build(),
    CompiledField.Builder(
          name = "automaticEntries",
          type = GraphQLBoolean.type
        )
        .build(),
    CompiledField.Builder(
          name = "tagsToInclude",
          type = JSON.type
        )
        .build(),
    CompiledField.Builder(
          name = "tagsToExclude",
          type = JSON.type
        )
        .build(),
    CompiledField.Builder(
          name = "targetPage",
          type = ContentFeedTargetPage.type
        )
        .selections(__targetPage)
        .build(),
    CompiledField.Builder(
          name = "displayStyleMobile",
          type = GraphQLString.type
        )
        .build()
  )
}

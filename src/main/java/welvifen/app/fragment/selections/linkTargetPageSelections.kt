/*
 * Declares, per concrete page type, which fields a link target page requests. __root always asks
 * for __typename, then holds one inline fragment for each of eight types, each pointing at its own
 * private list. Page selects sys.id, title and slug. Podcast, Profile, Format, Category and Show
 * select only sys.id. Station and Article select only slug. The private lists are declared above
 * __root so they are already set when it is built.
 */
package welvifen.app.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import welvifen.app.type.GraphQLString
import welvifen.app.type.Sys

public object linkTargetPageSelections {
  /**
   * __sys through __sys5 are identical, each asking for a required id, and each one is nested
   * under exactly one type's sys field.
   */
  private val __sys: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  /**
   * Page is the only type here that asks for a title as well as the sys id and slug.
   */
  private val __onPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "sys",
          type = Sys.type.notNull()
        )
        .selections(__sys)
        .build(),
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "slug",
          type = GraphQLString.type
        )
        .build()
  )

  private val __sys1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  private val __onPodcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "sys",
          type = Sys.type.notNull()
        )
        .selections(__sys1)
        .build()
  )

  private val __sys2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  private val __onProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "sys",
          type = Sys.type.notNull()
        )
        .selections(__sys2)
        .build()
  )

  private val __sys3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  private val __onFormat: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "sys",
          type = Sys.type.notNull()
        )
        .selections(__sys3)
        .build()
  )

  private val __sys4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  private val __onCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "sys",
          type = Sys.type.notNull()
        )
        .selections(__sys4)
        .build()
  )

  private val __sys5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  private val __onShow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "sys",
          type = Sys.type.notNull()
        )
        .selections(__sys5)
        .build()
  )

  /**
   * Station and Article ask for no sys field, so data for them carries no id, only an optional
   * slug.
   */
  private val __onStation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "slug",
          type = GraphQLString.type
        )
        .build()
  )

  private val __onArticle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "slug",
          type = GraphQLString.type
        )
        .build()
  )

  /**
   * Each fragment's possibleTypes lists just its own type, so at most one branch applies to a
   * given typename. Act and Forms, which the callers list as possible targets, have no branch
   * here. For example, a target whose __typename is "Act" yields only that typename.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledFragment.Builder(
          typeCondition = "Page",
          possibleTypes = listOf("Page")
        )
        .selections(__onPage)
        .build(),
    CompiledFragment.Builder(
          typeCondition = "Podcast",
          possibleTypes = listOf("Podcast")
        )
        .selections(__onPodcast)
        .build(),
    CompiledFragment.Builder(
          typeCondition = "Profile",
          possibleTypes = listOf("Profile")
        )
        .selections(__onProfile)
        .build(),
    CompiledFragment.Builder(
          typeCondition = "Format",
          possibleTypes = listOf("Format")
        )
        .selections(__onFormat)
        .build(),
    CompiledFragment.Builder(
          typeCondition = "Category",
          possibleTypes = listOf("Category")
        )
        .selections(__onCategory)
        .build(),
    CompiledFragment.Builder(
          typeCondition = "Show",
          possibleTypes = listOf("Show")
        )
        .selections(__onShow)
        .build(),
    CompiledFragment.Builder(
          typeCondition = "Station",
          possibleTypes = listOf("Station")
        )
        .selections(__onStation)
        .build(),
    CompiledFragment.Builder(
          typeCondition = "Article",
          possibleTypes = listOf("Article")
        )
        .selections(__onArticle)
        .build()
  )
}

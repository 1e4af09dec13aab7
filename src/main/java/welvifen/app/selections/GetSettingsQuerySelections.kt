/*
 * Describes the settings query as a fixed field tree: one settingsCollection entry matched by
 * slug, with app URLs, player and ad values, version strings and a list of overview filters. Each
 * filter item is polymorphic, so the tree asks for __typename and adds one fragment per concrete
 * type (Profile, Category, Format), each reading a title and the sys id. Nothing here depends on
 * variables, because limit and slug are literal values. Apollo's normalized cache follows this
 * tree to write and read the result.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.GraphQLInt
import welvifen.app.type.GraphQLString
import welvifen.app.type.Settings
import welvifen.app.type.SettingsCollection
import welvifen.app.type.SettingsWatchOverviewFiltersCollection
import welvifen.app.type.SettingsWatchOverviewFiltersItem
import welvifen.app.type.Sys

object GetSettingsQuerySelections {
  /**
   * Identical to categorySysSelections and formatSysSelections, so a change to the id field has to
   * be made in all three.
   */
  private val profileSysSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Read only when the item's __typename is Profile; title may be null, but sys and its id are
   * declared non-null.
   */
  private val onProfileSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "sys",
          type = Sys.type.notNull()
      )
      .selections(profileSysSelections)
      .build()
  )

  private val categorySysSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build()
  )

  private val onCategorySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "sys",
          type = Sys.type.notNull()
      )
      .selections(categorySysSelections)
      .build()
  )

  private val formatSysSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build()
  )

  private val onFormatSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "sys",
          type = Sys.type.notNull()
      )
      .selections(formatSysSelections)
      .build()
  )

  /**
   * The __typename field gives the concrete type of each item. A fragment's fields apply only when
   * that type matches its single possible type, and an item of any other type yields just its
   * __typename.
   */
  private val watchOverviewItemSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Profile",
          possibleTypes = listOf("Profile")
      )
      .selections(onProfileSelections)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Category",
          possibleTypes = listOf("Category")
      )
      .selections(onCategorySelections)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Format",
          possibleTypes = listOf("Format")
      )
      .selections(onFormatSelections)
      .build()
  )

  /**
   * items is a non-null list whose entries may be null, since notNull wraps only the list and not
   * its element type.
   */
  private val watchOverviewFiltersCollectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "items",
          type = SettingsWatchOverviewFiltersItem.type.list().notNull()
      )
      .selections(watchOverviewItemSelections)
      .build()
  )

  /**
   * Every scalar here is nullable. preRollRate and jwPlayerSignatureExpiration are integers and
   * the rest are strings, and only the filters field has a subtree of its own.
   */
  private val settingsItemSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "watchOverviewFiltersCollection",
          type = SettingsWatchOverviewFiltersCollection.type
      )
      .selections(watchOverviewFiltersCollectionSelections)
      .build(),
      CompiledField.Builder(
          name = "appAgbUrl",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "appDataProtectionUrl",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "appImpressumUrl",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "bmChannels",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "bmPlayouts",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "bmBaseUrl",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "minAndroidVersion",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "preRollRate",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "androidMinVersion",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "jwPlayerSignatureExpiration",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * Like the filter items, this list is non-null but may hold null entries.
   */
  private val settingsCollectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "items",
          type = Settings.type.list().notNull()
      )
      .selections(settingsItemSelections)
      .build()
  )

  /**
   * The arguments are constants: limit 1 and a where on slug main-settings. At most one Settings
   * item comes back, and every call asks for the same entry.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "settingsCollection",
          type = SettingsCollection.type
      )
      .arguments(listOf(
          CompiledArgument.Builder(
              name = "limit",
              value = 1
          ).build(),
          CompiledArgument.Builder(
              name = "where",
              value = mapOf<String, Any?>("slug" to "main-settings")
          ).build()
      ))
      .selections(settingsCollectionSelections)
      .build()
  )
}

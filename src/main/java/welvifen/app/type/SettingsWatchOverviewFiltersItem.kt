/*
 * Declares the union SettingsWatchOverviewFiltersItem, whose three possible members are the
 * Category, Format and Profile object types.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.UnionType

public class SettingsWatchOverviewFiltersItem {
  public companion object {
    public val type: UnionType = UnionType("SettingsWatchOverviewFiltersItem", 
      Category.type, 
      Format.type, 
      Profile.type)
  }
}

/*
 * Describes the schema object SettingsWatchOverviewFiltersCollection as a plain Apollo ObjectType,
 * with no interfaces declared.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class SettingsWatchOverviewFiltersCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SettingsWatchOverviewFiltersCollection").build()
  }
}

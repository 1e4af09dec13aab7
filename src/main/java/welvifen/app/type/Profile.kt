/*
 * Describes the schema object Profile as implementing Entry; the SettingsWatchOverviewFiltersItem
 * union lists it as a member.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class Profile {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Profile")
        .interfaces(listOf(
          Entry.type
        ))
        .build()
  }
}

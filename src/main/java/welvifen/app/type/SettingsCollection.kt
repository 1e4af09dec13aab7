/*
 * Describes the schema object SettingsCollection as an ObjectType built with only its name.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class SettingsCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SettingsCollection").build()
  }
}

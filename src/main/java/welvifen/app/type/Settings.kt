/*
 * Describes the schema object Settings as an Apollo ObjectType that implements the Entry
 * interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class Settings {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Settings")
        .interfaces(listOf(
          Entry.type
        ))
        .build()
  }
}

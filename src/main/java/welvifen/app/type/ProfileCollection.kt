/*
 * Describes the schema object ProfileCollection as an ObjectType built with only its name.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class ProfileCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ProfileCollection").build()
  }
}

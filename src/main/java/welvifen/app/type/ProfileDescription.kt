/*
 * Describes the schema object ProfileDescription as an ObjectType built with only its name.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class ProfileDescription {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ProfileDescription").build()
  }
}

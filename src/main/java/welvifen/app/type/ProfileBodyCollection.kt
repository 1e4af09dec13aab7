/*
 * Describes the schema object ProfileBodyCollection as a plain Apollo ObjectType, with no
 * interfaces declared.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class ProfileBodyCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ProfileBodyCollection").build()
  }
}

/*
 * Describes the schema object ShowCollection as an ObjectType built with only its name.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class ShowCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ShowCollection").build()
  }
}

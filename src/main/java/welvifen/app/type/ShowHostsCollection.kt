/*
 * Describes the schema object ShowHostsCollection as an ObjectType built with only its name.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class ShowHostsCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ShowHostsCollection").build()
  }
}

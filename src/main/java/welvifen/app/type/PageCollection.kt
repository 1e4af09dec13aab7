/*
 * Describes the schema object PageCollection as an Apollo ObjectType built with only its name.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class PageCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PageCollection").build()
  }
}

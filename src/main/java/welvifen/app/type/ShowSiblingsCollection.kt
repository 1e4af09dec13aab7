/*
 * Describes the schema object ShowSiblingsCollection as a plain ObjectType, with no interfaces
 * declared.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class ShowSiblingsCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ShowSiblingsCollection").build()
  }
}

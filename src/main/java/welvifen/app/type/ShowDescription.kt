/*
 * Describes the schema object ShowDescription as an ObjectType built with only its name.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class ShowDescription {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ShowDescription").build()
  }
}

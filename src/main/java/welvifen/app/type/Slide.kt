/*
 * Describes the schema object Slide as an Apollo ObjectType that implements the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class Slide {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Slide")
        .interfaces(listOf(
          Entry.type
        ))
        .build()
  }
}

/*
 * Describes the schema object Podcast as an Apollo ObjectType that implements the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class Podcast {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Podcast")
        .interfaces(listOf(
          Entry.type
        ))
        .build()
  }
}

/*
 * Describes the schema object Seo as an Apollo ObjectType that implements the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class Seo {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Seo")
        .interfaces(listOf(
          Entry.type
        ))
        .build()
  }
}

/*
 * Describes the schema object Show as an Apollo ObjectType that implements the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class Show {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Show")
        .interfaces(listOf(
          Entry.type
        ))
        .build()
  }
}

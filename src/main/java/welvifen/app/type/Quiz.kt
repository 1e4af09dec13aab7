/*
 * Describes the schema object Quiz as implementing Entry; PageBodyItem lists it as a member.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class Quiz {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Quiz")
        .interfaces(listOf(
          Entry.type
        ))
        .build()
  }
}

/*
 * Describes the schema object PageTeaser as implementing Entry; all four body-item unions here
 * list it as a member.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class PageTeaser {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PageTeaser")
        .interfaces(listOf(
          Entry.type
        ))
        .build()
  }
}

/*
 * Describes the schema object Section as implementing Entry; it is a member of all four body-item
 * unions here.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class Section {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Section")
        .interfaces(listOf(
          Entry.type
        ))
        .build()
  }
}

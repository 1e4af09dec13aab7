/*
 * Describes the schema object Slider as implementing Entry; it is a member of all four body-item
 * unions here.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class Slider {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Slider")
        .interfaces(listOf(
          Entry.type
        ))
        .build()
  }
}

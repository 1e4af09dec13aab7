/*
 * Declares the schema object type Box, marked as an implementer of Entry.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Box {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Box")
      .interfaces(
        listOf(
          Entry.type
        )
      )
      .build()
  }
}

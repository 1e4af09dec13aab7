/*
 * Declares the schema object type Act as an implementer of the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Act {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Act")
      .interfaces(
        listOf(
          Entry.type
        )
      )
      .build()
  }
}

/*
 * Declares the schema object type Ad, listed as implementing the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Ad {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Ad")
      .interfaces(
        listOf(
          Entry.type
        )
      )
      .build()
  }
}

/*
 * Declares the schema object type CardTeaser, with Entry as its only listed interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class CardTeaser {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CardTeaser")
      .interfaces(
        listOf(
          Entry.type
        )
      )
      .build()
  }
}

/*
 * Exposes the Hero schema object type, built once and declared to implement Entry.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Hero {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("Hero")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

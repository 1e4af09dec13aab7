/*
 * Exposes the Grid schema object type, built once and declared to implement Entry.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Grid {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("Grid")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

/*
 * Exposes the EventSettings schema object type, built once in the companion and declared to
 * implement Entry.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class EventSettings {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("EventSettings")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

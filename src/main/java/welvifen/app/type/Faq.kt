package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes the Faq schema object type, built once and declared to implement Entry.
 */
class Faq {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("Faq")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

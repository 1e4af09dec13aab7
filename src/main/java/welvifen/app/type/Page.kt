package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes the Page schema object type, implementing Entry and listed among LinkTargetPage's
 * members.
 */
class Page {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("Page")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

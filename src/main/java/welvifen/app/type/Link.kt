package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes the Link schema object type, implementing Entry and listed among FormatBodyItem's
 * members.
 */
class Link {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("Link")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

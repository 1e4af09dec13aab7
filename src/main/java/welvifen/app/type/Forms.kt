/*
 * Exposes the Forms schema object type, which implements Entry and is a LinkTargetPage union
 * member.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Forms {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("Forms")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

/*
 * Exposes the Format schema object type, which implements Entry and is one of LinkTargetPage's
 * members.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Format {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("Format")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

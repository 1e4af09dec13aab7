/*
 * Exposes the Image schema object type, which implements Entry and is a FormatBodyItem union
 * member.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Image {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("Image")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

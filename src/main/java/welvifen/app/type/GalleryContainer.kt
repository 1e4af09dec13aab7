/*
 * Exposes the GalleryContainer schema object type, built once in the companion and declared to
 * implement Entry.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class GalleryContainer {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("GalleryContainer")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes the MediaReleases schema object type, built once in the companion and implementing
 * Entry.
 */
class MediaReleases {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("MediaReleases")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the PageBodyCollection schema object type, built from its name only, without interfaces.
 */
class PageBodyCollection {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PageBodyCollection")
            .build()
  }
}

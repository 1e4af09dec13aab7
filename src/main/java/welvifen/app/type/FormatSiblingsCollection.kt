/*
 * Holds the FormatSiblingsCollection schema object type, built from its name alone, with no
 * interfaces.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class FormatSiblingsCollection {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("FormatSiblingsCollection")
            .build()
  }
}

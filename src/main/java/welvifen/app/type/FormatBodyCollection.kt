/*
 * Holds the FormatBodyCollection schema object type, built from its name only, without interfaces.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class FormatBodyCollection {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("FormatBodyCollection")
            .build()
  }
}

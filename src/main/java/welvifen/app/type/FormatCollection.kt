/*
 * Holds the FormatCollection schema object type, built from its name only, without interfaces.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class FormatCollection {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("FormatCollection")
            .build()
  }
}

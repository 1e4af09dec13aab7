/*
 * Holds the FormatDescription schema object type, built from its name with no interfaces.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class FormatDescription {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("FormatDescription")
            .build()
  }
}

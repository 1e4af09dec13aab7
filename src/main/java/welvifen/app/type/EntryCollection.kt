/*
 * Declares the GraphQL object type EntryCollection, which implements no interfaces.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class EntryCollection {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntryCollection").build()
  }
}

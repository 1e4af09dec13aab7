/*
 * Declares the GraphQL object type StationCollection, with no interfaces attached.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class StationCollection {
  companion object {
    val type: ObjectType = ObjectType.Builder("StationCollection").build()
  }
}

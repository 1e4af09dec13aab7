/*
 * Declares the GraphQL object type StationBodyCollection, with no interfaces attached.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class StationBodyCollection {
  companion object {
    val type: ObjectType = ObjectType.Builder("StationBodyCollection").build()
  }
}

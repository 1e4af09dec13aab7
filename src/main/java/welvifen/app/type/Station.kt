/*
 * Declares the GraphQL object type Station, which implements the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Station {
  companion object {
    val type: ObjectType = ObjectType.Builder("Station").interfaces(listOf(Entry.type)).build()
  }
}

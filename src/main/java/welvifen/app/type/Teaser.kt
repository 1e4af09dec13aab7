/*
 * Declares the GraphQL object type Teaser, which implements the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Teaser {
  companion object {
    val type: ObjectType = ObjectType.Builder("Teaser").interfaces(listOf(Entry.type)).build()
  }
}

/*
 * Declares the GraphQL object type Embed, an implementation of the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Embed {
  companion object {
    val type: ObjectType = ObjectType.Builder("Embed")
      .interfaces(listOf(Entry.type)).build()
  }
}

/*
 * Declares the GraphQL object type ContentFeed, which implements the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class ContentFeed {
  companion object {
    val type: ObjectType = ObjectType.Builder("ContentFeed")
      .interfaces(listOf(Entry.type)).build()
  }
}

/*
 * Declares the GraphQL interface Entry, which ContentFeed, ContentTypeRichText and Embed
 * implement.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.InterfaceType

class Entry {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Entry").build()
  }
}

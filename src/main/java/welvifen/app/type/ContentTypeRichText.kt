/*
 * Declares the GraphQL object type ContentTypeRichText as an implementation of the Entry
 * interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class ContentTypeRichText {
  companion object {
    val type: ObjectType = ObjectType.Builder("ContentTypeRichText")
      .interfaces(listOf(Entry.type)).build()
  }
}

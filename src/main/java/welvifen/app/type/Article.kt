/*
 * Registers the schema object type Article, which implements the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Article {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Article")
      .interfaces(
        listOf(
          Entry.type
        )
      )
      .build()
  }
}

/*
 * Declares the schema object type ArticleTeaserContainer, recording Entry as the single interface
 * it implements.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class ArticleTeaserContainer {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ArticleTeaserContainer")
      .interfaces(
        listOf(
          Entry.type
        )
      )
      .build()
  }
}

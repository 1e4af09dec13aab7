/*
 * Declares the union CategoryBodyItem, whose members are Box, CardTeaser, ContentFeed and Teaser.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.UnionType

class CategoryBodyItem {
  companion object {
    val type: UnionType = UnionType(
      "CategoryBodyItem",
      Box.type,
      CardTeaser.type,
      ContentFeed.type,
      Teaser.type
    )
  }
}

/*
 * Declares the schema object type CardTeaserCollection, built with no interfaces.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class CardTeaserCollection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CardTeaserCollection")
      .build()
  }
}

/*
 * Declares the schema object type CategoryCollection, naming no implemented interfaces.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class CategoryCollection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CategoryCollection")
      .build()
  }
}

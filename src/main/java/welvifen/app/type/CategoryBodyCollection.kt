/*
 * Declares the object type CategoryBodyCollection by name alone, without interfaces.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class CategoryBodyCollection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CategoryBodyCollection")
      .build()
  }
}

/*
 * Declares the schema object type CategoryDescription, with a name and no interfaces.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class CategoryDescription {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CategoryDescription")
      .build()
  }
}

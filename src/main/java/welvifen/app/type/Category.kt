/*
 * Declares the schema object type Category, listed as implementing the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Category {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Category")
      .interfaces(
        listOf(
          Entry.type
        )
      )
      .build()
  }
}

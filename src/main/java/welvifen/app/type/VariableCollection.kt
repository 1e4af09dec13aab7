/*
 * Declares the GraphQL object type VariableCollection, with no interfaces attached.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class VariableCollection {
  companion object {
    val type: ObjectType = ObjectType.Builder("VariableCollection").build()
  }
}

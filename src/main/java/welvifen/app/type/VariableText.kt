/*
 * Declares the GraphQL object type VariableText, with no interfaces attached.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class VariableText {
  companion object {
    val type: ObjectType = ObjectType.Builder("VariableText").build()
  }
}

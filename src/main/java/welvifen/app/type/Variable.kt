/*
 * Declares the GraphQL object type Variable, which implements the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Variable {
  companion object {
    val type: ObjectType = ObjectType.Builder("Variable").interfaces(listOf(Entry.type)).build()
  }
}

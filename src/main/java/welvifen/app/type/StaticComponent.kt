/*
 * Declares the GraphQL object type StaticComponent, which implements the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class StaticComponent {
  companion object {
    val type: ObjectType = ObjectType.Builder("StaticComponent").interfaces(listOf(Entry.type)).build()
  }
}

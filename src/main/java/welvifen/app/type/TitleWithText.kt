/*
 * Declares the GraphQL object type TitleWithText, which implements the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class TitleWithText {
  companion object {
    val type: ObjectType = ObjectType.Builder("TitleWithText").interfaces(listOf(Entry.type)).build()
  }
}

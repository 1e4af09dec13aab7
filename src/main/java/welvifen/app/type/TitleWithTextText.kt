/*
 * Declares the GraphQL object type TitleWithTextText, with no interfaces attached.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class TitleWithTextText {
  companion object {
    val type: ObjectType = ObjectType.Builder("TitleWithTextText").build()
  }
}

/*
 * Declares the GraphQL object type TeaserDescription, with no interfaces attached.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class TeaserDescription {
  companion object {
    val type: ObjectType = ObjectType.Builder("TeaserDescription").build()
  }
}

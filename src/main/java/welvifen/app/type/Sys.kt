/*
 * Declares the GraphQL object type Sys, with no interfaces attached.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Sys {
  companion object {
    val type: ObjectType = ObjectType.Builder("Sys").build()
  }
}

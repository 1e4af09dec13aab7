/*
 * Declares the GraphQL object type Video, which implements the Entry interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Video {
  companion object {
    val type: ObjectType = ObjectType.Builder("Video").interfaces(listOf(Entry.type)).build()
  }
}

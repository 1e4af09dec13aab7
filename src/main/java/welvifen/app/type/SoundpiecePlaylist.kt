/*
 * Declares the GraphQL object type SoundpiecePlaylist for Apollo, implementing the Entry
 * interface.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class SoundpiecePlaylist {
  companion object {
    val type: ObjectType = ObjectType.Builder("SoundpiecePlaylist").interfaces(listOf(Entry.type)).build()
  }
}

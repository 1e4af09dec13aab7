/*
 * Exposes the HeroLivestream schema object type, built once in the companion and implementing
 * Entry.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class HeroLivestream {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("HeroLivestream")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

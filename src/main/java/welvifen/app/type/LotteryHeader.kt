package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes the LotteryHeader schema object type, built once in the companion and implementing
 * Entry.
 */
class LotteryHeader {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("LotteryHeader")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

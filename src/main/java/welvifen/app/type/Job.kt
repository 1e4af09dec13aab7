package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes the Job schema object type, built once and declared to implement Entry.
 */
class Job {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("Job")
            .interfaces(
                listOf(
                    Entry.type
                )
            ).build()
  }
}

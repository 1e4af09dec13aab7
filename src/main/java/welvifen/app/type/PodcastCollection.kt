/*
 * Describes the schema object PodcastCollection; its builder sets a name and no interfaces.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class PodcastCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PodcastCollection").build()
  }
}

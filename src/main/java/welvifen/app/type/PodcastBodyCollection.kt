/*
 * Describes the schema object PodcastBodyCollection as a plain Apollo ObjectType, with no
 * interfaces declared.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class PodcastBodyCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PodcastBodyCollection").build()
  }
}

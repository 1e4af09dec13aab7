/*
 * Describes the schema object PodcastCreatorsCollection as an Apollo ObjectType with no declared
 * interfaces.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class PodcastCreatorsCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PodcastCreatorsCollection").build()
  }
}

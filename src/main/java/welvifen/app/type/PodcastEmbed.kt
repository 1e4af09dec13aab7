/*
 * Describes the schema object PodcastEmbed as implementing Entry; the PageBodyItem and
 * PodcastBodyItem unions list it as a member.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class PodcastEmbed {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PodcastEmbed")
        .interfaces(listOf(
          Entry.type
        ))
        .build()
  }
}

package welvifen.app.type

import com.apollographql.apollo3.api.UnionType

/**
 * Defines the LinkTargetPage union over ten member object types, each read from its companion when
 * this companion is initialised.
 */
class LinkTargetPage {
  companion object {
    val type: UnionType =
        UnionType("LinkTargetPage", Act.type, Article.type, Category.type, Format.type, Forms.type,
            Page.type, Podcast.type, Profile.type, Show.type, Station.type)
  }
}

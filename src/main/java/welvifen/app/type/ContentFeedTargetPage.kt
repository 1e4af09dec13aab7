/*
 * Declares the GraphQL union ContentFeedTargetPage, whose value at runtime is one of its ten
 * member types.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.UnionType

class ContentFeedTargetPage {
  companion object {
    val type: UnionType = UnionType("ContentFeedTargetPage",
        Article.type,
        Category.type,
        Format.type,
        Job.type,
        MediaReleases.type,
        Page.type,
        Podcast.type,
        Profile.type,
        Show.type,
        Station.type)
  }
}

/*
 * Describes one reel video, read from JSON by Gson as a page content item. Fields outside the
 * constructor are set afterwards to hold its page index, moderators, categories and teasers. isAd
 * and getAdTitle both scan the slugs for the title Sponsored or Branded Content. One returns
 * whether a match exists, the other the first matching title.
 */
package welvifen.app.models

import com.google.gson.annotations.SerializedName

import welvifen.app.models.graphql.CardTeaser
import welvifen.app.models.pagecontent.PageContentItem

data class ReelItem(
    override val id: String,
    @SerializedName("jw_video_id")
    val videoJWId: String?,
    @SerializedName("title")
    val videoTitle: String?,
    @SerializedName("description")
    val videoDescription: String?,
    val tags: List<Tag>?,
    @SerializedName("content_category_slugs")
    val slugs: List<Slug>?,
    @SerializedName("appear_in_watch_experience")
    val isVisible: Boolean,
    @SerializedName("contentful_teaser_id")
    val teaserId: String?,
    val published_at: String?
) : PageContentItem() {
    /**
     * These four are mutable and start at 0 and empty lists until other code assigns them.
     */
    var reelPage: Int = 0
    var moderators: List<Moderator> = ArrayList()
    var categories: List<CreatorChipInfo> = ArrayList()
    var teasers: List<CardTeaser> = ArrayList()


    fun isAd(): Boolean{
        // A null slug list counts as no ad, as does a list with no matching title.
        slugs?.let {
            slugs.forEach { slug ->
                if (
                    slug.title == "Sponsored"
                    || slug.title == "Branded Content"
                ) {
                    return true
                }
            }
            return false
        } ?: run {
            return false
        }
    }

    fun getAdTitle(): String? {
        slugs?.let {
            slugs.forEach { slug ->
                if (
                    slug.title == "Sponsored"
                    || slug.title == "Branded Content"
                ) {
                    return slug.title
                }
            }
            return null
        } ?: run {
            return null
        }
    }
}

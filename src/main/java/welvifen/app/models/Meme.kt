/*
 * Describes a meme page content item with its image, tags and content category slugs, from which
 * its ad flags are derived.
 */
package welvifen.app.models

import com.google.gson.annotations.SerializedName
import welvifen.app.models.pagecontent.PageContentItem
import welvifen.app.type.Category

data class Meme(override val id: String,
                val title: String?,
                val image: String?,
                @SerializedName("appear_in_watch_experience")
                val appearInWatchExperience: Boolean = true,
                val tags: List<Tag>,
                @SerializedName("content_category_slugs")
                val slugs: List<Slug>?) : PageContentItem() {

    val category: List<Category> = ArrayList()
    var moderators: List<Moderator> = ArrayList()
    /**
     * True when any slug is titled "Sponsored" or "Branded Content"; a null slug list counts as
     * not an ad.
     */
    val isAd: Boolean
        get() = slugs?.any {
            it.title == "Sponsored" || it.title == "Branded Content" } ?: false

    /**
     * Gives the first matching slug title, or null when nothing matches or slugs are null.
     */
    val adTitle: String?
        get() = slugs?.firstOrNull() {
            it.title == "Sponsored" || it.title == "Branded Content" }?.title
}

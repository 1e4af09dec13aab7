/*
 * Meme block of a content feed, reported as MEMES, carrying meme ids and tags plus a list for the
 * Meme objects.
 */
package welvifen.app.models.content

import welvifen.app.api.PageLinkInfo
import welvifen.app.models.Meme

data class ContentMemeInfo(
    val title: String?,
    val memeIds: List<String> = emptyList(),
    val linkInfo: PageLinkInfo,
    val hideTitle: Boolean? = null,
    val automaticEntries: Boolean? = null,
    val memeTags: List<String>
) : ContentFeedItem() {

    override val type: ContentFeedItemType = ContentFeedItemType.MEMES

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts with a new
     * empty list.
     */
    val memeItems: MutableList<Meme> = mutableListOf()
}

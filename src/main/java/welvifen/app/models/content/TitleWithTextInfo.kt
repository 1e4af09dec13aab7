/*
 * Feed item with title, body text, theme and alignment, reported as TITLE_WITH_TEXT.
 */
package welvifen.app.models.content

import welvifen.app.models.pagecontent.TitleWithTextTheme

/**
 * position is a View text alignment constant.
 */
data class TitleWithTextInfo(
    val title: String?,
    val theme: TitleWithTextTheme,
    val position: Int,
    val text: String?
) : ContentFeedItem() {
    override val type: ContentFeedItemType = ContentFeedItemType.TITLE_WITH_TEXT
}

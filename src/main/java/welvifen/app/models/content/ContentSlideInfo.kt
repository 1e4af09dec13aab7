/*
 * One slide with optional title, description and image, and a required link.
 */
package welvifen.app.models.content

import welvifen.app.api.PageLinkInfo

data class ContentSlideInfo(
    val title: String?,
    val description: String?,
    val imageURL: String?,
    val linkInfo: PageLinkInfo
)

/*
 * Holds one card's texts and image URL, all nullable, plus a required link.
 */
package welvifen.app.models.graphql

import welvifen.app.api.PageLinkInfo

data class CardTeaser(
    val id: String?,
    val title: String?,
    val overlineText: String?,
    val imageURL: String?,
    val description: String?,
    val linkInfo: PageLinkInfo,
)

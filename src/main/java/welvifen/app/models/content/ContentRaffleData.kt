/*
 * Holds a raffle entry's help, teaser, win, lose and home texts plus video and image references as
 * one content feed item, and is also Serializable.
 */
package welvifen.app.models.content

import java.io.Serializable

data class ContentRaffleData(
    val contentfulEntityId: String,
    val helpScreenBody: String?,
    val freeChanceDrawVideo: String?,
    val homeFreeChanceTitle: String?,
    val loseStateText: String?,
    val winStateText: String?,
    val shareBackgroundImage: String?,
    val userCodeHelperText: String?,
    val qrDrawVideo: String?,
    val teaserTitle: String?,
    val teaserText: String?,
    val teaserOverline: String?,
    val teaserImage: String?,
    val homeFreeChanceText: String?
) : ContentFeedItem(), Serializable {
    /**
     * Computed on each read rather than stored, so it adds no field to the serialized form and
     * returns the QR code raffle type.
     */
    override val type: ContentFeedItemType
        get() = ContentFeedItemType.QR_CODE_APP_RAFFLE
}

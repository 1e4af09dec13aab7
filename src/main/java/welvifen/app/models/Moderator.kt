package welvifen.app.models

/**
 * A LiveTimelineItem; only id is required, other fields default to empty strings.
 */
data class Moderator(
        val id: String,
        val name: String? = "",
        val name_short: String? = "",
        val image_url: String? = ""
) : LiveTimelineItem()

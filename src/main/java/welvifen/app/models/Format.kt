/*
 * Model for a format entry; only imageURL is required, the rest nullable.
 */
package welvifen.app.models

data class Format(
    val imageURL: String,
    val description: String?,
    val title: String?,
    val id: String?,
    val stationTag: String?
)

/*
 * Square tile data: the id is required, and the other fields default to null.
 */
package welvifen.app.models.listitems

data class SquareTileInfo(
    val id: String,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
)

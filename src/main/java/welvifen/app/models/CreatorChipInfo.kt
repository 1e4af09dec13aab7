package welvifen.app.models

/**
 * Only id and type are required. The name and image may be null.
 */
data class CreatorChipInfo(
    val id: String,
    val name: String?,
    val image_url: String?,
    val type: CreatorChipType
)

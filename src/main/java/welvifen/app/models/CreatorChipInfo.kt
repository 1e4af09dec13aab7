/*
 * Room table of chip entries keyed by id, each tagged with a CreatorChipType.
 */
package welvifen.app.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CreatorChipInfo(
    @PrimaryKey val id: String,
    val name: String?,
    val image_url: String?,
    val type: CreatorChipType
)

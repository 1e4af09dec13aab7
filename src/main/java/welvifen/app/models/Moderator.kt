/*
 * Stores a moderator as a Room entity keyed by id, and also serves as a live timeline item.
 */
package welvifen.app.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Moderator(
        @PrimaryKey val id: String,
        val name: String? = "",
        val name_short: String? = "",
        val image_url: String? = ""
) : LiveTimelineItem()

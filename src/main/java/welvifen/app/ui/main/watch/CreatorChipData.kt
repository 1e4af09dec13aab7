/*
 * Holds the moderators that a CreatorChip shows, and a null or empty list hides the chip.
 */
package welvifen.app.ui.main.watch

import welvifen.app.models.Moderator

data class CreatorChipData(
    val items: List<Moderator>?
)

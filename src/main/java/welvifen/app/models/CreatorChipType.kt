/*
 * Distinguishes the two kinds of creator chip: category and profile.
 */
package welvifen.app.models

enum class CreatorChipType {
    CATEGORY, PROFILE
}

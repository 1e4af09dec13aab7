/*
 * Holds three URL strings for the settings screen, each nullable so that any of them may be
 * missing.
 */
package welvifen.app.models

data class SettingsLinks(
    val agbUrl: String?,
    val appDataProtectionUrl: String?,
    val appImpressumUrl: String?,
)

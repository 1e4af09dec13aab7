/*
 * Selects one of two themes, BIG or SMALL, for TitleWithTextData.
 */
package welvifen.app.models.pagecontent

enum class TitleWithTextTheme {
    BIG, SMALL
}

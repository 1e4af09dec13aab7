package welvifen.app.api

/**
 * Where a PageLinkInfo leads inside the app; NULL means no in-app target.
 */
enum class PageType {
    NULL, PAGE, PROFILE, STATION
}

package welvifen.app.ui.main.contest

/**
 * The destinations of the contest's inner navigation, each under its route.
 */
sealed class ContestScreen(val route: String) {
    object MainScreen : ContestScreen("contest_main")
    object FAQScreen : ContestScreen("contest_faq")
    object MyCodeScreen : ContestScreen("contest_my_code")
    object FreeChanceScreen : ContestScreen("contest_free_chance")
    object ScannerScreen : ContestScreen("contest_scanner")
}

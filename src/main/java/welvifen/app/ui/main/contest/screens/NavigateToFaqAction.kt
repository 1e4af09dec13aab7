/*
 * Click handler that sends the given NavController to the contest FAQ screen's route, with no
 * extra navigation options.
 */
package welvifen.app.ui.main.contest.screens

import androidx.navigation.NavController
import welvifen.app.ui.main.contest.ContestScreen

class NavigateToFaqAction(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(ContestScreen.FAQScreen.route)
    }
}

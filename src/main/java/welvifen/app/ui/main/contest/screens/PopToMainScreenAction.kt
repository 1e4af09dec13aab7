/*
 * A no-argument callback that pops the back stack down to the contest main screen route and keeps
 * that destination itself.
 */
package welvifen.app.ui.main.contest.screens

import androidx.navigation.NavHostController
import welvifen.app.ui.main.contest.ContestScreen

class PopToMainScreenAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack(ContestScreen.MainScreen.route, false)
    }
}

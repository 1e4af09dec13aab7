/*
 * Wraps the contest view model's snack bar hiding as a no-argument UI callback.
 */
package welvifen.app.ui.main.contest.screens

import welvifen.app.ui.main.contest.ContestViewModel

class HideSnackBarAction(private val contestViewModel: ContestViewModel) : () -> Unit {
    override fun invoke() {
        contestViewModel.hideSnackBar()
    }
}

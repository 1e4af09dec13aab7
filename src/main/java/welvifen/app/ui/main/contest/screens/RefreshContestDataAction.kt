/*
 * Click handler that reruns ContestViewModel.checkData with true as the second argument, the same
 * call made after a successful login.
 */
package welvifen.app.ui.main.contest.screens

import android.content.Context
import welvifen.app.ui.main.contest.ContestViewModel

class RefreshContestDataAction(
    private val contestViewModel: ContestViewModel,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        contestViewModel.checkData(context, true)
    }
}

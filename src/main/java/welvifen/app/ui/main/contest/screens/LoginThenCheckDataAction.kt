/*
 * Click handler that launches a coroutine in the given scope, runs login on the activity, and
 * forces a contest data check with true only when login returns true.
 */
package welvifen.app.ui.main.contest.screens

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import welvifen.app.ui.main.contest.ContestViewModel

class LoginThenCheckDataAction(
    private val scope: CoroutineScope,
    private val activity: AppCompatActivity?,
    private val contestViewModel: ContestViewModel,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            // A null activity ends the coroutine with no login attempt and no check.
            val safeActivity = activity ?: return@launch
            if (safeActivity.login()) {
                contestViewModel.checkData(context, true)
            }
        }
    }
}

/*
 * On each ON_RESUME, asks ContestViewModel.checkData to recheck contest data, passing the shared
 * edit-profile flag that OpenProfileEditAction sets before opening the external profile page; all
 * other events are ignored.
 */
package welvifen.app.ui.main.contest.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import welvifen.app.ui.main.contest.ContestViewModel

class ContestResumeObserver(
    private val contestViewModel: ContestViewModel,
    private val context: Context,
    private val didClickOnEditProfile: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                contestViewModel.checkData(
                    context,
                    didClickOnEditProfile.value
                )
                // Cleared after the check, so a later resume with no edit-profile tap before it
                // passes false.
                didClickOnEditProfile.value = false
            }
            else -> Unit
        }
    }
}

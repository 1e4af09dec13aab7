/*
 * Click handler that opens the profile web page through an ACTION_VIEW intent, then sets the
 * shared flag to true so ContestResumeObserver passes it on the next resume.
 */
package welvifen.app.ui.main.contest.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

class OpenProfileEditAction(
    private val context: Context,
    private val didClickOnEditProfile: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://profile.onelog.ch/energy")
        }.run {
            context.startActivity(this)
        }

        didClickOnEditProfile.value = true
    }
}

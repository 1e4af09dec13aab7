/*
 * Wraps the contest view model's failed-import handling as a no-argument callback that passes
 * along the captured context.
 */
package welvifen.app.ui.main.contest.screens

import android.content.Context
import welvifen.app.ui.main.contest.ContestViewModel

class FailedImportAction(private val contestViewModel: ContestViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        contestViewModel.failedImport(context)
    }
}

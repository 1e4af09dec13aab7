/*
 * Gives a Compose DisposableEffect its dispose hook, so leaving the effect runs the view model's
 * friend participation reset.
 */
package welvifen.app.ui.main.contest.screens

import androidx.compose.runtime.DisposableEffectResult
import welvifen.app.ui.main.contest.ContestViewModel

class FriendStateResetEffect(private val contestViewModel: ContestViewModel) : DisposableEffectResult {
    override fun dispose() {
        // wipe out the friend participation flags
        contestViewModel.resetFriendParticipationState()
    }
}

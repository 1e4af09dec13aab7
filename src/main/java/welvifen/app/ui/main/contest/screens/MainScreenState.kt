/*
 * The fixed set of states the contest main screen can show; Success holds UserRaffleData,
 * MissingData holds NecessaryContestUserData, and the other four are payload-free singletons.
 */
package welvifen.app.ui.main.contest.screens

import welvifen.app.models.UserRaffleData
import welvifen.app.ui.main.contest.ContestViewModel

sealed class MainScreenState {
  class Success(
      val userRaffle: UserRaffleData,
  ) : MainScreenState()
  object Login : MainScreenState()
  class MissingData(
      val userData: ContestViewModel.NecessaryContestUserData,
  ) : MainScreenState()
  object Loading : MainScreenState()
  object Error : MainScreenState()
  object Finished : MainScreenState()
}

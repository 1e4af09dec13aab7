/*
 * Gives the watch screen argument-free NavDirections for its one action, which leads to the on-air
 * fragment.
 */
package welvifen.app.ui.main.watch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import welvifen.app.R

class WatchFragmentDirections private constructor() {
  public companion object {
    public fun actionWatchToOnAirFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_watch_to_onAirFragment)
  }
}

/*
 * Builds the NavDirections for navigation actions from the home screen. Each factory wraps one
 * action id in ActionOnlyNavDirections, which carries no arguments. The private constructor leaves
 * the companion functions as the only way in.
 */
package welvifen.app.ui.main.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import welvifen.app.R

class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeFragmentToWatchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_watchFragment)

    fun actionHomeToEventsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_eventsFragment)

    fun actionHomeToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_settingsFragment)

    fun actionHomeToOnAir(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_on_air)
  }
}

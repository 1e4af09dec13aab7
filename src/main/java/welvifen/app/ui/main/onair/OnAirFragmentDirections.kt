/*
 * Builds the navigation directions for the three actions from the on-air screen to the channel,
 * moderators and profile screens; none carries arguments.
 */
package welvifen.app.ui.main.onair

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import welvifen.app.R

class OnAirFragmentDirections private constructor() {
  companion object {
    fun actionOnAirToChannelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_on_air_to_channelFragment)

    fun actionOnAirToModeratorsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_on_air_to_moderatorsFragment)

    fun actionOnAirToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_on_air_to_profileFragment)
  }
}

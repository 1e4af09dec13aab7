/*
 * Provides factory functions that wrap the user profile screen's navigation action ids in
 * argument-free NavDirections for a NavController to follow.
 */
package welvifen.app.ui.main.userprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import welvifen.app.R

/**
 * The private constructor leaves only the companion functions, and each returns a new
 * ActionOnlyNavDirections that carries one action id.
 */
class UserProfileFragmentDirections private constructor() {
  public companion object {
    public fun actionUserProfileFragmentToTicketsPricesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_ticketsPricesFragment)

    public fun actionUserProfileFragmentToFavoritesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_favoritesFragment)

    public fun actionUserProfileFragmentToVideosMemesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_videosMemesFragment)
  }
}

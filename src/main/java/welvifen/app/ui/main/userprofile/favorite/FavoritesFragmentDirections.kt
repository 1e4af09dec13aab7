/*
 * Wraps the one action from favorites to managing favorites in argument-free NavDirections,
 * reached through the companion because the constructor is private.
 */
package welvifen.app.ui.main.userprofile.favorite

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import welvifen.app.R

class FavoritesFragmentDirections private constructor() {
  public companion object {
    public fun actionFavoritesFragmentToManageFavoritesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_favoritesFragment_to_manageFavoritesFragment)
  }
}

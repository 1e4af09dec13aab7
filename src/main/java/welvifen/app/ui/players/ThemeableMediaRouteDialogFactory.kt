/*
 * Gives the media router the themed chooser and controller dialog fragments in place of the
 * library's own, so both cast dialogs use the app's styles.
 */
package welvifen.app.ui.players

import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory

/**
 * Create themeable controller and chooser dialogs
 */
class ThemeableMediaRouteDialogFactory : MediaRouteDialogFactory() {
    override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment {
        return ThemeableMediaRouterChooserDialogFragment()
    }

    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment {
        return ThemeableMediaRouteControllerDialogFragment()
    }
}

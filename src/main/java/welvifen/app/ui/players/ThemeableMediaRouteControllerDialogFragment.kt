/*
 * Builds the cast controller dialog with the CastControllerDialogTheme style, so the media route
 * controller follows the app's styling when a factory requests it.
 */
package welvifen.app.ui.players

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import welvifen.app.R

/**
 * Create the controller in a themeable dialog
 */
class ThemeableMediaRouteControllerDialogFragment : MediaRouteControllerDialogFragment() {

    override fun onCreateControllerDialog(
            context: Context,
            savedInstanceState: Bundle?
    ): MediaRouteControllerDialog {
        return MediaRouteControllerDialog(context, R.style.CastControllerDialogTheme)
    }
}

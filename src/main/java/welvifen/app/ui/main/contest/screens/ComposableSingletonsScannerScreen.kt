/*
 * Stores two scanner-screen composable lambdas as single object-level values, so every caller
 * reuses one instance; each draws a white semibold Text whose string is looked up from resources
 * at composition.
 */
package welvifen.app.ui.main.contest.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import welvifen.app.R

object ComposableSingletonsScannerScreen {
    internal val settingsLabel: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.contest_scanner_settings),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

    /**
     * The AnimatedVisibilityScope receiver means it can only be passed as content of an
     * AnimatedVisibility, and at 20sp it is larger than the 16sp settings label.
     */
    internal val title: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.contest_scanner_title),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
}

/*
 * Keeps the main contest screen's composable lambdas as single object-level values, so each caller
 * reuses one instance instead of creating a new lambda when it recomposes.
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

object ComposableSingletonsMainScreen {
    /**
     * The receiver makes this usable only as AnimatedVisibility content; the loading and finished
     * states just delegate to their own screen composables.
     */
    internal val loading: @Composable AnimatedVisibilityScope.() -> Unit =
        { ContestMainScreenLoading() }

    internal val finished: @Composable AnimatedVisibilityScope.() -> Unit =
        { ContestMainScreenFinished() }

    internal val retryLabel: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.contest_main_screen_error_retry),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
}

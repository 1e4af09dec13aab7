/*
 * Keeps the share label as one object-level composable lambda, so every caller reuses the same
 * instance.
 */
package welvifen.app.ui.main.contest.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import welvifen.app.R

object ComposableSingletonsMyCodeScreen {
    /**
     * The RowScope receiver lets it serve as Row-based content, such as a button body; the string
     * is resolved from resources at composition time.
     */
    internal val shareLabel: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.contest_code_share),
                color = Color(0xFFE206BE),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
}

/*
 * Draws the toolbar title in upper case through NullableText, in the pink colour resource at 26 sp
 * black-weight helvetica.
 */
package welvifen.app.ui.main.watch

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import welvifen.app.R
import welvifen.app.models.pagecontent.ToolbarData
import welvifen.app.ui.main.shared.NullableText
import welvifen.app.ui.theme.helvetica

class ToolbarTitle(
    private val toolbarData: ToolbarData
) {
    @Composable
    operator fun invoke() {
        NullableText(
            text = toolbarData.title?.uppercase(),
            color = colorResource(id = R.color.pink),
            fontWeight = FontWeight.Black,
            fontSize = 26.sp,
            fontFamily = helvetica
        )
    }
}

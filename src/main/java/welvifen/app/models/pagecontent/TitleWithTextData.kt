/*
 * Themed, aligned title-and-text item; text defaults to empty, and equality ignores the random id.
 */
package welvifen.app.models.pagecontent

import androidx.compose.ui.text.style.TextAlign

import java.util.UUID

data class TitleWithTextData(
    val title: String?,
    val theme: TitleWithTextTheme,
    val alignment: TextAlign,
    val text: String? = ""
) : PageContentItem() {
    override val id = UUID.randomUUID().toString()
}

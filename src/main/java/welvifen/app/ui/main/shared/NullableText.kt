/*
 * Lets callers pass an optional string straight to Material's Text without checking it first;
 * every parameter is passed on by name.
 */
package welvifen.app.ui.main.shared

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * A Text for values that may be missing: a null text draws nothing and takes no space.
 */
@Composable
fun NullableText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE
) {
    // Returning before Text emits nothing, so a surrounding Row or Column leaves no space for it;
    // an empty string, unlike null, still reaches Text.
    if (text == null) return
    // Text parameters not passed here, such as style or softWrap, keep Text's own defaults.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines
    )
}

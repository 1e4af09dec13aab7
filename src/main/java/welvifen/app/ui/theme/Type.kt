/*
 * Defines the app's Compose fonts and Material Typography. helvetica has only a black weight,
 * while inter maps black, normal and semibold weights to bundled font resources.
 */
package welvifen.app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import welvifen.app.R

val helvetica = FontFamily(
        Font(
                R.font.helvetica_black,
                FontWeight.Black
        )
)

val inter = FontFamily(
        Font(
                R.font.inter_black,
                FontWeight.Black
        ),
        Font(
                R.font.inter_regular,
                FontWeight.Normal
        ),
        Font(
                R.font.inter_semibold,
                FontWeight.SemiBold
        )
)

/**
 * Only body1 is overridden, at 16 sp normal weight; every other Material style keeps its default
 * size and takes inter through defaultFontFamily.
 */
val Typography = Typography(
        defaultFontFamily = inter,
        body1 = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp
        )
)

/*
 * Draws a contest results screen inside a parent Box. Five copies of the result text are turned to
 * run vertically, and they slide in from the right and fade in when showResults becomes true. The
 * first copy is solid and the other four are outlined, with falling opacity and longer slides, so
 * they form a trailing echo. When showAdditionalButtons is true, a close icon and a column of
 * buttons fade in over one second. ResultsScreen fixes each layer's offset, opacity and duration,
 * and ResultText turns those into animated values.
 */
package welvifen.app.ui.main.contest.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import java.util.Locale
import welvifen.app.R
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.main.contest.ContestScreen
import welvifen.app.ui.main.shared.NullableText
import welvifen.app.ui.theme.helvetica
import welvifen.app.utils.Resource

@Composable
fun BoxScope.ResultsScreen(
    resultsText: String,
    additionalText: String?,
    showResults: Boolean,
    showAdditionalButtons: Boolean,
    navController: NavController,
    state: Resource<*>,
    primaryButtonText: String,
    showPrimaryButton: Boolean,
    primaryButtonClicked: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps one SharedPrefs instance across recompositions, and it is read only for the
    // back button's label further down.
    val sharedPrefs by remember { mutableStateOf(SharedPrefs(context)) }
    // Base layer: the positional true fills the filled parameter, so this is the only solid copy,
    // with no offset and the fastest slide.
    ResultText(
        text = resultsText,
        alpha = 1f,
        xOffset = 0,
        showResults = showResults,
        animationDuration = 360,
        true
    )
    ResultText(
        text = resultsText,
        alpha = 1f,
        xOffset = 17,
        showResults = showResults,
        animationDuration = 480,
        filled = false
    )
    // Each outlined layer sits 17 dp further right and takes 120 ms longer than the one before, so
    // this third layer settles at 34 dp after 600 ms at 0.75 opacity.
    ResultText(
        text = resultsText,
        alpha = .75f,
        xOffset = 34,
        showResults = showResults,
        animationDuration = 600,
        filled = false
    )
    ResultText(
        text = resultsText,
        alpha = .5f,
        xOffset = 51,
        showResults = showResults,
        animationDuration = 720,
        filled = false
    )
    ResultText(
        text = resultsText,
        alpha = .25f,
        xOffset = 68,
        showResults = showResults,
        animationDuration = 840,
        filled = false
    )
    // The overlay fills the parent so the close icon can anchor top-start and the button column
    // bottom-end, and it fades both in and out over 1000 ms.
    AnimatedVisibility(
        visible = showAdditionalButtons,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(tween(1000)),
        exit = fadeOut(tween(1000))
    ) {
        Box(Modifier.fillMaxSize()) {
            // The outer padding places the icon 12 dp from the left and 19 dp from the top. The
            // clickable target is the full 24 dp box, and the inner 6 dp padding shrinks the drawn
            // icon to 12 dp.
            Image(
                painter = painterResource(id = R.drawable.ic_contest_close),
                contentDescription = null,
                modifier = Modifier
                    .padding(12.dp, 19.dp, 0.dp, 0.dp)
                    .size(24.dp)
                    .clickable {
                        // With inclusive false the contest main screen stays on the stack and only
                        // the screens above it are popped. With saveState false their state is not
                        // kept.
                        navController.popBackStack(
                            route = ContestScreen.MainScreen.route,
                            inclusive = false,
                            saveState = false
                        )
                    }
                    .padding(6.dp)
            )
            // The 60 dp bottom padding matches the bottom padding of the rotated result text, so
            // both start at the same height.
            Column(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(0.dp, 0.dp, 20.dp, 60.dp)
                    .width(196.dp)
            ) {
                NullableText(
                    text = additionalText,
                    color = Color.White,
                    fontSize = 14.sp
                )
                Spacer(Modifier.height(24.dp))
                // An error state hides the primary button even when showPrimaryButton is true. The
                // spacers stay, so the back button keeps its position either way.
                if (state !is Resource.Error && showPrimaryButton) {
                    Button(
                        onClick = { primaryButtonClicked() },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        contentPadding = PaddingValues(24.dp, 9.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFF855F3)
                        )
                    ) {
                        Text(
                            text = primaryButtonText,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = Color.White,
                            letterSpacing = TextUnit.Unspecified,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
                Spacer(Modifier.height(13.dp))
                // This back button pops to the same route as the close icon.
                Button(
                    onClick = {
                        navController.popBackStack(
                            route = ContestScreen.MainScreen.route,
                            inclusive = false,
                            saveState = false
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    contentPadding = PaddingValues(24.dp, 9.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    )
                ) {
                    NullableText(
                        text = sharedPrefs.qrCodeResultBackButton,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = Color(0xFFF855F3),
                        letterSpacing = TextUnit.Unspecified,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Draws one layer of the result text, turned a quarter turn and pinned to the parent's
 * bottom-start corner, with its horizontal position and opacity animated by showResults.
 */
@Composable
private fun BoxScope.ResultText(
    text: String,
    alpha: Float,
    xOffset: Int,
    showResults: Boolean,
    animationDuration: Int,
    filled: Boolean = true
) {
    // While hidden, the layer waits 128 dp to the right and then eases left to xOffset. For
    // example, the layer at 51 dp with 720 ms travels 77 dp. Hiding slides it back out over the
    // same duration.
    val xTranslation by animateDpAsState(
        targetValue = (if (showResults) xOffset else 128).dp,
        animationSpec = tween(animationDuration, easing = EaseOut)
    )
    // Opacity always animates over 300 ms, so every layer has faded in well before the slower
    // slides finish. Both this modifier and the text colour apply alpha, so they multiply: the 0.5
    // layer shows at 0.25.
    val showResultsAlpha by animateFloatAsState(
        targetValue = if (showResults) alpha else 0f,
        animationSpec = tween(300)
    )
    // Locale.ROOT keeps the uppercase mapping independent of the device language. offset comes
    // before rotate, so the slide moves along the screen's horizontal axis. Unbounded
    // wrapContentWidth lets long text measure wider than its parent. Outlined layers draw a 1 px
    // stroke instead of a fill.
    Text(
        text = text.uppercase(Locale.ROOT),
        modifier = Modifier
            .align(Alignment.BottomStart)
            .wrapContentWidth(unbounded = true, align = Alignment.Start)
            .padding(12.dp, 0.dp, 0.dp, 60.dp)
            .offset(x = xTranslation)
            .alpha(showResultsAlpha)
            .rotate(-90f)
            // Swap width and height so the rotated text takes its vertical size in layout
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.height, placeable.width) {
                    // The placement centres the unrotated text on the swapped box, so rotating
                    // about its centre fills that box. For text measuring 400 by 80 px, the layout
                    // is 80 by 400, and the text is placed at x = -(200 - 40) = -160 and y = -(40
                    // - 200) = 160.
                    placeable.place(
                        -(placeable.width / 2 - placeable.height / 2),
                        -(placeable.height / 2 - placeable.width / 2)
                    )
                }
            },
        color = Color.White.copy(alpha = alpha),
        fontSize = 64.sp,
        fontWeight = FontWeight.Black,
        fontFamily = helvetica,
        overflow = TextOverflow.Visible,
        softWrap = false,
        style = if (filled) TextStyle() else TextStyle(
            drawStyle = Stroke(1f)
        )
    )
}

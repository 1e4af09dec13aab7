/*
 * Runs a free-chance raffle draw: the user taps a full-screen video layer, the view model is asked
 * to take the chance, and a successful result plays the draw video before revealing a win or lose
 * results screen. The view model supplies the participation state, the snackbar flag and the
 * raffle content. Local flags (showPresent, showResults, showAdditionalButtons, showPlayer) move
 * the screen through its stages. One ExoPlayer is created per composition and prepared up front.
 * It plays only after success and is released when the screen leaves composition. Participation
 * errors appear as a dismissible snackbar at the bottom.
 */
package welvifen.app.ui.main.contest.screens

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.TextureView
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.delay
import welvifen.app.R
import welvifen.app.models.RaffleParticipationResponse
import welvifen.app.repository.ParticipationError
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.main.contest.ContestViewModel
import welvifen.app.ui.main.shared.NullableText
import welvifen.app.ui.theme.helvetica
import welvifen.app.utils.Resource
import java.util.Locale

@Composable
fun FreeChanceScreen(contestViewModel: ContestViewModel, navController: NavHostController) {

    // The participation result; whether it is Nothing, a Success or carries an error decides which
    // stage below is shown.
    val freeChanceState by contestViewModel.freeChanceState.collectAsState()
    val freeSnackBarVisible by contestViewModel.freeSnackBarVisible.collectAsState()

    // Stage flags: the intro overlay shows first, the results and their extra buttons appear later
    // on a timer, and showPlayer turns true once the video has buffered.
    var showPresent by remember { mutableStateOf(true) }
    var showResults by remember { mutableStateOf(false) }
    var showAdditionalButtons by remember { mutableStateOf(false) }
    var showPlayer by remember { mutableStateOf(false) }

    val context = LocalContext.current

    // Kept in remember, so the prefs texts come from one SharedPrefs instance across
    // recompositions.
    val sharedPrefs by remember { mutableStateOf(SharedPrefs(context)) }

    // Created once per composition; prepare() starts buffering at once, but playWhenReady = false
    // keeps the video paused until the success sequence calls play().
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(
                MediaItem.Builder()
                    .setUri(contestViewModel.contentRaffleData.freeChanceDrawVideo)
                    .setMediaMetadata(MediaMetadata.Builder().build())
                    .build()
            )
            prepare()
            playWhenReady = false
            addListener(object : Player.Listener {
                // Only STATE_READY is handled; it sets showPlayer so the video layer fades in once
                // a frame can be shown, and later buffering or ended states leave the flag as it
                // is.
                override fun onPlaybackStateChanged(state: Int) {
                    super.onPlaybackStateChanged(state)
                    when (state) {
                        Player.STATE_READY -> {
                            showPlayer = true
                        }

                    }
                }
            })
        }
    }

    // Ties the remembered player to a release when the screen leaves composition, so the decoder
    // and surface are not held afterwards.
    DisposableEffect(player) {
        onDispose {
            player.release()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        // Fades the whole video layer from transparent to opaque over 400 ms once showPlayer turns
        // true; until then the layer is invisible but still receives taps.
        val alpha: Float by animateFloatAsState(
            targetValue = if (showPlayer) 1f else 0f,
            animationSpec = tween(400)
        )

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .alpha(alpha)
        ) {

            // The available size in pixels, the unit the TextureView transform and layout params
            // below expect.
            val parentWidth = with(LocalDensity.current) { maxWidth.toPx() }
            val parentHeight = with(LocalDensity.current) { maxHeight.toPx() }

            AndroidView(
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        if (freeChanceState is Resource.Nothing) {
                            Modifier.clickable {
                                contestViewModel.takeFreeChance()

                                val analytics = FirebaseAnalytics.getInstance(context)
                                val bundle = Bundle().apply {
                                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Raffle")
                                    putString(FirebaseAnalytics.Param.ITEM_ID, "FreeChance")
                                }
                                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
                            }

                        } else {
                            Modifier
                        }
                    ),
                factory = { ctx ->

                    TextureView(ctx).apply {

                        // The factory runs once when the view is created, so the scale and layout
                        // params use the constraint sizes from that first pass.
                        player.setVideoTextureView(this)

                        // Reference frame size in pixels, compared against the parent size below.
                        val purposedWidth = 810f
                        val purposedHeight = 1440f

                        var scaleX = 1f
                        var scaleY = 1f

                        // Stretch the 810x1440 video so it covers the available area
                        when {
                            // Both reference dimensions exceed the parent: a 405x720 parent gives
                            // scaleX 810/405 = 2 and scaleY 1440/720 = 2.
                            purposedWidth > parentWidth && purposedHeight > parentHeight -> {
                                scaleX = purposedWidth / parentWidth
                                scaleY = purposedHeight / parentHeight
                            }

                            // Both are smaller: the height ratio goes to scaleX and the width
                            // ratio to scaleY, so a 1620x2880 parent gives 2 and 2.
                            purposedWidth < parentWidth && purposedHeight < parentHeight -> {
                                scaleX = parentHeight / purposedHeight
                                scaleY = parentWidth / purposedWidth
                            }

                            // Only the parent width exceeds the reference: a 1080x1200 parent
                            // gives scaleY (1080/810)/(1200/1440) = 1.333/0.833 = 1.6, while
                            // scaleX stays 1.
                            parentWidth > purposedWidth -> {
                                scaleY = (parentWidth / purposedWidth) / (parentHeight / purposedHeight)
                            }

                            // Only the parent height exceeds the reference: a 720x1600 parent
                            // gives scaleX (1600/1440)/(720/810) = 1.111/0.889 = 1.25. If a
                            // dimension equals its reference exactly and no branch matches, for
                            // example 810x1000, both scales stay 1.
                            parentHeight > purposedHeight -> {
                                scaleX = (parentHeight / purposedHeight) / (parentWidth / purposedWidth)
                            }
                        }

                        // Scaling around the view's centre keeps the video centred, and any
                        // overflow is clipped evenly on opposite sides.
                        val scaleMatrix = Matrix().apply {
                            setScale(scaleX, scaleY, parentWidth / 2, parentHeight / 2)
                        }

                        setTransform(scaleMatrix)

                        // Sized explicitly in pixels so the TextureView matches the parent size
                        // the scale was computed for.
                        layoutParams = FrameLayout.LayoutParams(
                            parentWidth.toInt(),
                            parentHeight.toInt()
                        )
                    }
                }
            )
        }

        // Keyed on the state, so a new state cancels any pending delays and restarts this block;
        // only Success runs the sequence.
        LaunchedEffect(freeChanceState) {
            if (freeChanceState is Resource.Success<*>) {

                contestViewModel.hideSnackBar()

                // Timeline from success: the intro overlay fades out, the video plays at 280 ms,
                // the results appear at 280 + 7080 = 7360 ms and the extra buttons at 7360 + 420 =
                // 7780 ms.
                showPresent = false
                delay(280L)
                player.play()

                delay(7080L)
                showResults = true
                delay(420L)
                showAdditionalButtons = true

            }
        }

        // The intro overlay with the raffle title and the prefs hint sits above the video until a
        // successful draw hides it.
        AnimatedVisibility(
            modifier = Modifier
                .fillMaxSize(),
            visible = showPresent,
            enter = fadeIn(initialAlpha = 0F, animationSpec = tween(durationMillis = 400)),
            exit = fadeOut(targetAlpha = 0F, animationSpec = tween(durationMillis = 400))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
            ) {

                // NullableText takes nullable text. The title is upper-cased with Locale.ROOT, so
                // the result does not depend on the device locale, such as the Turkish dotted i.
                NullableText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 64.dp),
                    text = contestViewModel.contentRaffleData.homeFreeChanceTitle?.uppercase(Locale.ROOT),
                    fontSize = 28.sp,
                    fontFamily = helvetica,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Black
                )

                NullableText(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 16.dp, end = 16.dp, bottom = 167.dp),
                    text = sharedPrefs.qrCodeFreeChanceText,
                    fontSize = 14.sp,
                    color = Color.White,
                )
            }
        }

        // The error snackbar is anchored to the bottom. Its visibility follows the view model
        // flag, but content is drawn only when the state's error is a ParticipationError, so other
        // errors leave an empty slot.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            visible = freeSnackBarVisible,
            enter = fadeIn(initialAlpha = 0F, animationSpec = tween(durationMillis = 400)),
            exit = fadeOut(targetAlpha = 0F, animationSpec = tween(durationMillis = 400))
        ) {

            if (freeChanceState.e is ParticipationError) {

                // The outer padding acts as a margin, then the rounded background is drawn, and
                // the inner padding spaces the text from its edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 140.dp)
                        .background(
                            color = Color(0xFF131272),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {

                    val exception = freeChanceState.e as? ParticipationError

                    // A null error message falls back to empty text.
                    Text(
                        modifier = Modifier
                            .weight(1f),
                        text = exception?.errorMessage ?: "",
                        color = Color.White,
                        fontSize = 14.sp
                    )

                    // The order is size, then clickable, then padding, so the tap area covers the
                    // full 24 dp while the icon is drawn in the inner 12 dp.
                    Image(
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                contestViewModel.hideSnackBar()
                            }
                            .padding(6.dp),
                        painter = painterResource(R.drawable.ic_contest_close),
                        contentDescription = null
                    )
                }
            }
        }

        // Any status other than 2 selects the winning title and text and shows the primary button,
        // and so does a missing response or missing data.
        val response = freeChanceState.data as? RaffleParticipationResponse
        val isWin = response?.data?.status != 2

        val title = if (isWin) sharedPrefs.qrCodeWinningStateTitle else sharedPrefs.qrCodeLosingStateTitle
        var subtitle = if (isWin) contestViewModel.contentRaffleData.winStateText else contestViewModel.contentRaffleData.loseStateText
        val secondButtonText = sharedPrefs.qrCodeWinStateButton

        // The results stay hidden until showResults turns true; the primary button opens the
        // account tickets page in an external viewer through ACTION_VIEW.
        ResultsScreen(
            resultsText = title ?: "",
            additionalText = subtitle,
            showResults = showResults,
            primaryButtonText = secondButtonText ?: "",
            showAdditionalButtons = showAdditionalButtons,
            navController = navController,
            state = freeChanceState,
            showPrimaryButton = isWin,
            primaryButtonClicked = {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.station.example/account/tickets"))
                context.startActivity(intent)
            }
        )
    }
}

/*
 * Scans a QR code for a contest with the back camera, or from an image picked from the gallery,
 * then plays a draw video and shows a win or lose result. Camera frames and picked images both go
 * through QrCodeAnalyzer, whose handlers pass results to ContestViewModel. The screen reacts to
 * the view model's scannerState flow. When that state becomes Success, a timed sequence turns on
 * showAnimation, then showResults, then showAdditionalButtons, which fades in the video, hides the
 * scanner controls and reveals ResultsScreen. Camera permission is requested on first composition,
 * and the ExoPlayer is released when the screen leaves composition.
 */
package welvifen.app.ui.main.contest.screens

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Size
import android.widget.FrameLayout
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.isGranted
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.delay
import welvifen.app.R
import welvifen.app.repository.ParticipationError
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.main.contest.ContestViewModel
import welvifen.app.utils.QrCodeAnalyzer
import welvifen.app.utils.Resource

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ScannerScreen(navController: NavHostController, contestViewModel: ContestViewModel) {

    // scannerState drives both the result sequence below and the error snackbar, which read its
    // data and e fields.
    val scannerState by contestViewModel.scannerState.collectAsState()
    val friendScanSnackBarVisible by contestViewModel.friendScanSnackBarVisible.collectAsState()
    val context = LocalContext.current
    // Built once per composition from the current context; it supplies the result titles and
    // button labels read near the end.
    val prefs by remember { mutableStateOf(SharedPrefs(context)) }
    // Only the permission result callback sets this, so the missing-permission message can appear
    // only after the user has answered the prompt. If permission was granted, the camera branch
    // below takes precedence anyway.
    var showMissingPermission by remember { mutableStateOf(false) }
    // These three flags are advanced in order by the success LaunchedEffect and are reset together
    // by the lose-result button.
    var showAnimation by remember { mutableStateOf(false) }
    var showResults by remember { mutableStateOf(false) }
    var showAdditionalButtons by remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    val cameraPermissionState = rememberPermissionState(
        Manifest.permission.CAMERA,
        onPermissionResult = { showMissingPermission = true }
    )

    // The picker hands back null when the user cancels, and in that case nothing is analysed.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) {
        if (it != null) {
            // A new analyzer is built for each picked image and also gets a failure handler. The
            // camera path builds one with only a result handler.
            val qrResult = QrCodeAnalyzer(
                LauncherScanResultHandler(context, contestViewModel),
                FailedImportAction(contestViewModel, context)
            )
            qrResult.analyzeFromUri(it, context)
        }
    }

    // remember keeps a single player across recompositions. It is prepared at once but stays
    // paused until the success sequence seeks to the start and calls play.
    val player: ExoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.Builder().apply {
                // The video source is read only once, when the player is created.
                setUri(contestViewModel.contentRaffleData.qrDrawVideo)
                setMediaMetadata(MediaMetadata.Builder().build())
            }.build())
            prepare()
            playWhenReady = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Leaving this branch, because permission is lost or results are shown, removes the
        // preview and runs the dispose handler below, which unbinds the camera. A lose-result
        // reset clears showResults and brings the preview back.
        if(cameraPermissionState.status.isGranted && !showResults) {
            // Remembered so the view factory and the dispose handler share the same provider
            // future.
            val cameraProviderFuture = remember {
                ProcessCameraProvider.getInstance(context)
            }

            DisposableEffect(cameraProviderFuture) {
                onDispose {
                    // Future.get() blocks until the provider is ready, so the isDone check keeps
                    // disposal from waiting on a provider that never finished loading.
                    if (cameraProviderFuture.isDone) {
                        cameraProviderFuture.get().unbindAll()
                    }
                }
            }

            // The factory runs once, when the view is first created, and binds preview and
            // analysis to the composition's lifecycle owner. Later recompositions do not rebind.
            AndroidView(
                factory = { ctx ->
                    val previewView = PreviewView(ctx)
                    val executor = ContextCompat.getMainExecutor(ctx)
                    val preview = Preview.Builder().build()
                    val selector = CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build()
                    preview.setSurfaceProvider(previewView.surfaceProvider)


                    val imageAnalysis = ImageAnalysis.Builder()
                        .setTargetResolution(Size(previewView.width, previewView.height))
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()

                    imageAnalysis.setAnalyzer(
                        executor,
                        QrCodeAnalyzer(ScanResultHandler(ctx, contestViewModel))
                    )

                    try {
                        // get() blocks the main thread here until the provider is available.
                        // Unbinding first clears use cases from any earlier binding before the new
                        // pair is bound.
                        cameraProviderFuture.get().unbindAll()
                        cameraProviderFuture.get().bindToLifecycle(
                            lifecycleOwner,
                            selector,
                            preview,
                            imageAnalysis
                        )
                    } catch (e: Exception) {
                        // Binding failures are only printed. The screen still shows the frame
                        // overlay over an empty preview.
                        println(e)
                    }

                    previewView
                },
                modifier = Modifier
                    .fillMaxSize()
            )

            // The square frame is centred and inset 40 dp on each side. It is drawn only and does
            // not limit what the analyzer reads.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(
                        start = 40.dp,
                        end = 40.dp
                    )
                    .aspectRatio(1f)
                    .border(2.dp, Color(0xFFF855F3), RoundedCornerShape(32.dp))
            )
        }
        else if(showMissingPermission && !showResults) {
            // Drawn above the player view composed below, which would otherwise take the button's touches.
            Column(
                modifier = Modifier
                    .zIndex(1f)
                    .align(Alignment.Center)
                    .width(200.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.contest_scanner_missing_permission),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Opens this app's system settings page so the user can grant the camera
                // permission there.
                Button(
                    onClick = {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // The package scheme with the app's own package name selects this
                            // app's details page.
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                        context.startActivity(intent)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFFF855F3)
                    ),
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 9.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.contest_scanner_allow),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }

        // Alpha moves from 0 to 1 over 640 ms when showAnimation turns on, and eases back to 0
        // when the flags are reset.
        val animatedAlpha by animateFloatAsState(
            targetValue = if(showAnimation) 1f else 0f,
            animationSpec = tween(durationMillis = 640, easing = EaseIn)
        )

        // The player view is always composed and kept invisible at alpha 0, so the same view is
        // already in place when playback begins.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .alpha(animatedAlpha)
        ) {
            // The constraints are converted to pixels because FrameLayout.LayoutParams takes pixel
            // sizes.
            val maxWidth = with(LocalDensity.current) {
                maxWidth.toPx()
            }
            val maxHeight = with(LocalDensity.current) {
                maxHeight.toPx()
            }
            AndroidView(
                factory = { ctx ->
                    StyledPlayerView(ctx).also { view ->
                        view.player = player
                        view.useController = false
                        // The size is fixed when the factory runs. There is no update block, so
                        // later constraint changes are not applied to the player view.
                        view.layoutParams = FrameLayout.LayoutParams(maxWidth.toInt(), maxHeight.toInt())
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
            )
        }

        // The effect restarts whenever scannerState changes, and only a Success runs the sequence.
        // A state change mid-sequence cancels the coroutine and leaves the flags where they were.
        // Traced timing: the video fades in at 400 ms, results appear at 5440 ms and the extra
        // buttons at 5860 ms.
        LaunchedEffect(scannerState) {
            if (scannerState is Resource.Success) {
                // Hiding the error snackbar first keeps it from staying over the video and
                // results.
                contestViewModel.hideSnackBar()
                delay(400)
                showAnimation = true
                // Seeking to 0 means a second success after a reset replays the video from the
                // start instead of resuming at its end.
                player.seekTo(0)
                player.play()
                delay(5040)
                showResults = true
                delay(420)
                showAdditionalButtons = true
            }
        }

        // With a constant key, this runs once on entry and its cleanup once on exit. After release
        // the player must not be used again.
        DisposableEffect(true) {
            onDispose {
                contestViewModel.hideSnackBar()
                player.release()
            }
        }

        // Visibility comes from the view model, but content is drawn only for a
        // ParticipationError. With any other error the animated container stays empty.
        AnimatedVisibility(
            visible = friendScanSnackBarVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(animationSpec = tween(400)),
            exit = fadeOut(animationSpec = tween(400))
        ) {
            if(scannerState.e is ParticipationError) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 140.dp)
                        .background(Color(0xFF131272), RoundedCornerShape(4.dp))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The safe cast and the empty-string fallback keep the text non-null even if
                    // the error type changes between checks.
                    Text(
                        text = (scannerState.e as? ParticipationError)?.errorMessage?: "",
                        color = Color.White,
                        fontSize = 14.sp,
                        modifier = Modifier.weight(1f)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_contest_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                // Closing the snackbar resets participation in the view model, the
                                // same call the lose-result button makes.
                                contestViewModel.resetParticipation()
                            }
                            .padding(6.dp)
                    )
                }
            }
        }

        // The back button, title and bottom bar all hide while the video plays and return when
        // showAnimation is reset.
        AnimatedVisibility(
            visible = !showAnimation,
            modifier = Modifier
                .padding(start = 12.dp, top = 16.dp),
            enter = fadeIn(animationSpec = tween(280)),
            exit = fadeOut(animationSpec = tween(280))
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_contest_back),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .clickable {
                        navController.popBackStack()
                    }
                    .padding(
                        horizontal = 8.dp, vertical = 8.dp
                    )
            )
        }

        AnimatedVisibility(
            visible = !showAnimation,
            modifier = Modifier
                .padding(start = 20.dp, top = 24.dp)
                .align(Alignment.TopCenter),
            enter = fadeIn(animationSpec = tween(280)),
            exit = fadeOut(animationSpec = tween(280))
        ) {
            Text(
                text = stringResource(id = R.string.contest_scanner_title),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        AnimatedVisibility(
            visible = !showAnimation,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(animationSpec = tween(280)) { it },
            exit = slideOutVertically(animationSpec = tween(280)) { it }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .height(102.dp)
                    .padding(horizontal = 60.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The camera tab is a static highlighted indicator with no click action; only the
                // import tab reacts to taps.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_contest_camera),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        colorFilter = ColorFilter.tint(Color(0xFFE206BE))
                    )
                    Text(
                        text = stringResource(id = R.string.contest_scanner_camera_tab),
                        color = Color(0xFFE206BE),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Column(
                    modifier = Modifier
                        .clickable {
                            // ImageOnly limits the picker to images. The chosen URI arrives in the
                            // launcher callback above.
                            launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_contest_import),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        colorFilter = ColorFilter.tint(Color(0xFFEFAAE8))
                    )
                    Text(
                        text = stringResource(id = R.string.contest_scanner_import_tab),
                        color = Color(0xFFEFAAE8),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }

        // Every status except 2 is shown as a win
        val isWin = scannerState.data?.data?.status != 2
        // Prefs may return null for the title, which is replaced with an empty string when it is
        // passed to ResultsScreen.
        val title = if (isWin) prefs.qrCodeWinningStateTitle else prefs.qrCodeLosingStateTitle
        val text = if (isWin) contestViewModel.contentRaffleData.winStateText else contestViewModel.contentRaffleData.loseStateText
        val buttonText = if (isWin) prefs.qrCodeWinStateButton ?: "" else prefs.qrCodeLoseStateButton ?: ""

        // ResultsScreen is always composed and uses showResults and showAdditionalButtons to
        // decide what is visible. The trailing lambda handles its button press.
        ResultsScreen(
            title ?: "",
            text,
            showResults,
            showAdditionalButtons,
            navController,
            scannerState,
            buttonText,
            true
        ) {
            if (isWin) {
                // On a win, the button opens the tickets web page with an ACTION_VIEW intent.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://www.station.example/account/tickets")
                context.startActivity(intent)
            } else {
                // Clearing all three flags hides the results, fades the video out, restores the
                // controls and re-enters the camera branch. resetParticipation then lets a new
                // scan start over.
                showAnimation = false
                showResults = false
                showAdditionalButtons = false
                contestViewModel.resetParticipation()
            }
        }
    }

    // Runs once on first composition, so each time the screen is entered the permission request is
    // made and its result sets showMissingPermission.
    LaunchedEffect(true) {
        cameraPermissionState.launchPermissionRequest()
    }
}

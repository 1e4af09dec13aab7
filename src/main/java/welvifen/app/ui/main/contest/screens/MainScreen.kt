/*
 * Compose UI for the contest's first screen. ContestMainScreen collects three flows from
 * ContestViewModel as state. A lifecycle observer attached in a DisposableEffect triggers data
 * checks on resume. A Box overlays the loading and finished animations, a page-specific message or
 * retry button, the sliding raffle panel, a close icon and an FAQ link. The raffle panel runs its
 * own one-second countdown and navigates to the other ContestScreen routes.
 * AppCompatActivity.login turns the Auth0 browser login callback into a suspend call, and the
 * login action built here receives it through LoginThenCheckDataAction. Most texts come from
 * SharedPrefs and may be null.
 */
package welvifen.app.ui.main.contest.screens

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import welvifen.app.AnalyticsHelper
import welvifen.app.R
import welvifen.app.di.ServerUrlNetworkingClient
import welvifen.app.models.UserRaffleData
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.main.contest.ContestScreen
import welvifen.app.ui.main.contest.ContestViewModel
import welvifen.app.ui.main.shared.NullableText
import welvifen.app.ui.theme.helvetica

/**
 * The contest's start screen: it shows the state that ContestViewModel.checkData reaches (loading,
 * login, missing profile data, error, finished, or the raffle itself) and leads to the other
 * contest screens.
 */
@Composable
fun ContestMainScreen(
    navController: NavHostController,
    contestViewModel: ContestViewModel,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Wrapped in remember, so SharedPrefs is built once while the screen stays composed rather
    // than on every recomposition.
    val prefs by remember { mutableStateOf(SharedPrefs(context)) }
    // collectAsState turns each emission of the view model's flows into a recomposition of this
    // screen.
    val currentPage by contestViewModel.currentPage.collectAsState()
    val userRaffle by contestViewModel.userRaffleData.collectAsState()
    val wasLastFreeChance by contestViewModel.wasLastFreeChance.collectAsState()
    // The state object itself is kept, not a delegated value, so OpenProfileEditAction can set it
    // and the resume observer can read it outside composition.
    val didClickOnEditProfile = remember { mutableStateOf(false) }

    // The data is checked on every resume, which includes the first one; it is reloaded only when
    // the profile was opened for editing in the meantime.
    DisposableEffect(lifecycleOwner) {
        // Keyed on lifecycleOwner: a new owner disposes this effect, and a fresh observer is
        // registered on the new lifecycle.
        val observer = ContestResumeObserver(contestViewModel, context, didClickOnEditProfile)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The last expression is the effect's result, the object that Compose disposes when the
        // key changes or the screen leaves.
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Loading and Finished are compared with ==, so each fades in or out on its own regardless
        // of the when below.
        AnimatedVisibility(
            visible = currentPage == MainScreenState.Loading,
            modifier = Modifier.align(Alignment.Center),
            content = ComposableSingletonsMainScreen.loading
        )
        AnimatedVisibility(
            visible = currentPage == MainScreenState.Finished,
            modifier = Modifier.align(Alignment.Center),
            content = ComposableSingletonsMainScreen.finished
        )

        // The page is bound to a local val because currentPage is a delegated property and cannot
        // be smart-cast. The binding lets the MissingData branch read page.userData. Loading,
        // Finished and Success fall to else, because the AnimatedVisibility blocks draw them.
        when (val page = currentPage) {
            is MainScreenState.Login -> ContestMainScreenMessage(
                prefs.qrCodeAccountNotLoggedInTitle,
                prefs.qrCodeAccountNotLoggedInText,
                prefs.qrCodeAccountNotLoggedInButton,
                LoginThenCheckDataAction(scope, context.findActivity() as? AppCompatActivity, contestViewModel, context)
            )
            is MainScreenState.MissingData -> ContestMainScreenMessage(
                prefs.qrCodeMissingDataTitle,
                prefs.qrCodeMissingDataText,
                prefs.qrCodeMissingDataButton,
                OpenProfileEditAction(context, didClickOnEditProfile)
            ) {
                // Each value from getErrors is used as a string resource id. Each one is shown as
                // its own line in the message's details slot, between the text and the button.
                page.userData.getErrors().forEach {
                    Text(text = stringResource(it), color = Color.White, fontSize = 14.sp)
                }
            }
            is MainScreenState.Error -> Button(
                onClick = RefreshContestDataAction(contestViewModel, context),
                modifier = Modifier.align(Alignment.Center),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFF855F3)),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 9.dp),
                content = ComposableSingletonsMainScreen.retryLabel
            )
            else -> Unit
        }

        // The raffle slides in from the bottom once the user's raffle data is there.
        AnimatedVisibility(
            visible = currentPage is MainScreenState.Success,
            enter = slideInVertically(tween(280), IntIdentityFirst),
            exit = slideOutVertically(tween(280), IntIdentitySecond)
        ) {
            // While the page is Success but userRaffle is still null, the sliding panel stays
            // empty.
            userRaffle?.let {
                ContestMainScreenRaffle(navController, contestViewModel, prefs, it, wasLastFreeChance)
            }
        }

        // The padding before size makes an offset of 12dp left and 19dp top. Clicks hit the whole
        // 24dp box. The inner 6dp padding draws the icon at 24 − 2×6 = 12dp inside it.
        Image(
            painter = painterResource(id = R.drawable.ic_contest_close),
            contentDescription = null,
            modifier = Modifier
                .padding(12.dp, 19.dp, 0.dp, 0.dp)
                .size(24.dp)
                .clickable { onDismiss() }
                .padding(6.dp)
        )
        // Placed top end, across from the close icon; tapping the FAQ title navigates through
        // NavigateToFaqAction.
        NullableText(
            text = prefs.qrCodeFaqTitle,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 20.dp, end = 20.dp)
                .clickable(onClick = NavigateToFaqAction(navController)),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Takes no parameters and reads its own SharedPrefs. It draws a white spinner with the loading
 * text 16dp below it.
 */
@Composable
fun ContestMainScreenLoading() {
    val context = LocalContext.current
    val prefs by remember { mutableStateOf(SharedPrefs(context)) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(color = Color.White)
        Spacer(modifier = Modifier.height(16.dp))
        NullableText(text = prefs.qrCodeLoadingText, color = Color.White, fontSize = 14.sp)
    }
}

/**
 * A single centred message with 20dp side margins, shown when the page is Finished.
 */
@Composable
fun ContestMainScreenFinished() {
    val context = LocalContext.current
    val prefs by remember { mutableStateOf(SharedPrefs(context)) }
    NullableText(
        text = prefs.qrCodeHomeFinishedText,
        modifier = Modifier.padding(horizontal = 20.dp),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * A title, a text, optional details and one action; the login and missing-data states use it.
 */
@Composable
private fun ContestMainScreenMessage(
    title: String?,
    text: String?,
    buttonText: String?,
    onClick: () -> Unit,
    details: @Composable () -> Unit = {}
) {
    // Children are spaced 16dp apart inside 80dp top and bottom padding. The button at the end is
    // always enabled.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 80.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Locale.ROOT keeps the uppercasing the same on every device, whatever the user's language
        // rules for letters such as i.
        NullableText(
            text = title?.uppercase(Locale.ROOT),
            color = Color.White,
            fontSize = 28.sp,
            fontWeight = FontWeight.Black,
            fontFamily = helvetica
        )
        NullableText(text = text, color = Color.White, fontSize = 14.sp)
        // Defaults to an empty slot, so the login message shows only the title, text and button.
        details()
        ContestMainScreenButton(buttonText, true, onClick)
    }
}

/**
 * The running raffle: the free chance of the current period (or the time until the next one), the
 * user's own code and the scanner for a friend's code.
 */
@Composable
private fun ContestMainScreenRaffle(
    navController: NavHostController,
    contestViewModel: ContestViewModel,
    prefs: SharedPrefs,
    userRaffle: UserRaffleData,
    wasLastFreeChance: Boolean
) {
    // nextPeriodStartsIn is in seconds; the countdown runs while the screen shows it.
    var secondsLeft by remember(userRaffle) { mutableStateOf(userRaffle.nextPeriodStartsIn) }
    // Keyed on userRaffle, like the remembered value above. New raffle data resets secondsLeft and
    // restarts the loop. The loop stops at zero or when the panel leaves composition.
    LaunchedEffect(userRaffle) {
        while (secondsLeft > 0) {
            delay(1000)
            secondsLeft--
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 80.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        NullableText(
            text = contestViewModel.contentRaffleData.homeFreeChanceTitle?.uppercase(Locale.ROOT),
            color = Color.White,
            fontSize = 28.sp,
            fontWeight = FontWeight.Black,
            fontFamily = helvetica
        )
        NullableText(text = contestViewModel.contentRaffleData.homeFreeChanceText, color = Color.White, fontSize = 14.sp)
        // Three cases. The free chance button appears while primaryParticipationPossible holds.
        // Otherwise the last-free-chance text appears if wasLastFreeChance is set. In any other
        // case the countdown appears.
        if (userRaffle.primaryParticipationPossible) {
            ContestMainScreenButton(prefs.qrCodeHomeFreeChanceButton, true) {
                navController.navigate(ContestScreen.FreeChanceScreen.route, SingleTopNavOptions1)
            }
        } else if (wasLastFreeChance) {
            NullableText(text = prefs.qrCodeLastFreeChanceText, color = Color.White, fontSize = 14.sp)
        } else {
            NullableText(text = prefs.qrCodeHomeCountdownText, color = Color.White, fontSize = 14.sp)
            // Example: 3725 seconds gives 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5, shown
            // as 01:02:05. Hours are not wrapped at 24, so 90000 shows as 25:00:00.
            Text(
                text = String.format(Locale.ROOT, "%02d:%02d:%02d", secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60),
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Black,
                fontFamily = helvetica
            )
        }
        // Shown in every Success state, whatever the participation flags say.
        ContestMainScreenButton(prefs.qrCodeHomeMyCodeButton, true) {
            navController.navigate(ContestScreen.MyCodeScreen.route, SingleTopNavOptions2)
        }
        // The column's 16dp spacing applies on both sides of this spacer, so the gap above the
        // scan title is 16 + 16 + 16 = 48dp.
        Spacer(modifier = Modifier.height(16.dp))
        NullableText(text = prefs.qrCodeHomeQrScanTitle, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        NullableText(text = prefs.qrCodeHomeQrScanText, color = Color.White, fontSize = 14.sp)
        // The scanner stays visible but is disabled unless secondaryParticipationPossible holds.
        ContestMainScreenButton(prefs.qrCodeHomeScanButton, userRaffle.secondaryParticipationPossible) {
            navController.navigate(ContestScreen.ScannerScreen.route, SingleTopNavOptions3)
        }
    }
}

@Composable
private fun ContestMainScreenButton(text: String?, enabled: Boolean, onClick: () -> Unit) {
    // The shared button style: full width, 8dp corners and an opaque pink background. When
    // disabled, ButtonDefaults' disabled colours take over.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFF855F3)),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 9.dp)
    ) {
        NullableText(text = text, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Signs the user in through the browser and stores the credentials; true once signed in.
 */
suspend fun AppCompatActivity.login(): Boolean = suspendCoroutine { cont ->
    val auth0 = Auth0(this)
    // Set before the login starts, so the Auth0 requests made for this login use
    // ServerUrlNetworkingClient.
    auth0.networkingClient = ServerUrlNetworkingClient()
    // The offline_access scope asks for a refresh token along with the access token, so the stored
    // credentials can be renewed later.
    WebAuthProvider.login(auth0)
        .withScope("openid email fields offline_access")
        .withAudience(getString(R.string.com_auth0_user_info))
        .withScheme(getString(R.string.com_auth0_scheme))
        .start(this, object : Callback<Credentials, AuthenticationException> {
            override fun onSuccess(result: Credentials) {
                // The login is logged to analytics before the credentials are stored.
                AnalyticsHelper.logSelectedContent(
                    this@login,
                    getString(R.string.firebase_type_settings),
                    getString(R.string.login)
                )
                // The credentials are saved before the coroutine resumes, so code that runs after
                // a true result can read them from storage.
                CredentialsManager(AuthenticationAPIClient(auth0), SharedPreferencesStorage(this@login))
                    .saveCredentials(result)
                cont.resume(true)
            }

            override fun onFailure(error: AuthenticationException) {
                // Any failure ends as false. The error itself is not passed on.
                cont.resume(false)
            }
        })
}

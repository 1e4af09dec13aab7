/*
 * Covers app start. `SplashScreenActivity` is launched with the package's launch intent, and the
 * server's state drives the splash's connection-error and update dialogs. Onboarding's three pager
 * pages, with permission, login and consent, follow, and `SplashScreenLogInActivity` with its
 * looping video and login. `started(Class)` waits for a started activity with that class name,
 * `dialog()` takes the latest showing dialog as an `AlertDialog`, and `shows` checks that a string
 * resource is among its texts. Tests that log in call `AppStart.browser()` before `throughBrowser`
 * completes the round trip.
 */
package welvifen.app.start

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVideoView
import welvifen.app.AppStart
import welvifen.app.AppStart.app
import welvifen.app.AppStart.started
import welvifen.app.AppStart.texts
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.SplashScreenActivity
import welvifen.app.ui.SplashScreenLogInActivity
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.onboarding.OnboardingActivity

/** The start: launch, the splash data and its dialogs, onboarding with login and consent, the login splash. */
@RunWith(HostRunner::class)
class StartTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    /**
     * Built with the launcher intent; `setup()` runs the activity through create, start and
     * resume.
     */
    private fun launch(): Activity = Robolectric.buildActivity(SplashScreenActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()

    private fun started(activity: Class<*>) = started { it.component?.className == activity.name }

    private fun dialog(): AlertDialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog

    private fun shows(dialog: AlertDialog, text: Int) = assertTrue(app.getString(text) in texts(dialog.window!!.decorView))

    @Test
    fun launchGoesThroughSplashDataToOnboardingThenToMainScreen() {
        launch()
        started(OnboardingActivity::class.java)
        // After the splash has loaded its data, the API base URL is stored in the prefs.
        assertEquals("https://app-api.radio-app.example/", SharedPrefs(app).bmBaseUrl)

        val main = AppStart.main()
        assertTrue(waitFor { texts(main.window.decorView).takeIf { "Willkommen" in it } }.contains("Radio Zürich"))
    }

    @Test
    fun splashShowsConnectionErrorWhileStandInIsStoppedAndRetries() {
        // With the server stopped, the splash shows the connection error.
        server.stop()
        launch()
        val error = dialog()
        shows(error, R.string.connection_error)

        // Restarting on the port from `baseUrl` keeps the URL the app already uses valid, so the
        // retry button reaches the server and onboarding starts.
        server.start(URL(server.baseUrl).port)
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        started(OnboardingActivity::class.java)
    }

    @Test
    fun splashShowsUpdateDialogsWhenSettingsSaySo() {
        val settings = server.entry("settings-main")!!
        // Raising `androidMinVersion` forces an update. Its positive button opens the store page,
        // yet the dialog stays showing, so the user cannot go on.
        settings["androidMinVersion"] = "700"
        launch()
        val forced = dialog()
        shows(forced, R.string.new_version_available_must_update)
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=welvifen.app", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(forced.isShowing)

        // Lowering `androidMinVersion` while raising `minAndroidVersion` gives the optional dialog
        // instead. Its negative button closes it and the app continues to onboarding.
        settings["androidMinVersion"] = "600"
        settings["minAndroidVersion"] = "700"
        // The forced dialog stays open after its button, so it is closed by hand before the next
        // launch.
        forced.dismiss()
        launch()
        val optional = dialog()
        shows(optional, R.string.new_version_available)
        optional.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(optional.isShowing)
        started(OnboardingActivity::class.java)
    }

    @Test
    fun onboardingGoesThroughPermissionLoginAndConsentToMainScreen() {
        AppStart.browser()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.view_pager_onboarding)
        // `FragmentStateAdapter` tags each page fragment "f" plus its position, so `next` finds
        // the current page and clicks its continue button.
        fun next() = waitFor { onboarding.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view }
            .findViewById<View>(R.id.fab_continue).performClick()

        next()
        // The first page asks for notification permission. Nothing answers it here, so the grant
        // is delivered by calling `onRequestPermissionsResult` directly, and the pager then moves
        // to page 1.
        val request = shadowOf(onboarding).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        onboarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { pager.currentItem.takeIf { it == 1 } }

        next()
        // The login page's round trip stores the user's first name and moves to page 2; its
        // continue button then gives consent, finishes onboarding and starts `MainActivity`.
        AppStart.throughBrowser(server)
        waitFor { pager.currentItem.takeIf { it == 2 } }
        assertEquals("Hans", SharedPrefs(app).firstName)

        next()
        started(MainActivity::class.java)
        assertTrue(SharedPrefs(app).isConsentGiven && SharedPrefs(app).isOnboardingComplete)
    }

    @Test
    fun splashLogInActivityLoopsItsVideoLogsInAndProceedsToMainScreen() {
        AppStart.browser()
        val splash = Robolectric.buildActivity(SplashScreenLogInActivity::class.java).setup().get()
        val video = splash.findViewById<VideoView>(R.id.backgroundVideoView)
        assertEquals("android.resource://welvifen.app/${R.raw.login_video}", shadowOf(video).videoURIString)
        // Stopping playback and firing the completion listener must restart the video, which
        // leaves it in the START state.
        video.stopPlayback()
        shadowOf(video).onCompletionListener.onCompletion(null)
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)

        splash.findViewById<View>(R.id.splashLoginButton).performClick()
        AppStart.throughBrowser(server)
        started(MainActivity::class.java)
        assertEquals("hans.muster@example.com", SharedPrefs(app).userEmail)
    }
}

/*
 * Drives the settings screen opened through "more" and the settings button. It covers login and
 * logout through a browser round trip that `AppStart.throughBrowser` completes against the server,
 * toggles kept in `SharedPrefs` and read back by a fresh `MainActivity`, the legal links, cookie
 * consent, and the hidden staging-mode switch. The server's `signIn.signedInSub` decides the login
 * outcome: null brings up the login error dialog, and a value signs the user in. `prefs` builds a
 * new `SharedPrefs` on each access, so every assertion reads the stored values afresh.
 */
package welvifen.app.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welvifen.app.AppStart
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.settings.SettingsFragment
import welvifen.app.ui.widgets.SettingsToggleElement

@RunWith(HostRunner::class)
class SettingsTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    private val prefs get() = SharedPrefs(AppStart.app)

    /** Opens the settings as the user does: "more" in the bottom navigation, then the settings button. */
    private fun openSettings(main: MainActivity): View {
        main.findViewById<View>(R.id.more).performClick()
        main.findViewById<View>(R.id.settingsButton).performClick()
        // Yields the view only once `SettingsFragment` is the nav host's current fragment; the
        // cast gives null until then.
        return waitFor { (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? SettingsFragment)?.view }
    }

    /**
     * Clicks go to the `SwitchCompat` inside the element's binding, the view whose state the tests
     * expect stored.
     */
    private fun toggle(settings: View, id: Int) = settings.findViewById<SettingsToggleElement>(id).binding.switchSetting

    @Test
    fun accountLogsInThroughTheSignInStandInShowsTheUsersRowsAndLogsOut() {
        val main = AppStart.main()
        val settings = openSettings(main)
        val login = settings.findViewById<TextView>(R.id.loginButton)
        val register = settings.findViewById<TextView>(R.id.registerLink)
        assertEquals(main.getString(R.string.login), login.text.toString())
        assertEquals(main.getString(R.string.settings_registrieren), register.text.toString())

        // a refused login shows the code's error
        server.signIn.signedInSub = null
        login.performClick()
        AppStart.throughBrowser(server)
        val error = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(AppStart.texts(error.window!!.decorView).contains(main.getString(R.string.login_error)))
        error.dismiss()

        // Now the round trip succeeds. The login button turns into the profile link, three account
        // rows appear, the register link reads logout, and the initials view fills in.
        server.signIn.signedInSub = "auth0|user-1"
        register.performClick()
        AppStart.throughBrowser(server)
        waitFor { login.takeIf { it.text == main.getString(R.string.go_to_profile) } }
        val rows = waitFor { AppStart.texts(settings.findViewById(R.id.accountInfoWrapper)).takeIf { it.size == 3 } }
        assertTrue(rows.containsAll(listOf("Hans Muster", "hans.muster@example.com", "+41790000000")))
        assertEquals(main.getString(R.string.logout), register.text.toString())
        assertEquals("HM", waitFor { settings.findViewById<TextView>(R.id.initialsTV).text.takeIf { it.isNotEmpty() } }.toString())

        // Once logged in, the login button opens the account page as a browser intent instead of a
        // sign-in.
        login.performClick()
        assertEquals("https://www.radiostation.example/account", shadowOf(main).nextStartedActivity.dataString)

        // The register link now logs out through another round trip, after which the button reads
        // login again and the account rows are empty.
        register.performClick()
        AppStart.throughBrowser(server)
        waitFor { login.takeIf { it.text == main.getString(R.string.login) } }
        waitFor { AppStart.texts(settings.findViewById(R.id.accountInfoWrapper)).takeIf { it.isEmpty() } }
    }

    @Test
    fun togglesAreStoredAndReadBackAndAutomaticStartPlaysTheLastStationOnTheNextStart() {
        // the user listens to Bern (a link to its page), then turns the data saver and automatic start on
        val settings = openSettings(AppStart.main("https://www.station.example/on-air/radio-bern"))
        waitFor { AppStart.service.currentSongUrl }
        assertFalse(toggle(settings, R.id.reduceMobileDataToggle).isChecked)
        toggle(settings, R.id.reduceMobileDataToggle).performClick()
        toggle(settings, R.id.automaticStartToggle).performClick()
        assertTrue(prefs.isMobileDataReduced())
        assertTrue(prefs.isAutomaticStart)

        // A new `MainActivity` must read both toggles back as on. With automatic start, Bern plays
        // at once, and with the data saver on, its URL is the low stream.
        val again = openSettings(AppStart.main())
        assertTrue(toggle(again, R.id.reduceMobileDataToggle).isChecked)
        assertTrue(toggle(again, R.id.automaticStartToggle).isChecked)
        // Bern plays at once, in the data saver's stream
        val playing = waitFor { AppStart.service.currentSongUrl }
        assertEquals("bern", AppStart.service.currentEnergyMediaItem.value?.id)
        assertTrue(playing, playing.contains("/stream/bern-low.wav"))
    }

    @Test
    fun linksOpenTheirPagesAndCookieSettingsGoThroughTheConsentSdk() {
        val main = AppStart.main()
        val settings = openSettings(main)
        mapOf(
            R.id.agbLink to "https://www.radio-app.example/agb",
            R.id.imprintLink to "https://www.radio-app.example/impressum",
            R.id.dataProtectionLink to "https://www.radio-app.example/datenschutz"
        ).forEach { (link, url) ->
            settings.findViewById<View>(link).performClick()
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(url, opened.dataString)
        }

        // Consent is cleared first, so only the cookie settings flow can set it back to true.
        prefs.isConsentGiven = false
        settings.findViewById<View>(R.id.cookieSettings).performClick()
        waitFor { prefs.isConsentGiven.takeIf { it } }
    }

    @Test
    fun fiveTapsOnTheBuildInfoToggleStagingMode() {
        val settings = openSettings(AppStart.main())
        val buildInfo = settings.findViewById<TextView>(R.id.buildInfo)
        // Four taps leave staging off and the fifth turns it on with a toast and a label. Five
        // more turn it off, so the tap count starts over after each switch.
        repeat(4) { buildInfo.performClick() }
        assertFalse(prefs.isStagingMode())
        buildInfo.performClick()
        assertTrue(prefs.isStagingMode())
        assertEquals(AppStart.app.getString(R.string.staging_mode_activated), ShadowToast.getTextOfLatestToast())
        assertTrue(buildInfo.text.contains("STAGING"))
        repeat(5) { buildInfo.performClick() }
        assertFalse(prefs.isStagingMode())
        assertEquals(AppStart.app.getString(R.string.staging_mode_deactivated), ShadowToast.getTextOfLatestToast())
    }
}

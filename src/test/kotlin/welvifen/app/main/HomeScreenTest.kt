/*
 * Tests the home screen of `MainActivity`, all under a 1200 by 900 dp screen configuration. Each
 * test starts through `home()`, which waits until the loading overlay is gone so the feed and the
 * "now live" bar have their data. Taps go through `tap`, which searches visible texts under a
 * root. Popups are searched under their own dialog window, because they are not in the activity's
 * views. Several tests recreate the activity to check what survives a rotation. Login runs through
 * `AppStart.throughBrowser` against the test server, and failures come from changing that server
 * or stopping it.
 */
package welvifen.app.main

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import welvifen.app.AppStart
import welvifen.app.AppStart.texts
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.db.Favorite
import welvifen.app.di.DataSourceModule
import welvifen.app.models.FavorizableEntityType
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.channel.ChannelFragment
import welvifen.app.ui.main.home.HomeFragment
import welvifen.app.ui.main.onair.moderators.ModeratorsFragment
import welvifen.app.ui.main.page.PageFragment
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.main.watch.WatchFragment
import welvifen.app.ui.players.ChannelPlayer

/** Home: the toolbar, the "now live" bar, its popup and moderators list, links to pages, login, a failed load. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w1200dp-h900dp")
class HomeScreenTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    private fun home(): MainActivity {
        val main = AppStart.main()
        // A gone overlay marks the end of the first load. Before that, the toolbar and the lists
        // may still be empty.
        waitFor { main.findViewById<View>(R.id.loadingOverlay).takeIf { it.visibility == View.GONE } }
        return main
    }

    /**
     * The slider holding the live moderators, their stations and the final "Alle Moderatoren"
     * entry.
     */
    private fun MainActivity.nowLive(): View = findViewById(R.id.homeNowLiveSlider)

    @Test
    fun toolbarTitleFromSettingsAndNowLiveBarWithFavouriteStationsFirst() {
        // The favourite is written to the app's database before the activity starts, so the first
        // load already sees it. The handle is closed right after so it doesn't stay open beside
        // the app's own.
        DataSourceModule.provideRoomDb(AppStart.app).run { favoriteDao().insertAll(Favorite("bern", FavorizableEntityType.STATION)); close() }
        val main = home()

        // The title comes from the settings data the server returns.
        assertEquals("Hallo!", main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        assertEquals("Jetzt live", main.findViewById<TextView>(R.id.textViewNowLive).text)
        // live moderators head their station's group; the favourite's group comes first, then the cities in order
        assertEquals(listOf("Cora Test", "Radio Bern", "Anna Muster", "Ben Beispiel", "Radio Zürich", "Radio Basel", "Alle Moderatoren"),
            waitFor { texts(main.nowLive()).takeIf { it.size == 7 } })
    }

    @Test
    fun livePopupOpensTheModeratorsProfileOrPlaysTheStation() {
        val main = home()
        tap(main.nowLive(), "Cora Test")
        // Tapping a live moderator opens the popup tagged "FacebookPopup". The nullable cast waits
        // until it exists.
        var popup = waitFor { main.supportFragmentManager.findFragmentByTag("FacebookPopup") as DialogFragment? }
        // The popup lives in its own window, so its texts are searched under that window's decor
        // view.
        tap(popup.dialog!!.window!!.decorView, "Profilseite von Cora Test besuchen")
        assertTrue("Cora Test" in waitFor { texts(main.onTop<ProfileFragment>().requireView()).takeIf { "Cora Test" in it } })

        main.onBackPressed()
        // The next tap has to land on home's bar, so the test waits until the profile has left the
        // fragment list.
        waitFor { main.supportFragmentManager.fragments.takeIf { f -> f.none { it is ProfileFragment } } }
        tap(main.nowLive(), "Cora Test")
        popup = waitFor { main.supportFragmentManager.findFragmentByTag("FacebookPopup") as DialogFragment? }
        tap(popup.dialog!!.window!!.decorView, "Cora Test auf Radio Bern hören")
        // The second popup option opens the station's player and starts playback. Both are waited
        // for, because either can come after the other.
        waitFor { main.supportFragmentManager.findFragmentByTag("ChannelPlayer") as ChannelPlayer? }
        assertEquals("bern", waitFor { AppStart.service.currentEnergyMediaItem.value?.id?.takeIf { it == "bern" } })

        // the device turns with the popup open: the popup that the system recreates has lost its moderator and closes
        tap(main.nowLive(), "Cora Test")
        // Only the popup's presence is awaited before the rotation; its dialog need not be showing
        // yet.
        waitFor { main.supportFragmentManager.findFragmentByTag("FacebookPopup") }
        val turned = AppStart.controller.recreate().get()
        // The recreated activity has a new fragment manager. The wait ends once that manager holds
        // no "FacebookPopup".
        waitFor { turned.supportFragmentManager.takeIf { it.findFragmentByTag("FacebookPopup") == null } }
    }

    @Test
    fun moreOnTheBarListsTheModeratorsAndOneOpensItsProfile() {
        val main = home()
        tap(main.nowLive(), "Alle Moderatoren")
        val moderators = main.onTop<ModeratorsFragment>().requireView()
        // The heading and then the moderators, compared without waiting. The list must already be
        // filled when the fragment reaches the top.
        assertEquals(listOf("Moderatoren", "Anna Muster", "Ben Beispiel", "Cora Test"), texts(moderators))

        tap(moderators, "Ben Beispiel")
        assertTrue("Ben Beispiel" in waitFor { texts(main.onTop<ProfileFragment>().requireView()).takeIf { "Ben Beispiel" in it } })
    }

    @Test
    fun aLinkToAPageOpensItsFeedAndBackReturns() {
        val main = home()
        tap(main.findViewById(R.id.appHomeContentFeed), "Zu den Specials")
        val page = main.onTop<PageFragment>().requireView()
        // `size > 1` waits past a state where only the heading shows.
        assertEquals(listOf("Specials", "Sommer-Specials", "Alles rund um den Sommer."), waitFor { texts(page).takeIf { it.size > 1 } })

        main.onBackPressed()
        waitFor { main.supportFragmentManager.fragments.takeIf { f -> f.none { it is PageFragment } } }
        // `isShown` is true only when the feed and every ancestor are visible, so this proves home
        // is really back in front.
        assertTrue(main.findViewById<View>(R.id.appHomeContentFeed).isShown)

        // the device turns: the screen that the system recreates shows the same page
        tap(main.findViewById(R.id.appHomeContentFeed), "Zu den Specials")
        // The test waits for the page to be on top before rotating, so the recreation has it to
        // restore.
        main.onTop<PageFragment>()
        val turned = AppStart.controller.recreate().get()
        assertEquals(listOf("Specials", "Sommer-Specials", "Alles rund um den Sommer."), waitFor { texts(turned.onTop<PageFragment>().requireView()).takeIf { it.size > 1 } })
    }

    @Test
    fun toolbarLoginShowsTheUsersInitials() {
        val main = home()
        main.findViewById<View>(R.id.imageViewProfile).performClick()
        AppStart.throughBrowser(server)

        // The initials come from the signed-in user that the server returns. Blank text keeps the
        // wait going.
        assertEquals("HM", waitFor { main.findViewById<TextView>(R.id.initialsTV).text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.initialsButton).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.imageViewProfile).visibility)
    }

    @Test
    fun loginThatEndsAfterItsTabWasLeftKeepsTheUserSignedIn() {
        val main = home()
        main.findViewById<View>(R.id.channel).performClick()
        // Login starts from the channel tab's toolbar. The user then goes back home before the
        // browser step finishes, so the result arrives after the tab that asked for it is gone.
        main.onTop<ChannelFragment>().binding.toolbarContainer.imageViewProfile.performClick()
        main.findViewById<View>(R.id.home).performClick()
        main.onTop<HomeFragment>()
        AppStart.throughBrowser(server)

        // A fresh `CredentialsManager` over the same shared preferences shows that credentials
        // were stored, independent of any screen.
        waitFor { CredentialsManager(AuthenticationAPIClient(Auth0(main)), SharedPreferencesStorage(main)).hasValidCredentials().takeIf { it } }
    }

    @Test
    fun loginThatFailsShowsAnError() {
        val main = home()
        // With no signed-in subject on the server, the sign-in ends in failure.
        server.signIn.signedInSub = null
        main.findViewById<View>(R.id.imageViewProfile).performClick()
        AppStart.throughBrowser(server)

        val error = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(main.getString(R.string.login_error) in texts(error.window!!.decorView))
        // The profile image stays in place of the initials, so the user is not shown as signed in.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.imageViewProfile).visibility)
    }

    @Test
    fun homeOffersARetryWhenItsFeedFailsToLoad() {
        val main = home()
        // Home is left while the server still runs, so returning to it reloads the feed with the
        // server down.
        main.findViewById<View>(R.id.watch).performClick()
        main.onTop<WatchFragment>()
        server.stop()
        main.findViewById<View>(R.id.home).performClick()
        main.onTop<HomeFragment>()

        // The cast to `AlertDialog` gives access to its buttons for the retry below.
        val error = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog
        assertTrue(main.getString(R.string.connection_error) in texts(error.window!!.decorView))
        // The overlay stays up behind the error, because the load never finished.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.loadingOverlay).visibility)

        // The server restarts on its old port, so requests to its existing base URL reach it
        // again.
        server.start(URL(server.baseUrl).port)
        // The positive button retries the load, and the overlay disappearing marks success.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { main.findViewById<View>(R.id.loadingOverlay).takeIf { it.visibility == View.GONE } }
        assertTrue("Willkommen" in texts(main.findViewById(R.id.appHomeContentFeed)))
    }
}

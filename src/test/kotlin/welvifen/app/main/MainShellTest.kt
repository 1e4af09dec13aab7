/*
 * Tests the frame around the main screen's content. The tests cover tab switching in the bottom
 * navigation, the "more" popup with its settings and events buttons, back handling, the player bar
 * and the player it opens, and the effect of tapping the service's notification. Each test opens
 * `MainActivity` through `AppStart.main` and drives it with clicks or intents. After each step it
 * waits with `onTop` or `waitFor` until the expected fragment or view appears.
 */
package welvifen.app.main

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import welvifen.app.AppStart
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.ui.main.channel.ChannelFragment
import welvifen.app.ui.main.events.EventsFragment
import welvifen.app.ui.main.home.HomeFragment
import welvifen.app.ui.main.onair.OnAirFragment
import welvifen.app.ui.main.settings.SettingsFragment
import welvifen.app.ui.main.watch.WatchFragment
import welvifen.app.ui.players.ChannelPlayer

/** The main screen's frame: bottom navigation, the "more" popup, back, the player bar, a tap on the notification. */
@RunWith(HostRunner::class)
class MainShellTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    @Test
    fun bottomNavigationSwitchesTabsAndMorePopupOpensSettingsAndEvents() {
        val main = AppStart.main()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNagivation)
        // Each tab click is followed by `onTop`, so the next click waits until the previous switch
        // has finished.
        main.findViewById<View>(R.id.watch).performClick()
        main.onTop<WatchFragment>()
        main.findViewById<View>(R.id.on_air).performClick()
        main.onTop<OnAirFragment>()
        main.findViewById<View>(R.id.channel).performClick()
        main.onTop<ChannelFragment>()
        main.findViewById<View>(R.id.home).performClick()
        main.onTop<HomeFragment>()
        // each tab replaces the one before: the player bar and the tab are all there is
        assertEquals(2, main.supportFragmentManager.fragments.size)

        // The popup view is looked up before opening it, and the same instance is checked for
        // being shown and hidden.
        val popup = main.findViewById<View>(R.id.popupOptionsMenu)
        main.findViewById<View>(R.id.more).performClick()
        assertTrue(popup.isShown)
        // Opening "more" leaves the selected tab unchanged.
        assertEquals(R.id.home, nav.selectedItemId)
        main.findViewById<View>(R.id.settingsButton).performClick()
        main.onTop<SettingsFragment>()
        assertFalse(popup.isShown)
        // While settings shows, the home item is no longer checked, so no tab appears active for a
        // screen reached through "more".
        assertFalse(nav.menu.findItem(R.id.home).isChecked)

        main.findViewById<View>(R.id.more).performClick()
        main.findViewById<View>(R.id.eventsButton).performClick()
        main.onTop<EventsFragment>()
    }

    @Test
    fun backFromATabGoesHomeAndFromHomeLeavesTheApp() {
        val main = AppStart.main()
        main.findViewById<View>(R.id.channel).performClick()
        main.onTop<ChannelFragment>()

        main.onBackPressed()
        main.onTop<HomeFragment>()
        // Going back from a tab selects home in the navigation again, without a second back press.
        assertEquals(R.id.home, main.findViewById<BottomNavigationView>(R.id.bottomNagivation).selectedItemId)
        // The first back press moves between screens and doesn't leave the app.
        assertFalse(shadowOf(main).isTaskMovedToBack)

        main.onBackPressed()
        // Back on home moves the task to the background instead of showing anything else.
        assertTrue(shadowOf(main).isTaskMovedToBack)
    }

    @Test
    fun playerBarShowsTheStationAndOpensItsPlayer() {
        val main = AppStart.main()
        // The bar stays hidden until there is a station to show, so the test waits for it.
        val bar = waitFor { main.findViewById<View>(R.id.playerBar).takeIf { it.isShown } }
        // a returning user's last station, ready to play
        assertEquals("Radio Zürich", waitFor { bar.findViewById<TextView>(R.id.playerBarSongName).text?.toString()?.ifEmpty { null } })

        tap(bar, "Radio Zürich")
        val player = waitFor { main.supportFragmentManager.findFragmentByTag("ChannelPlayer") as ChannelPlayer? }
        // `isStations` set to true means the player was opened in station mode, not for a channel.
        assertTrue(player.requireArguments().getBoolean("isStations"))
    }

    @Test
    fun notificationTapOpensThePlayerOfWhatPlays() {
        val main = AppStart.main()
        // The first notification posted through the notification manager. The wait ends once the
        // playback service has posted one.
        val notification = waitFor { shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }

        // Delivers the intent wrapped in the notification's `PendingIntent` to the running
        // activity as a new intent, as a tap on the notification would.
        AppStart.controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
        val player = waitFor { main.supportFragmentManager.findFragmentByTag("ChannelPlayer") as ChannelPlayer? }
        assertTrue(player.requireArguments().getBoolean("isStations"))
    }
}

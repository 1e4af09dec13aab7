package welvifen.app.players

import android.provider.Settings
import android.view.View
import androidx.mediarouter.media.MediaRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import welvifen.app.AppStart
import welvifen.app.AppStart.texts
import welvifen.app.AppStart.soon
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.main.tap
import welvifen.app.ui.players.ChannelPlayer
import welvifen.app.ui.players.ThemeableMediaRouterChooserDialogFragment
import welvifen.app.ui.widgets.DeviceSelectionPopup

/**
 * Device selection in the player. A cast device can't be had here (the cast framework needs Google Play services,
 * which the host lacks): its chooser opens with no device; the README follows the rest through the code.
 */
@RunWith(HostRunner::class)
class CastTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    @Before fun start() {
        // Robolectric resets the system's media router between tests, not the library's, which would keep the old one
        MediaRouter::class.java.getDeclaredField("sGlobal").apply { isAccessible = true }.set(null, null)
    }


    @Test
    fun devicePopupOpensTheCastChooserAndTheBluetoothSettings() {
        val main = AppStart.main()
        tap(waitFor { main.findViewById<View>(R.id.playerBar).takeIf { it.isShown } }, "Radio Zürich")
        val player = soon { (main.supportFragmentManager.findFragmentByTag("ChannelPlayer") as? ChannelPlayer)?.takeIf { it.view != null } }
        player.binding.speakerImg.performClick()
        val popup = soon { (main.supportFragmentManager.findFragmentByTag("DeviceSelectionPopup") as? DeviceSelectionPopup)?.view }
        assertEquals(listOf("Wiedergabe auf", "Chromecast", "Mehr erfahren", "Bluetooth", "Mehr erfahren"), texts(popup))

        // "more" shows and hides each row's description
        val description = popup.findViewById<View>(R.id.chromecastDescription)
        popup.findViewById<View>(R.id.chromecastLink).performClick()
        assertEquals(View.VISIBLE, description.visibility)
        popup.findViewById<View>(R.id.chromecastLink).performClick()
        assertEquals(View.GONE, description.visibility)
        popup.findViewById<View>(R.id.bluetoothLink).performClick()
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.bluetoothDescription).visibility)

        // the cast row opens the player's cast button's device chooser, in the app's theme
        tap(popup, "Chromecast")
        val chooser = soon { main.supportFragmentManager.fragments.filterIsInstance<ThemeableMediaRouterChooserDialogFragment>().firstOrNull() }
        assertTrue(soon { chooser.dialog }.isShowing)

        // the Bluetooth row opens the system's Bluetooth settings
        tap(popup, "Bluetooth")
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, AppStart.started { it.action == Settings.ACTION_BLUETOOTH_SETTINGS }.action)

        // the device turns: the popup that the system recreates has no player to cast from and closes
        val turned = AppStart.controller.recreate().get()
        soon { turned.supportFragmentManager.takeIf { it.findFragmentByTag("ChannelPlayer") != null && it.findFragmentByTag("DeviceSelectionPopup") == null } }
    }
}

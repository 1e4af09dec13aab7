/*
 * Each test opens `MainActivity` through `AppStart.main` with a link, then waits for the screen,
 * the playback or the sheet that the link leads to. `playing` polls the service's current media
 * item until its id equals the given one.
 */
package welvifen.app.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import welvifen.app.AppStart
import welvifen.app.AppStart.texts
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.ui.main.contest.ContestFragment
import welvifen.app.ui.main.onair.OnAirFragment
import welvifen.app.ui.main.reel.ReelFragment

/** Links from the manifest's filter, opened once the app has loaded its data. */
@RunWith(HostRunner::class)
class DeepLinkTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    /**
     * `takeIf` gives null for any other id, including when nothing plays yet.
     */
    private fun playing(id: String) = waitFor { AppStart.service.currentEnergyMediaItem.value?.id?.takeIf { it == id } }

    @Test
    fun onAirLinkOpensTheStationsPageAndPlaysIt() {
        val main = AppStart.main("https://www.station.example/on-air/energy-bern")
        val page = main.onTop<OnAirFragment>().requireView()
        // The waited-for texts are returned only once "Radio Bern" is among them, so the assertion
        // then checks that returned list.
        assertTrue("Radio Bern" in waitFor { texts(page).takeIf { "Radio Bern" in it } })
        playing("bern")
        assertTrue(main.findViewById<View>(R.id.playerBar).isShown)

        // the device turns: the page is restored, and the link doesn't open it a second time
        val turned = AppStart.controller.recreate().get()
        // Idling the main looper runs the posted work of the recreated activity before the back
        // stack is counted.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one entry means the on-air page was restored. Opening the link again would add a
        // second entry.
        assertEquals(1, turned.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun channelLinkPlaysTheChannel() {
        val main = AppStart.main("https://station.example/channels/energy-hits")
        playing("hits")
        // `ifEmpty { null }` keeps the wait going while the bar's channel name is still blank.
        assertEquals("Hits", waitFor { main.findViewById<TextView>(R.id.playerBarChannelName).text?.toString()?.ifEmpty { null } })
        assertTrue(main.findViewById<View>(R.id.playerBar).isShown)
    }

    @Test
    fun videoLinkOpensThatReel() {
        val main = AppStart.main("https://www.station.example/watch/videos/1002-backstage-mit-ben")
        val reel = main.onTop<ReelFragment>().requireView()
        assertTrue("Backstage mit Ben" in waitFor { texts(reel).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun raffleLinkOpensTheRaffleSheet() {
        val main = AppStart.main("https://www.station.example/raffle/raffle-summer")
        // The nullable cast yields null until a fragment with this tag is added, and waiting ends
        // once it is.
        val sheet = waitFor { main.supportFragmentManager.findFragmentByTag("ContestFragment") as ContestFragment? }
        // `dialog` stays null until the sheet builds it. Waiting continues until the dialog is
        // actually showing.
        assertTrue(waitFor { sheet.dialog?.takeIf { it.isShowing } } != null)
    }
}

package welvifen.app.players

import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import welvifen.app.AppStart
import welvifen.app.AppStart.soon
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.main.tap
import welvifen.app.ui.players.ChannelPlayer
import welvifen.app.ui.widgets.TimerPopup

/** The sleep timer of the player, on the station that plays (Radio Zürich, show "Morgenshow"), on Robolectric's clock. */
@RunWith(HostRunner::class)
class SleepTimerTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)


    @Test
    fun eachOptionCountsDownAndPausesAfterShowEndsWithTheShowAndCancelStops() {
        val main = AppStart.main()
        val service = AppStart.service
        tap(waitFor { main.findViewById<View>(R.id.playerBar).takeIf { it.isShown } }, "Radio Zürich")
        val player = soon { (main.supportFragmentManager.findFragmentByTag("ChannelPlayer") as? ChannelPlayer)?.takeIf { it.view != null } }
        soon { service.isPlaying().takeIf { it } }
        player.binding.timerImg.performClick()
        val popup = soon { (main.supportFragmentManager.findFragmentByTag("TimerPopup") as? TimerPopup)?.view }
        val options = popup.findViewById<View>(R.id.timerSelectOptions)
        val shown = popup.findViewById<TextView>(R.id.tvTimer)

        for (minutes in listOf(10, 15, 30, 45, 60)) {
            tap(popup, "$minutes Minuten")
            idle(Duration.ZERO)
            assertEquals(View.GONE, options.visibility)
            // it counts down from the full time (the clock moves on by some milliseconds meanwhile)
            assertTrue(shown.text.matches(Regex("%02d:5\\d".format(minutes - 1))))
            // a minute on: half a tick more, as the clock may have moved on before the ticks
            idle(Duration.ofMillis(60_500))
            assertTrue(shown.text.matches(Regex("%02d:5\\d".format(minutes - 2))))
            tap(popup, "Timer beenden")
            assertEquals(View.VISIBLE, options.visibility)
            assertNull(service.timer.value)
        }
        assertEquals(true, service.isPlaying())

        // ten minutes on, the radio pauses and the options show again
        tap(popup, "10 Minuten")
        idle(Duration.ofMinutes(10))
        soon { service.isPlaying().takeIf { !it } }
        assertEquals(View.VISIBLE, options.visibility)

        // "after show": the station's show changes at the stand-in; the next reload of the stations pauses the radio
        player.binding.pausePlayButton.performClick()
        soon { service.isPlaying().takeIf { it } }
        tap(popup, "Nach der Sendung")
        idle(Duration.ZERO)
        assertEquals(main.getString(R.string.timer_pauses_after_show), shown.text.toString())
        idle(Duration.ofMinutes(2))
        soon { service.isPlaying().takeIf { it } }
        server.stations.first { it["id"] == "zuerich" }["show_name"] = "Mittagsshow"
        idle(Duration.ofMinutes(1))
        soon { service.isPlaying().takeIf { !it } }
        assertEquals(View.VISIBLE, options.visibility)
    }
}

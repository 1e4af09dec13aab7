package welvifen.app.players

import android.view.View
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import welvifen.app.AppStart
import welvifen.app.AppStart.soon
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.main.onTop
import welvifen.app.main.tap
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.players.PodcastPlayer

/** A podcast episode from the podcast's episode list, in PodcastPlayer, played from the stand-in's MPEG file. */
@RunWith(HostRunner::class)
class PodcastPlayerTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    /** Runs the main looper, moving the clock on as time passes for the player's thread, until [what] gives a value. */

    @Test
    fun episodeShowsItsDetailsPlaysAndSeeks() {
        val main = AppStart.main()
        tap(waitFor { main.findViewById<LinearLayout>(R.id.appHomeContentFeed).takeIf { it.childCount > 0 } }, "Der Talk Podcast")
        tap(main.onTop<ProfileFragment>().binding.profileContentFeed, "Folge 5: Reisen")
        val player = soon { (main.supportFragmentManager.findFragmentByTag("PodcastPlayer") as? PodcastPlayer)?.takeIf { it.view != null } }
        val service = AppStart.service
        // where the player is, in whole seconds (it lands on the MPEG frame there)
        fun seconds(s: Long) = soon { (service.exoStreamPlayer.currentTime / 1000).takeIf { it == s } }
        soon { service.isPlaying().takeIf { it } }
        with(player.binding) {
            assertEquals("Folge 5: Reisen", stationName.text.toString())
            assertEquals("29. April 2024", stationSongName.text.toString())
            assertEquals(View.GONE, podcastPlayoutDescription.visibility)
            podcastPlayoutHeaderButton.performClick()
            assertEquals("Episode 5 mit Cora.", podcastPlayoutDescription.text.toString())
            assertEquals(View.VISIBLE, podcastPlayoutDescription.visibility)

            // ten minutes, seekable: the bar, +10 s and -10 s move the player
            assertEquals("10:00", soon { songDurationText.text.toString().takeIf { it == "10:00" } })
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(songProgressionBar, skipButton, backButton).map { it.visibility })
            skipButton.performClick()
            skipButton.performClick()
            seconds(20)
            backButton.performClick()
            seconds(10)
            songProgressionBar.progress = 50
            player.onStopTrackingTouch(songProgressionBar)
            seconds(300)
            assertEquals("05:00", soon { songProgressionText.text.toString().takeIf { it == "05:00" } })
        }
    }
}

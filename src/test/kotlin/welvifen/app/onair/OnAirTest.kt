/*
 * Tests the on-air tab: its station carousel, the station indicators, the station content and the
 * retry after a failed load. `openOnAir` starts `MainActivity`, selects the on-air tab and keeps
 * the activity in `main` for later lookups. The `shows` helper waits until the name, show,
 * moderator chips and content feed all match one station at once. Tests change stations by a fake
 * drag or an indicator tap, changing the server's data or stopping it first where the case needs
 * it.
 */
package welvifen.app.onair

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import welvifen.app.AppStart
import welvifen.app.AppStart.texts
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.databinding.StationSliderTileBinding
import welvifen.app.main.onTop
import welvifen.app.main.tap
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.onair.OnAirFragment
import welvifen.app.ui.players.ChannelPlayer
import welvifen.app.ui.widgets.SwiperAdapter
import welvifen.app.ui.widgets.SwiperView

@RunWith(HostRunner::class)
class OnAirTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    /**
     * Set only by `openOnAir`, so every test must open the tab before using `main`.
     */
    private lateinit var main: MainActivity

    private fun openOnAir(): OnAirFragment {
        main = AppStart.main()
        // Setting the selected item runs the navigation's selection handling just as a tap on the
        // tab would.
        main.binding.bottomNagivation.selectedItemId = R.id.on_air
        return main.onTop()
    }

    /** Waits until the page shows the station, its show, its moderator chips and a feed with [content] (without [gone]). */
    private fun OnAirFragment.shows(station: String, show: String, moderators: List<String>, content: String?, gone: String) =
        waitFor {
            // The feed's texts are read on each try, so content that loads later is picked up.
            val feed = texts(binding.stationOnAirContentFeed)
            // The result is `Unit` only when all conditions hold at once, and null otherwise, so
            // waiting ends only on a consistent page. A null `content` skips the feed check, while
            // `gone` must always be absent.
            Unit.takeIf {
                binding.stationName.text == station && binding.stationDescription.text == show &&
                    texts(binding.stationModeratorsLayout) == moderators && (content == null || content in feed) && gone !in feed
            }
        }

    @Test
    fun stationsCarouselSwitchesStationAndOpensItsPlayer() {
        val page = openOnAir()
        // the last played station (none yet: Zürich) with its content from the stations query
        assertEquals(listOf("Zürich", "Bern", "Basel"), texts(page.binding.stationIndicators))
        page.shows("Radio Zürich", "Morgenshow", listOf("Anna Muster", "Ben Beispiel"), "On Air in Zürich", "Cora Test")

        // a swipe to the next station reloads the content
        val pager = (page.binding.stationSliderContainer.getChildAt(0) as SwiperView).binding.root as ViewPager2
        // The fake drag moves 0.6 of a page width to the left, past halfway, so that the pager
        // moves on to the next station.
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        page.shows("Radio Bern", "Bern am Morgen", listOf("Cora Test"), "Cora Test", "On Air in Zürich")

        // an indicator moves the carousel to its station
        tap(page.binding.stationIndicators, "Basel")
        // Basel has no moderators, so the chip row is empty and only the absence of Bern's
        // moderator is checked.
        page.shows("Radio Basel", "Nachtprogramm", emptyList(), null, "Cora Test")

        // the tile opens the player for Basel
        val tiles = pager.getChildAt(0) as RecyclerView
        // The view holder for the current page may not exist until layout runs, and the nullable
        // cast turns that into a wait.
        val tile = waitFor { tiles.findViewHolderForAdapterPosition(pager.currentItem) as SwiperAdapter.SliderViewHolder? }
        (tile.binding as StationSliderTileBinding).imageView3.performClick()
        val player = waitFor { main.supportFragmentManager.findFragmentByTag("ChannelPlayer") as ChannelPlayer? }
        // 2 is Basel's index in the order Zürich, Bern, Basel.
        assertEquals(2, player.requireArguments().getInt("initialSelectedChannel"))
        assertTrue(player.requireArguments().getBoolean("isStations"))
    }

    @Test
    fun twoStationsShowWithoutTheCarouselAndSwitchByTheirIndicators() {
        // neither of them is the last played station (none yet: Zürich)
        server.stations.removeIf { it["id"] == "zuerich" }
        val page = openOnAir()
        // With two stations left, the indicators still list both, in the server's order.
        assertEquals(listOf("Bern", "Basel"), texts(page.binding.stationIndicators))
        page.shows("Radio Bern", "Bern am Morgen", listOf("Cora Test"), null, "On Air in Zürich")
        tap(page.binding.stationIndicators, "Basel")
        page.shows("Radio Basel", "Nachtprogramm", emptyList(), null, "Cora Test")
    }

    @Test
    fun stationContentOffersARetryAfterAnInternetError() {
        val page = openOnAir()
        page.shows("Radio Zürich", "Morgenshow", listOf("Anna Muster", "Ben Beispiel"), "On Air in Zürich", "Cora Test")
        // The port is kept so the server can restart at the same base URL the app already uses.
        val port = URI(server.baseUrl).port
        server.stop()
        // The `finally` block restarts the server even if the prompt check fails.
        try {
            tap(page.binding.stationIndicators, "Bern")
            val prompt = waitFor { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing } }
            assertTrue(main.getString(R.string.connection_error) in texts(prompt.window!!.decorView))
        } finally {
            server.start(port)
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Bern's content shows after the retry, and Zürich's content is gone.
        page.shows("Radio Bern", "Bern am Morgen", listOf("Cora Test"), "Cora Test", "On Air in Zürich")
    }
}

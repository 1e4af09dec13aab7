/*
 * Checks the events list opened from the "more" popup. The default time zone is set to
 * Europe/Zurich before each test and restored afterwards, so the shown dates and times do not
 * depend on the machine. `events` selects the bottom item, clicks the popup's events button and
 * takes the top `EventsFragment`. One test checks two cards and that a card opens the event's
 * page. The other removes every `EventSettings` entry from the server and expects the empty-list
 * item.
 */
package welvifen.app.watch

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import welvifen.app.main.onTop
import welvifen.app.main.tap
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.events.EventsFragment

/** The events list, opened from the "more" menu, from the events query. */
@RunWith(HostRunner::class)
class EventsTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private val zone = TimeZone.getDefault()

    @Before fun start() = TimeZone.setDefault(TimeZone.getTimeZone("Europe/Zurich"))

    @After fun stop() = TimeZone.setDefault(zone)

    private fun events(main: MainActivity): EventsFragment {
        main.binding.bottomNagivation.selectedItemId = R.id.more
        main.binding.popupOptionsMenu.eventsButton.performClick()
        return main.onTop()
    }

    @Test
    fun eventsShowWithDateTimePlaceAndImageAndACardOpensTheEventsPage() {
        val main = AppStart.main().showWindow()
        val list = events(main).requireView().findViewById<RecyclerView>(R.id.recyclerEvent)
        waitFor { list.adapter?.takeIf { it.itemCount == 2 } }
        // The first card's texts in order: date, title, place, start time.
        assertEquals(listOf("01.06.2030", "Open Air", "Zürich", "20:00"), waitFor { list.getChildAt(0)?.let(::texts) })
        server.fetched("/media/event-openair.png")

        tap(list, "Open Air")
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // A card opens a view intent whose URL ends with the event's path.
        assertTrue(page.dataString!!.endsWith("/events/open-air"))
    }

    @Test
    fun noEventsShowTheNoEventsItem() {
        server.entries.removeIf { it["__typename"] == "EventSettings" }
        val fragment = events(AppStart.main())
        waitFor { fragment.requireView().findViewById<android.view.View>(R.id.noEventsItem).takeIf { it.isShown } }
    }
}

package welvifen.app.api

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.SplashScreenActivity
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.players.RadioService
import welvifen.app.ui.widgets.Slider

@RunWith(HostRunner::class)
class HomeFeedTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    @get:Rule val compose = createEmptyComposeRule()

    private fun <T> waitFor(what: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homePageFeedShowsASectionOfEachKind() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SharedPrefs(app).isOnboardingComplete = true
        // the host binds MainActivity to the radio service
        val service = Robolectric.setupService(RadioService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RadioService::class.java), service.onBind(null))
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity })
            .setup().get()

        val feed = main.findViewById<LinearLayout>(R.id.appHomeContentFeed)
        waitFor { feed.takeIf { it.childCount > 0 } }
        val shown = texts(feed)

        // title with text, videos carousel and grid, memes by id and by tag, podcasts, moderators, channels,
        // categories, recommended app types, shows and formats, teaser, slider, links
        listOf(
            "Willkommen", "Das Neuste aus Radio und Video.", "Neue Videos", "Musik-Videos", "Memes", "Comedy-Memes", "Podcasts",
            "Moderatoren", "Channels", "Kategorien", "Empfohlen", "Shows & Formate", "Die Morgenshow", "Zur Show",
            "Highlights", "Radio Zürich live", "Zum Podcast"
        ).forEach { assertTrue("$it in $shown", it in shown) }
        fun section(title: String) = (0 until feed.childCount).map { feed.getChildAt(it) }.single { title in texts(it) }
        // the categories section shows each of its categories once, and a section by tag each reel and meme once
        assertEquals(listOf("Musik", "Comedy"), texts(section("Kategorien")).filter { it == "Musik" || it == "Comedy" })
        assertEquals(listOf("Morgenshow: Der Prank", "Live-Session"), texts(section("Musik-Videos")).filter { it in listOf("Morgenshow: Der Prank", "Live-Session") })
        assertEquals(1, section("Comedy-Memes").findViewById<Slider>(R.id.slider).binding.slider.adapter!!.itemCount)
        // the draft entry shows only in preview
        assertTrue("Vorschau" !in shown)
        // the raffle teaser is the one composed section
        assertEquals(1, (0 until feed.childCount).count { feed.getChildAt(it) is ComposeView })
        // its button, with the feed's call-to-action text, opens the raffle
        compose.onNode(hasText("Mehr") and hasClickAction()).performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("ContestFragment") }
    }
}

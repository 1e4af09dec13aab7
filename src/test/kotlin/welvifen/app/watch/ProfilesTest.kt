/*
 * Opens profiles of each kind by tapping their texts in the home feed: a creator, a show, a
 * format, a category and a podcast. `@Before` waits until the feed has rows. `open` taps a text,
 * takes the top `ProfileFragment` and waits for its title and content, and `back` clicks the back
 * button until no `ProfileFragment` is left. This lets one test open several profiles in turn.
 * `server.fetched` is given the media and feed paths each profile should load.
 */
package welvifen.app.watch

import android.content.Intent
import android.widget.LinearLayout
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
import welvifen.app.models.FavorizableEntityType
import welvifen.app.ui.Utils
import welvifen.app.main.onTop
import welvifen.app.main.tap
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.players.PodcastPlayer

/** Profiles of each kind from the profile query, opened from the home feed. */
@RunWith(HostRunner::class)
class ProfilesTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private lateinit var main: MainActivity

    @Before fun start() {
        main = AppStart.main().showWindow()
        waitFor { main.findViewById<LinearLayout>(R.id.appHomeContentFeed).takeIf { it.childCount > 0 } }
    }

    private fun open(text: String, title: String): ProfileFragment {
        tap(main.findViewById(R.id.appHomeContentFeed), text)
        val profile = main.onTop<ProfileFragment>()
        shows(profile, title)
        return profile
    }

    private fun shows(profile: ProfileFragment, title: String) {
        waitFor { profile.binding.profileHeader.textViewTitle.text.toString().takeIf { it == title } }
        waitFor { profile.binding.profileContentFeed.takeIf { it.childCount > 0 } }
    }

    private fun back(profile: ProfileFragment) {
        profile.binding.fabProfileBack.root.performClick()
        // Waits until no `ProfileFragment` remains, so the next `open` cannot pick up the old one.
        waitFor { main.supportFragmentManager.fragments.takeIf { it.none { f -> f is ProfileFragment } } }
    }

    @Test
    fun profilesOfEachKindShowTheirContent() {
        // a creator, from the moderators slider
        var profile = open("Anna Muster", "Anna Muster")
        assertEquals("Anna moderiert die Morgenshow.", profile.binding.profileHeader.textViewDescription.text.toString())
        assertTrue("Annas Lieblingssongs" in texts(profile.binding.profileContentFeed))
        server.fetched("/media/anna-bg.png", "/media/anna.png")
        profile.binding.shareFavorite.share.performClick()
        // Sharing starts a chooser whose `EXTRA_INTENT` holds the send intent; its text is the
        // description, a newline, and the share URL built from the slug with the `CREATOR` type.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Anna moderiert die Morgenshow.\n" + Utils.getShareUrl("anna-muster", FavorizableEntityType.CREATOR), share.getStringExtra(Intent.EXTRA_TEXT))
        back(profile)

        // a show, from the recommended list: its image, moderators, and sibling tags that load the sibling
        profile = open("Morgenshow", "Morgenshow")
        server.fetched("/media/show-morning.png", "/media/show-morning-bg.png")
        // The tags are sorted and then reversed before comparing, so the test does not depend on
        // the order they show in.
        assertEquals(listOf("ZH", "BE"), texts(profile.binding.profileHeader.roundedWideImageTags).sorted().reversed())
        assertEquals(listOf("Anna Muster", "Ben Beispiel"), texts(profile.binding.profileCreatorList))
        // Tapping a sibling tag loads the sibling show into the same fragment: the title changes
        // and the creator list becomes the sibling's.
        tap(profile.binding.profileHeader.roundedWideImageTags, "BE")
        shows(profile, "Morgenshow Bern")
        assertEquals(listOf("Cora Test"), texts(profile.binding.profileCreatorList))
        back(profile)

        // a format and a category
        profile = open("Talk am Morgen", "Talk am Morgen")
        assertEquals("Gäste im Gespräch.", profile.binding.profileHeader.textViewDescription.text.toString())
        assertEquals(listOf("Anna Muster"), texts(profile.binding.profileCreatorList))
        back(profile)
        profile = open("Musik", "Musik")
        assertTrue("Moderatoren" in texts(profile.binding.profileContentFeed))
        server.fetched("/media/cat-music.png")
    }

    @Test
    fun podcastProfileListsTheEpisodesOfItsFeedAndPlaysOne() {
        val profile = open("Der Talk Podcast", "Der Talk Podcast")
        // title, description and image come from the RSS feed
        assertEquals("Gespräche mit Cora.", profile.binding.profileHeader.textViewDescription.text.toString())
        server.fetched("/rss/podcast-talk.xml", "/media/podcast-talk.png")
        val feed = profile.binding.profileContentFeed
        // Episodes are the feed texts starting with "Folge"; the first page shows five, newest
        // first.
        fun episodes() = texts(feed).filter { it.startsWith("Folge") }
        val newest = listOf("Folge 6: Sommer", "Folge 5: Reisen", "Folge 4: Kochen", "Folge 3: Sport", "Folge 2: Musik")
        assertEquals(newest, episodes())
        // the option already selected keeps its order
        tap(feed, "Neuste")
        assertEquals(newest, waitFor { episodes() })

        // the last episode plays; with the player closed, oldest first, where a tap on it names it in the player
        tap(feed, "Mehr laden")
        tap(feed, "Folge 1: Hallo")
        fun player() = waitFor { (main.supportFragmentManager.findFragmentByTag("PodcastPlayer") as? PodcastPlayer)?.takeIf { it.view != null } }
        // The player is closed and its removal awaited, so `player()` later finds the new instance
        // and not the old one.
        player().dismiss()
        waitFor { main.supportFragmentManager.takeIf { it.findFragmentByTag("PodcastPlayer") == null } }
        // Sorted oldest first, all six episodes show. Tapping the first names it in the player and
        // in the service's current item, whose stream URL ends with that episode's file.
        tap(feed, "Älteste")
        val oldest = listOf("Folge 1: Hallo", "Folge 2: Musik", "Folge 3: Sport", "Folge 4: Kochen", "Folge 5: Reisen", "Folge 6: Sommer")
        waitFor { episodes().takeIf { it == oldest } }
        tap(feed, "Folge 1: Hallo")
        assertEquals("Folge 1: Hallo", waitFor { player().binding.stationName.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("Folge 1: Hallo", AppStart.service.currentEnergyMediaItem.value?.name)
        assertTrue(AppStart.service.currentEnergyMediaItem.value!!.streamURL.endsWith("/media/talk-1.mp3"))
    }
}

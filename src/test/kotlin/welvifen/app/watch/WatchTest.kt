/*
 * Checks the Watch tab by driving its compose nodes and then reading which requests reached
 * standIn.server. Each test opens the tab with watch(), which waits for a known reel title to
 * show. Some tests first change the server's entities (extra reels, creator tags, a reel hidden
 * from Watch) before the app starts, so the first load already sees the change. Requests are told
 * apart by their types, page and include_tags query values, which show the page and filter the app
 * asked for.
 */
package welvifen.app.watch

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import ch.iagentur.ringieradsdk.external.ads.banner.RingierAdBannerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import welvifen.app.AppStart
import welvifen.app.AppStart.texts
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.main.onTop
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.main.connect.ConnectFragment
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.main.watch.WatchFragment

/** The Watch tab: its grid of reels from the stand-in, the memes slider, ad cells, filter chips, creator chips, toolbar. */
@RunWith(HostRunner::class)
class WatchTest {
    /**
     * The rule launches nothing; AppStart.main starts the activity.
     */
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    /**
     * Waits for a video request with this page and tag. With tag left null, only a request without
     * include_tags matches, because a map lookup of a missing key gives null.
     */
    private fun reelsPage(page: Int, tag: String? = null) = waitFor {
        server.requests.any { it.query["types"] == "video" && it.query["page"] == "$page" && it.query["include_tags"] == tag }.takeIf { it }
    }

    @Test
    fun gridLoadsPageByPageWithMemesAndAdsAndChipsFilterIt() {
        // addReels gives reel n the published day 30 − n, so "Reel 24" is the oldest added reel,
        // and the test scrolls until it appears.
        server.addReels(24)
        val main = AppStart.main()
        main.watch(compose)
        // The grid is the only node that can scroll to an index. onNode fails if more than one
        // node matches.
        val grid = compose.onNode(hasScrollToIndexAction())
        // the memes slider on the first page, its images from the stand-in, and a banner cell of the ad stand-in
        grid.performScrollToNode(hasText(main.getString(R.string.watch_memes)))
        // fetched waits until both meme images were requested from the server.
        server.fetched("/media/meme-2001.png", "/media/meme-2002.png")
        // A banner view must appear in the tree even though the ad stub answers every load with no
        // ad.
        waitFor { views(main.window.decorView).firstOrNull { it is RingierAdBannerView } }

        // the next page as the end is reached
        waitFor {
            // Each retry swipes again, so the grid keeps scrolling until the last added reel is in
            // the tree.
            grid.performTouchInput { swipeUp() }
            compose.onAllNodesWithText("Reel 24").fetchSemanticsNodes().firstOrNull()
        }
        reelsPage(2)

        // a chip filters by its tag, "All" clears
        grid.performScrollToIndex(0)
        // The first match of this text is the filter chip.
        compose.onAllNodesWithText("Musik")[0].performClick()
        reelsPage(1, "cat-music")
        compose.shows("Morgenshow: Der Prank")
        compose.onAllNodesWithText("Backstage mit Ben").assertCountEquals(0)
        // performScrollToNode throws when no node matches, so runCatching turns a miss into null
        // and the scroll is retried.
        waitFor { runCatching { grid.performScrollToNode(hasText("Live-Session")) }.getOrNull() }
        grid.performScrollToIndex(0)
        // "All" must bring back the reel that the filter removed.
        compose.onNodeWithText(main.getString(R.string.watch_filter_all)).performClick()
        compose.shows("Backstage mit Ben")
    }

    @Test
    fun creatorChipOpensTheProfileOrTheMultipleCreatorsPopup() {
        // Two profile tags on reel 1002, set before the app starts, make its creator chip the
        // "multiple creators" chip.
        server.entities.first { it["id"] == "1002" }["tags"] = listOf(
            mapOf("contentful_entity_id" to "profile-ben", "contentful_type_id" to "profile"),
            mapOf("contentful_entity_id" to "profile-cora", "contentful_type_id" to "profile"))
        val main = AppStart.main()
        main.watch(compose)
        // the first "Anna Muster" is the filter chip, the next the creator chip of the first reel
        compose.onAllNodesWithText("Anna Muster")[1].performClick()
        val profile = main.onTop<ProfileFragment>()
        // The first reel's creator chip opens that creator's profile, so profileId identifies the
        // reel's own creator.
        assertEquals("profile-anna", profile.profileId)
        profile.binding.fabProfileBack.root.performClick()
        main.onTop<WatchFragment>()

        compose.onNodeWithText(main.getString(R.string.creator_chip_multiple)).performClick()
        val popup = waitFor { main.supportFragmentManager.findFragmentByTag("MultipleCreatorsPopup") }
        // Only non-empty texts are kept. The wait lasts until both creator names have loaded, not
        // just the first.
        assertEquals(listOf("Ben Beispiel", "Cora Test"), waitFor { texts(popup.requireView()).filter { it.isNotEmpty() }.takeIf { it.size > 1 } })

        // the device turns: the popup that the system recreates has lost its creators and closes
        val turned = AppStart.controller.recreate().get()
        // The recreated popup has no creators, so the test waits until it is gone from the new
        // activity.
        waitFor { turned.supportFragmentManager.takeIf { it.findFragmentByTag("MultipleCreatorsPopup") == null } }
    }

    @Test
    fun toolbarOffersLoginToASignedOutUserAndConnect() {
        val main = AppStart.main()
        main.watch(compose)
        val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // A signed-out user sees exactly two buttons.
        buttons.assertCountEquals(2)

        // This is set before the click, so the browser sign-in that throughBrowser completes
        // returns this user, whose email and first name then land in SharedPrefs.
        server.signIn.signedInSub = "auth0|user-1"
        buttons[0].performClick()
        AppStart.throughBrowser(server)
        val prefs = SharedPrefs(main)
        assertEquals("hans.muster@example.com", waitFor { prefs.userEmail })
        assertEquals("Hans", prefs.firstName)

        buttons[1].performClick()
        // The second button opens the ConnectFragment, which is found by its tag.
        waitFor { main.supportFragmentManager.findFragmentByTag("ConnectFragment") as? ConnectFragment }
    }

    @Test
    fun aChipWithNoReelsShowsNoneAndAllBringsThemBack() {
        // With reel 1004 hidden from Watch, the talk filter's first page holds no reels, so only
        // memes are asked for.
        server.entities.first { it["id"] == "1004" }["appear_in_watch_experience"] = false
        val main = AppStart.main()
        main.watch(compose)
        compose.onNodeWithText("Talk am Morgen").performClick()
        // its first page has no reels; the memes come last
        waitFor { server.requests.any { it.query["types"] == "meme" && it.query["include_tags"] == "format-talk" }.takeIf { it } }
        compose.onAllNodesWithText("Morgenshow: Der Prank").assertCountEquals(0)
        compose.onNodeWithText(main.getString(R.string.watch_filter_all)).performClick()
        // Clearing the filter restores the reel that the talk filter had left out.
        compose.shows("Morgenshow: Der Prank")
    }
}

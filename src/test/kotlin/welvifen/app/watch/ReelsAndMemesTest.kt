/*
 * Checks the reel pager and the full-screen meme screen by starting the app through AppStart and
 * reading the views and requests that follow. The first test starts the radio before it opens the
 * Watch tab, so a reel's volume button can be seen to pause and resume the radio. It keeps
 * bindings from the pager's view holders across swipes, a profile round trip and the return to the
 * grid. The second test shows the window first, because image views load nothing while it is
 * hidden. Both tests recreate the activity through AppStart.controller and check which fragment is
 * on top of the new one.
 */
package welvifen.app.watch

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.math.BigInteger
import java.security.MessageDigest
import me.relex.photodraweeview.PhotoDraweeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import welvifen.app.AppStart
import welvifen.app.AppStart.texts
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.main.onTop
import welvifen.app.models.FavorizableEntityType
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.main.meme.MemeFragment
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.main.reel.ReelAdapter
import welvifen.app.ui.main.reel.ReelFragment
import welvifen.app.ui.main.watch.WatchFragment

/** A reel opened from the Watch grid plays in the vertical pager; a meme from the home feed opens full screen. */
@RunWith(HostRunner::class)
class ReelsAndMemesTest {
    /**
     * An empty compose rule launches no activity of its own, so it only finds and drives compose
     * nodes in the activity that AppStart.main started.
     */
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val standIn = StandIn()
    /**
     * This is a getter, so each use reads whatever server the StandIn rule currently holds.
     */
    private val server get() = standIn.server

    /**
     * Each pass fake-drags the pager by its full height, upward (negative) to go forward and
     * downward to go back, then waits for the idle state before it compares currentItem again. For
     * example, going from page 2 to page 0 takes passes until currentItem reads 0.
     */
    private fun ViewPager2.swipeTo(page: Int) {
        while (currentItem != page) {
            beginFakeDrag()
            fakeDragBy(if (page > currentItem) -height.toFloat() else height.toFloat())
            endFakeDrag()
            // The block gives the pager only while it is idle and null otherwise, so waitFor keeps
            // waiting until the drag has settled.
            waitFor { takeIf { scrollState == ViewPager2.SCROLL_STATE_IDLE } }
        }
    }

    @Test
    fun aReelPlaysInThePagerWithItsDetailsAndItsSoundPausesTheRadio() {
        // These 24 extra reels, copied from reel 1003 with ids 3001 to 3024, make the feed longer
        // than one page, so swiping to the last loaded reel later must ask for page 2.
        server.addReels(24)
        val main = AppStart.main()
        val radio = AppStart.service
        // The radio must already be playing, because the volume clicks below are checked by the
        // radio stopping and starting again.
        radio.startPlayingMediaItem(ViewModelProvider(main)[SharedViewModel::class.java].stations[0], SharedPrefs(main), 0)
        radio.waitPlaying()
        main.watch(compose)

        // the thumbnail of the second reel
        compose.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction()) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))[1].performClick()
        // This is the ReelFragment that the thumbnail click put on top.
        val reels = main.onTop<ReelFragment>()
        val pager = reels.requireView().findViewById<ViewPager2>(R.id.videosViewPager)
        // The pager starts at the tapped thumbnail's index (1), not at 0.
        assertEquals(1, pager.currentItem)
        // ViewPager2 holds its pages in a RecyclerView child. The holder for position 1 exists
        // only after layout, so the lookup is retried until the cast succeeds.
        val reel = waitFor { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) as? ReelAdapter.VideoViewHolder }.binding
        assertEquals("Backstage mit Ben", reel.videoTitle.text.toString())
        assertEquals("Hinter den Kulissen.", reel.videoDescription.text.toString())
        // The actor slider fills in later than the title, so the test waits until it holds any
        // text.
        assertEquals(listOf("Ben Beispiel", "Comedy"), waitFor { texts(reel.videoActorSlider).takeIf { it.isNotEmpty() } })
        // on the screen, over the video's lower part; the description once the title is tapped
        assertFalse(reel.videoDescription.isShown)
        reel.videoTitle.performClick()
        // Unit.takeIf gives a non-null result only when getGlobalVisibleRect returns true, which
        // ends the wait.
        waitFor { Unit.takeIf { reel.videoDescription.getGlobalVisibleRect(Rect()) } }
        listOf(reel.videoTitle, reel.videoActorSlider).forEach { assertTrue(it.getGlobalVisibleRect(Rect())) }

        // ExoPlayer gets the signed URL
        val uri = reel.videoView.player!!.currentMediaItem!!.localConfiguration!!.uri
        // The expiry is read back from the URI because the app chooses it. The expected signature
        // is the MD5 of path, expiry and key joined by colons, written as hex.
        val exp = uri.getQueryParameter("exp")!!
        // BigInteger(1, …) reads the digest as positive, and toString(16) drops leading zeros. A
        // digest whose first byte is 0x0a therefore prints 31 digits, and padStart restores 32.
        val sig = BigInteger(1, MessageDigest.getInstance("MD5").digest("manifests/jwA1002.m3u8:$exp:SIGNING_KEY_PLACEHOLDER".toByteArray())).toString(16).padStart(32, '0')
        // The whole URI is compared, so any extra or reordered query parameter fails the test.
        assertEquals("https://cdn.jwplayer.com/manifests/jwA1002.m3u8?exp=$exp&sig=$sig", uri.toString())

        reel.reelShareButton.performClick()
        // The share click starts a chooser, and the intent actually shared is carried in the
        // chooser's EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the reel's description, a newline, and the share URL built from its
        // slug.
        assertEquals("Hinter den Kulissen.\n" + Utils.getShareUrl("1002-backstage-mit-ben", FavorizableEntityType.REEL), share.getStringExtra(Intent.EXTRA_TEXT))

        // sound on pauses the radio, sound off resumes it
        reel.volumeButton.performClick()
        // waitPlaying runs the main looper until the radio's state flips, and fails after 60
        // seconds.
        radio.waitPlaying(false)
        reel.volumeButton.performClick()
        radio.waitPlaying()

        // the first reel's teaser card opens the linked profile
        pager.swipeTo(0)
        // After the swipe, position 0's holder must be looked up afresh, in the same way as
        // position 1's.
        val first = waitFor { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as? ReelAdapter.VideoViewHolder }.binding
        assertEquals(listOf("Show", "Mehr von der Morgenshow", "Alle Folgen ansehen"), texts(first.teaser))
        assertTrue(first.teaser.getGlobalVisibleRect(Rect()))
        // The teaser opens a profile, and the test waits for that profile's header title to load
        // before it goes back.
        first.teaser.performClick()
        val profile = main.onTop<ProfileFragment>()
        waitFor { profile.binding.profileHeader.textViewTitle.text.toString().takeIf { it == "Morgenshow" } }
        profile.binding.fabProfileBack.root.performClick()
        main.onTop<ReelFragment>()
        // its close button hides it for good, also when the video pauses and plays on
        first.teaserCancelButton.performClick()
        // Pausing and playing again must not bring back the teaser that was closed. Idling the
        // main looper runs anything that playback posted before the visibility is checked.
        first.videoView.player!!.run { pause(); play() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, first.teaser.visibility)

        // the last reel loads the next page
        val loaded = pager.adapter!!.itemCount
        // Swiping to the last loaded item should make the adapter grow. The test then checks that
        // a video request for page 2 was made.
        pager.swipeTo(loaded - 1)
        waitFor { pager.adapter!!.itemCount.takeIf { it > loaded } }
        assertTrue(server.requests.any { it.query["types"] == "video" && it.query["page"] == "2" })

        // back returns to the grid, and the radio, paused by the sound, plays again
        reel.volumeButton.performClick()
        // Turning the sound on again means that leaving the screen, not a volume click, is what
        // must restart the radio.
        radio.waitPlaying(false)
        reels.requireView().findViewById<View>(R.id.backButton).performClick()
        main.onTop<WatchFragment>()
        radio.waitPlaying()

        // the device turns with a reel open: the reel screen that the system recreates has lost its reels and closes
        compose.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction()) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))[1].performClick()
        main.onTop<ReelFragment>()
        // recreate() gives the new activity, on which the Watch grid is on top again because the
        // recreated reel screen closed itself.
        AppStart.controller.recreate().get().onTop<WatchFragment>()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMemeOpensFullScreenAndBackReturns() {
        // showWindow makes the window visible, since image loading waits on that.
        val main = AppStart.main().showWindow()
        val feed = main.findViewById<LinearLayout>(R.id.appHomeContentFeed)
        // views() flattens the feed's view tree. The wait lasts until the feed has laid out a meme
        // image.
        waitFor { views(feed).firstOrNull { it.id == R.id.memeImage } }.performClick()
        val meme = main.onTop<MemeFragment>().requireView()
        val image = meme.findViewById<PhotoDraweeView>(R.id.zoomableImage)
        // The image's address is checked through the controller's string form.
        assertTrue(image.controller.toString().contains("/media/meme-2001.png"))
        // the stand-in's image shows, decoded as a device decodes it (native graphics)
        waitFor { image.hierarchy.hasImage().takeIf { it } }
        meme.findViewById<View>(R.id.fabProfileBack).performClick()
        // Back counts as done only when no MemeFragment is left in the fragment manager.
        waitFor { main.supportFragmentManager.fragments.takeIf { it.none { f -> f is MemeFragment } } }
        assertTrue(feed.isShown)

        // the device turns: the screen that the system recreates shows the same meme
        waitFor { views(feed).firstOrNull { it.id == R.id.memeImage } }.performClick()
        main.onTop<MemeFragment>()
        val turned = AppStart.controller.recreate().get()
        // The recreated MemeFragment must still point at the same image path.
        assertTrue(turned.onTop<MemeFragment>().requireView().findViewById<PhotoDraweeView>(R.id.zoomableImage).controller.toString().contains("/media/meme-2001.png"))
    }
}

/*
 * Drives the app's live-radio player end to end under Robolectric. Each test starts the main
 * activity through AppStart, reaches a ChannelPlayer from the on-air tiles, the channel list or
 * the player's own chooser, then checks the StandIn server's request log and the player state of
 * AppStart.service. The helpers share that log: streams() narrows it to stream requests, and
 * playing(n) moves the main looper on until the service reports STATE_PLAYING with exactly n
 * stream requests. So every playing call must name the running total of streams opened so far in
 * that test. The playlist test fetches playouts straight from the same server and filters them as
 * it expects the tiles to show them.
 */
package welvifen.app.players

import android.content.Intent
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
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
import welvifen.app.databinding.StationSliderTileBinding
import welvifen.app.db.Favorite
import welvifen.app.main.onTop
import welvifen.app.main.tap
import welvifen.app.models.FavorizableEntityType
import welvifen.app.ui.Utils
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.main.channel.ChannelFragment
import welvifen.app.ui.main.onair.OnAirFragment
import welvifen.app.ui.players.ChannelPlayer
import welvifen.app.ui.widgets.SwiperView

/** Live stations and channels in ChannelPlayer, played through RadioService from the stand-in's streams. */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChannelPlayerTest {
    /**
     * A fresh StandIn for each test, so the request log and the mutable playouts start from the
     * same data every time; server reads through it on each access.
     */
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    /**
     * A getter rather than a stored value, so each use reads the service AppStart holds at that
     * moment, for example once AppStart.main() has started it.
     */
    private val service get() = AppStart.service

    /** The streams the player asked the stand-in for, as "path?ua". */
    private fun streams() = server.requests.filter { it.path.startsWith("/stream/") }.map { it.path + "?" + it.query["ua"] }

    /**
     * Waits until the [count]th stream plays. The host's clock moves on meanwhile: ExoPlayer's playback thread schedules
     * its work by it, and a hook snippet never ends while it stands still.
     */
    private fun playing(count: Int) = waitFor {
        // Each poll moves the main looper's clock on by 50 ms and runs whatever is due; waitFor
        // keeps retrying until the lambda gives a non-null value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Both conditions are needed, because the state can still be STATE_PLAYING from the
        // previous stream. For example, after a carousel swipe, playing(2) also waits for the
        // second /stream/ request. A further request makes the count overshoot, and the wait never
        // succeeds.
        service.playerState.value.takeIf { it == PlaybackStateCompat.STATE_PLAYING && streams().size == count }
    }

    /** Whether the image view shows the drawable [id] (drawn, as the screen shows it). */
    private fun ImageView.shows(id: Int) = drawable.toBitmap(24, 24).sameAs(context.getDrawable(id)!!.toBitmap(24, 24))

    /**
     * Tests step this carousel through its currentItem; it is the root of the SwiperView's
     * binding, and the motion layout holds that SwiperView as its first child.
     */
    private fun ChannelPlayer.carousel() = (binding.motionLayout.getChildAt(0) as SwiperView).binding.root

    /** Taps the on-air page's current station tile; the player it opens. */
    private fun openStation(main: MainActivity): ChannelPlayer {
        // Selecting the on-air tab through the bottom navigation brings OnAirFragment on top; the
        // waits below cover its loading.
        main.binding.bottomNagivation.selectedItemId = R.id.on_air
        // The slider is only filled once stations have loaded, so the SwiperView may not exist
        // yet; the safe cast gives null, and waitFor retries.
        val tiles = waitFor { (main.onTop<OnAirFragment>().binding.stationSliderContainer.getChildAt(0) as? SwiperView)?.binding?.root }
        // Only the tile at the slider's current item is asked for, and its view holder exists only
        // after the RecyclerView has laid it out.
        val tile = waitFor { (tiles.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(tiles.currentItem)?.itemView }
        StationSliderTileBinding.bind(tile).imageView3.performClick()
        // The player is found by its fragment tag, and takeIf waits until the fragment has created
        // its view, so callers can read its binding.
        return waitFor { (main.supportFragmentManager.findFragmentByTag("ChannelPlayer") as? ChannelPlayer)?.takeIf { it.view != null } }
    }

    @Test
    fun playsAStationFromTheOnAirTiles() {
        // The cast is unchecked because playouts holds untyped JSON-like maps, and the test
        // mutates the "rotations" entry in place.
        @Suppress("UNCHECKED_CAST")
        val rotations = server.playouts["rotations"] as MutableMap<String, Any?>
        // Each station gets a one-item rotation taken from the default one, the first item for
        // zuerich and the second for bern, so the two stations show different current songs.
        rotations["zuerich"] = listOf((rotations["default"] as List<*>)[0])
        rotations["bern"] = listOf((rotations["default"] as List<*>)[1])
        val main = AppStart.main()
        val states = mutableListOf<Int>()
        // Observing starts before the player opens, so the first states the service posts are
        // recorded too.
        service.playerState.observeForever { states += it }
        val player = openStation(main)
        playing(1)
        // BUFFERING must come before the first PLAYING. If PLAYING is missing, indexOf gives -1
        // and the range 0 until -1 is empty. If BUFFERING is missing, -1 lies outside the range.
        // Either way the assertion fails.
        assertTrue(states.indexOf(PlaybackStateCompat.STATE_BUFFERING) in 0 until states.indexOf(PlaybackStateCompat.STATE_PLAYING))
        assertTrue(player.binding.pausePlayButton.shows(R.drawable.ic_pause_button))
        // the stream as RadioService builds it, through the stream manager stand-in and ExoStreamPlayer
        assertEquals(listOf("/stream/zuerich.wav?App energy Android v4"), streams())
        assertEquals("Radio Zürich", player.binding.stationName.text.toString())
        // the stream's metadata
        assertEquals("Summer Nights - The Examples", waitFor { player.binding.stationSongName.text.toString().ifEmpty { null } })
        assertEquals(listOf("Anna Muster", "Ben Beispiel"), texts(player.binding.moderatorList))

        // swiping the carousel plays the next station: buffering, then playing
        player.carousel().currentItem++
        assertTrue(player.binding.pausePlayButton.drawable is CircularProgressDrawable)
        // The icon check just before this ran while the switch was still buffering; this wait
        // needs the second stream request.
        playing(2)
        assertTrue(player.binding.pausePlayButton.shows(R.drawable.ic_pause_button))
        assertEquals("/stream/bern.wav?App energy Android v4", streams().last())
        assertEquals("Radio Bern", player.binding.stationName.text.toString())
        // The prefix check waits past the previous station's song, which can still be shown until
        // the new metadata arrives.
        assertEquals("City Lights - Nova & Friends", waitFor { player.binding.stationSongName.text.toString().takeIf { it.startsWith("City") } })
        assertEquals(listOf("Cora Test"), texts(player.binding.moderatorList))

        player.binding.pausePlayButton.performClick()
        waitFor { service.playerState.value.takeIf { it == PlaybackStateCompat.STATE_PAUSED } }
        assertTrue(player.binding.pausePlayButton.shows(R.drawable.ic_play))
        player.binding.pausePlayButton.performClick()
        // Resuming reuses the paused stream: the count stays at two, and a third request would
        // make this wait fail.
        playing(2)
    }

    @Test
    fun playsAChannelFromTheChannelsListAndSwitchesWithTheToggle() {
        val main = AppStart.main()
        main.binding.bottomNagivation.selectedItemId = R.id.channel
        val overview = main.onTop<ChannelFragment>().channelOverviewBinding
        tap(overview.channelOverviewToggle, "Alle")
        tap(overview.channelListSlider, "Hits")
        // The channel list opens the same tagged ChannelPlayer fragment that openStation waits
        // for.
        val player = waitFor { (main.supportFragmentManager.findFragmentByTag("ChannelPlayer") as? ChannelPlayer)?.takeIf { it.view != null } }
        playing(1)
        assertEquals("/stream/hits.wav?App energy Android v4", streams().last())
        assertEquals("Hits", player.binding.stationName.text.toString())
        // A channel shows no moderators, so the list is gone rather than empty.
        assertEquals(View.GONE, player.binding.moderatorList.visibility)

        // the chooser lists the stations, then the channels
        shadowOf(main.mainLooper).idleFor(Duration.ofMillis(600))
        player.binding.chooseChannelButton.performClick()
        // The toggle's labels fill in later, and the wait also requires their order, stations
        // before channels.
        waitFor { texts(player.binding.recentlyNextToggle).takeIf { it == listOf("Stations", "Channels") } }
        tap(player.binding.recentlyNextToggle, "Stations")
        tap(player.binding.playoutWrapper, "Radio Bern")
        // Each pick in the chooser opens one more stream, so the expected count rises by one: 2
        // for Bern, then 3 for 80s.
        playing(2)
        assertEquals("/stream/bern.wav?App energy Android v4", streams().last())
        assertEquals("Radio Bern", player.binding.stationName.text.toString())
        tap(player.binding.recentlyNextToggle, "Channels")
        tap(player.binding.playoutWrapper, "80s")
        playing(3)
        assertEquals("/stream/80s.wav?App energy Android v4", streams().last())
        assertEquals("80s", player.binding.stationName.text.toString())
    }

    /** The stand-in's playouts of [id] for [query]. */
    private fun playouts(id: String, query: String): List<JSONObject> =
        JSONArray(URL("${server.baseUrl}/v1/1/channels/$id/playouts$query").readText()).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /** The playouts that PlayerViewModel keeps of a reload: titled songs, news and programs. */
    private fun List<JSONObject>.kept() =
        filter { it.optJSONObject("song")?.optString("title").orEmpty().isNotEmpty() || it.getString("type") in listOf("news", "program") }

    /**
     * A song's title, else a program's title, else empty; getString throws if either object exists
     * without a title.
     */
    private fun JSONObject.title() = optJSONObject("song")?.getString("title") ?: optJSONObject("program")?.getString("title").orEmpty()

    /**
     * opt gives JSONObject.NULL, not Kotlin null, for a JSON null, so that case is mapped to "no
     * hook" here.
     */
    private fun JSONObject.hook() = optJSONObject("song")?.opt("hook_url")?.takeIf { it != JSONObject.NULL }

    /**
     * Titles of the playlist rows in their shown order; rows without a title view are skipped.
     */
    private fun tiles(player: ChannelPlayer) =
        player.binding.playoutWrapper.children.mapNotNull { it.findViewById<TextView>(R.id.listItemMediaPlayoutTitle)?.text?.toString() }.toList()

    @Test
    fun playlistShowsRecentAndNextLoadsMorePlaysHooksAndFavouritesAndSharesTheStation() {
        val main = AppStart.main()
        val player = openStation(main)
        playing(1)
        shadowOf(main.mainLooper).idleFor(Duration.ofMillis(600))
        // recently played, newest first, without untitled songs
        val recent = playouts("zuerich", "").kept()
        // The rows fill in after loading, so the wait takes the first non-empty list, which must
        // match the kept playouts in the server's order.
        assertEquals(recent.map { it.title() }, waitFor { tiles(player).takeIf { it.isNotEmpty() } })
        // up next, the nearest first, until a song that has played before
        val next = playouts("zuerich", "?future=true").kept().let { future ->
            future.take(future.indexOfFirst { f -> f.hook() != null && recent.any { it.title() == f.title() } }.takeIf { it >= 0 } ?: future.size)
        }.reversed()
        // The expected "next" list keeps future playouts up to, but not including, the first that
        // has a hook and a title already in recent; if there is none, all are kept. The list is
        // then reversed. For example, future [A, B, C, D] with C a hooked repeat gives [A, B],
        // shown as [B, A].
        tap(player.binding.recentlyNextToggle, "Nächste")
        assertEquals(next.map { it.title() }, tiles(player))

        // load more: the hour before the oldest item, up to a minute before it
        tap(player.binding.recentlyNextToggle, "Zuletzt")
        player.binding.loadMoreButton.performClick()
        // play_from carries its zone offset, hence Z in the pattern. With an oldest item at
        // 10:00:00, end is 09:59:00 and the asked range starts at 08:59:00.
        val end = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(recent.last().getString("play_from"))!!.time - 60_000
        // The request carries local time without a zone, so both bounds are formatted in this
        // pattern.
        val local = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The last request with created_at-max is the load-more request, and its query must hold
        // exactly the two bounds.
        val asked = waitFor { server.requests.lastOrNull { it.query.containsKey("created_at-max") } }
        assertEquals(mapOf("created_at-max" to local.format(end), "created_at-min" to local.format(end - 3_600_000)), asked.query)
        // … appended without untitled songs, as the first page
        val more = playouts("zuerich", asked.query.entries.joinToString("&", "?") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }).kept()
        // The same query is sent straight to the server, URL-encoding the space in each timestamp;
        // its kept playouts must follow the first page.
        assertEquals((recent + more).map { it.title() }, waitFor { tiles(player).takeIf { it.size > recent.size } })

        // a hook plays as a snippet, then the stream plays on
        val hooked = recent.first { it.hook() != null }
        // The hook URL's path identifies the snippet request in the log, which shows the snippet
        // was fetched.
        val hookPath = URL(hooked.hook().toString()).path
        tap(player.binding.playoutWrapper, hooked.title())
        waitFor { server.requests.firstOrNull { it.path == hookPath } }
        val tile = player.binding.playoutWrapper.children.first { it.findViewById<TextView>(R.id.listItemMediaPlayoutTitle)?.text == hooked.title() }
        assertTrue(tile.findViewById<View>(R.id.listItemMediaPlayoutPauseButton).isShown)
        // After the snippet ends, the stream plays on from a new request, the second in this test.
        playing(2)
        assertFalse(service.isAudioSnippet.value!!)
        assertEquals("/stream/zuerich.wav?App energy Android v4", streams().last())

        // favourite (Room) and share
        player.binding.favoriteImg.performClick()
        // The favourite is stored by station id and entity type in the Room database held by the
        // activity's SharedViewModel.
        assertEquals(listOf(Favorite("zuerich", FavorizableEntityType.STATION)),
            ViewModelProvider(main)[SharedViewModel::class.java].db.favoriteDao().getAll())
        player.binding.shareImg.performClick()
        // Sharing starts a chooser, and the text sits in the intent it wraps.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated from API 33 on.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Der Sender für Zürich\n" + Utils.getShareUrl("zuerich", FavorizableEntityType.STATION), shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}

package welvifen.app.channel

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.util.zip.Deflater
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import welvifen.app.AppStart
import welvifen.app.AppStart.texts
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.api.HitfinderLoader
import welvifen.app.db.Favorite
import welvifen.app.main.onTop
import welvifen.app.main.tap
import welvifen.app.models.FavorizableEntityType
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.main.channel.ChannelFavoritesFragment
import welvifen.app.ui.main.channel.ChannelFragment
import welvifen.app.ui.players.ChannelPlayer
import welvifen.app.ui.widgets.Slider

@RunWith(HostRunner::class)
class ChannelsTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    private lateinit var main: MainActivity

    /**
     * This sets main, which favoriteIds reads, so it has to run first in each test. Selecting the
     * bottom-navigation item swaps the fragment, and onTop returns the one now shown.
     */
    private fun openChannels(): ChannelFragment {
        main = AppStart.main()
        main.binding.bottomNagivation.selectedItemId = R.id.channel
        return main.onTop()
    }

    private val ChannelFragment.favorites: Slider get() = channelOverviewBinding.favoritesChannelSlider

    /**
     * This waits until the RecyclerView has laid out a holder at that position. The editor's tile
     * sits after the favourites, so it is tile 0 while there are none and tile 1 with one
     * favourite.
     */
    private fun Slider.tile(position: Int): View = waitFor { binding.slider.findViewHolderForAdapterPosition(position)?.itemView }

    /**
     * Reads the favourite ids straight from the database, in the DAO's order, without going
     * through the UI.
     */
    private fun favoriteIds() = ViewModelProvider(main)[SharedViewModel::class.java].db.favoriteDao().getAll().map { it.favoriteId }

    @Test
    fun overviewShowsTheChannelsPageAllChannelsAndTheFavourites() {
        val page = openChannels()
        val overview = page.channelOverviewBinding
        // by category: the "channels" page
        val feed = waitFor { texts(overview.channelContentFeed).takeIf { "Alle Channels" in it } }
        assertTrue(feed.containsAll(listOf("Musik rund um die Uhr.", "Pop", "Hits", "80s", "Kategorien")))
        // all: every channel
        tap(overview.channelOverviewToggle, "Alle")
        assertEquals(listOf("Pop", "Hits", "80s"), waitFor { texts(overview.channelListSlider).filter { it != "Alle Channels" }.takeIf { it.isNotEmpty() } })
        assertEquals(View.GONE, overview.channelContentFeed.visibility)

        // a favourite's tile plays its channel and opens the player
        ViewModelProvider(main)[SharedViewModel::class.java].addFavorite(Favorite("hits", FavorizableEntityType.CHANNEL))
        page.favorites.tile(0).findViewById<View>(R.id.listItemSquareImage).performClick()
        val player = waitFor { main.supportFragmentManager.findFragmentByTag("ChannelPlayer") as ChannelPlayer? }
        // Index 1 is where "hits" stands among Pop, Hits and 80s, so the player opens on the
        // tapped favourite.
        assertEquals(1, player.requireArguments().getInt("initialSelectedChannel"))
        // The service's current item is read only after the main looper has run, and reading
        // repeats until it is set.
        assertEquals("hits", waitFor { AppStart.service.currentEnergyMediaItem.value?.id })

        // the last tile opens the favourites editor
        player.dismiss()
        // With one favourite in place, the editor tile has moved to position 1.
        page.favorites.tile(1).findViewById<View>(R.id.listItemSquareLastItem).performClick()
        main.onTop<ChannelFavoritesFragment>()
    }

    @Test
    fun favouritesEditorTogglesFavouritesInRoom() {
        val page = openChannels()
        page.favorites.tile(0).findViewById<View>(R.id.listItemSquareLastItem).performClick()
        val editor = main.onTop<ChannelFavoritesFragment>()
        var list = editor.requireView().findViewById<RecyclerView>(R.id.channelFavoritesList)
        fun row(i: Int) = waitFor { list.findViewHolderForAdapterPosition(i)?.itemView }
        fun checked() = (0..2).map { row(it).findViewById<View>(R.id.favoriteChannelIconCheck).visibility == View.VISIBLE }
        assertEquals(listOf("Pop", "Hits", "80s"), (0..2).map { texts(row(it))[0] })
        assertEquals(listOf(false, false, false), checked())

        // Row 0 is tapped twice, which turns Pop on and then off again, so only 80s stays checked,
        // on screen and in the database.
        row(0).performClick()
        row(2).performClick()
        row(0).performClick()
        assertEquals(listOf(false, false, true), checked())
        assertEquals(listOf("80s"), favoriteIds())

        editor.requireView().findViewById<View>(R.id.imageViewBack).performClick()
        main.onTop<ChannelFragment>()
        // Back on the overview, the first favourite tile shows two texts: the channel name, then
        // its second line.
        assertEquals(listOf("80s", "Die 80er"), waitFor { texts(page.favorites).takeIf { "80s" in it } }.take(2))

        // the device turns: the editor that the system recreates shows the channels and the favourite
        page.favorites.tile(1).findViewById<View>(R.id.listItemSquareLastItem).performClick()
        main.onTop<ChannelFavoritesFragment>()
        // recreate() builds a new MainActivity, so list is looked up again. row() reads this
        // reassigned var, and without the new lookup it would query the old, destroyed view.
        list = AppStart.controller.recreate().get().onTop<ChannelFavoritesFragment>().requireView().findViewById(R.id.channelFavoritesList)
        assertEquals(listOf("Pop", "Hits", "80s"), (0..2).map { texts(row(it))[0] })
        assertEquals(listOf(false, false, true), checked())
    }

    /** Each channel's first song in the stand-in's playouts, as the hit-finder's rows "channel","title","artist","cover". */
    private fun liveSongs(): List<List<String>> = server.channels.mapNotNull { channel ->
        val rotations = server.playouts["rotations"] as Map<*, *>
        // A channel without its own rotation uses the "default" one. Songs with an empty or
        // missing title are skipped, and a channel with no titled song gives no row.
        server.list(rotations[channel["id"]] ?: rotations["default"]).mapNotNull { it["song"] as Map<*, *>? }
            .firstOrNull { (it["title"] as String?).orEmpty().isNotEmpty() }
            ?.let { listOf(channel["id"], it["title"], it["artists_full"], it["cover_url"]).map { v -> v.toString() } }
    }

    private fun zipped(rows: List<List<String>>): ByteArray {
        // Each value is quoted and joined by commas, with rows joined by newlines; for example
        // ["80s","Neon Dreams"] becomes "80s","Neon Dreams".
        val csv = rows.joinToString("\n") { row -> row.joinToString(",") { "\"$it\"" } }.toByteArray()
        // Raw deflate into a 4096-byte buffer, copied down to the number of bytes that deflate
        // reports.
        return Deflater().run { setInput(csv); finish(); ByteArray(4096).let { it.copyOf(deflate(it)) } }
    }

    /** A message on one of the loader's topics, handed to the handler that the loader subscribes with. */
    private fun HitfinderLoader.receive(subscription: String, payload: ByteArray) =
        HitfinderLoader::class.java.declaredMethods.first { it.name.startsWith("$subscription\$lambda") }
            .apply { isAccessible = true }.invoke(null, this, "topic", payload)

    @Test
    fun hitFinderShowsTheLiveSongOfEachChannel() {
        val page = openChannels()
        tap(page.binding.textToggle, main.getString(R.string.channels_hitfinder))
        // the loader gets its credentials from the signing endpoint
        val loader = waitFor {
            // The loader is a private field that is set once the hit-finder view connects, so it
            // is read by reflection, and waitFor loops until it is non-null.
            ChannelFragment::class.java.getDeclaredField("hitFinderLoader").apply { isAccessible = true }.get(page) as HitfinderLoader?
        }
        assertTrue(server.requests.any { it.host == "api.broadcaster.example" && it.path == "/sts/energych-player" })
        try {
            // the shadow's answer: the rows zipped, as the bytes of a string's characters in its JSON state
            val songs = liveSongs()
            // ISO-8859-1 maps each byte to one character with the same code, which lets the
            // compressed bytes sit in a JSON string.
            val shadow = JSONObject().put("state", JSONObject().put("reported", JSONObject().put("current", String(zipped(songs), Charsets.ISO_8859_1))))
            loader.receive("subscribeAcceptedTopic", shadow.toString().toByteArray())
            val shown = waitFor { texts(page.binding.contentContainer).takeIf { it.isNotEmpty() } }
            // Each channel has three texts in channel order: its name, the title and the artist.
            // Pop and Hits show the same song.
            assertEquals(listOf("Pop", "Summer Nights", "The Examples", "Hits", "Summer Nights", "The Examples", "80s", "Neon Dreams", "Synth Club"), shown)

            // an update of one channel refreshes its row
            loader.receive("subscribeUpdatesTopic", zipped(listOf(listOf("80s", "Cassette Love", "Synth Club", songs.first { it[0] == "80s" }[3]))))
            // Index 7 is the 80s row's title: the six texts of Pop and Hits come first, then "80s"
            // at index 6.
            waitFor { texts(page.binding.contentContainer).takeIf { it[7] == "Cassette Love" } }
        } finally {
            // The finally block disconnects the loader even when an assertion above fails.
            loader.disconnect()
        }
    }
}

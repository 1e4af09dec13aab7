/*
 * Builds the app's data layer by hand from DataSourceModule's providers: one OkHttp client feeds
 * both Apollo and Retrofit, next to a Room database. It then checks what the splash loader and
 * RestRepository store and return against the StandIn server. splash() turns
 * SplashScreenViewModel's callback into a return value by pumping the main looper, and the tests
 * then read SharedPrefs and the DAOs it filled. The raffle tests depend on the server keeping
 * participations between calls within a test, so their call order matters. The last test points
 * ServerUrlInterceptor's system property at a closed port and restores it afterwards.
 */
package welvifen.app.repository

import android.app.Application
import android.os.Looper
import java.net.InetAddress
import java.net.ServerSocket
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import welvifen.app.HostRunner
import welvifen.app.StandIn
import welvifen.app.di.DataSourceModule
import welvifen.app.di.ServerUrlInterceptor
import welvifen.app.models.CreatorChipInfo
import welvifen.app.models.CreatorChipType
import welvifen.app.models.Moderator
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.SplashScreenViewModel
import welvifen.app.ui.main.LoadingState
import welvifen.app.utils.Resource
import welvifen.stub.server.RestApi

/** The data jobs through the app's own clients and repositories, against the server stand-in. */
@RunWith(HostRunner::class)
class DataJobsTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val okHttp = DataSourceModule.provideOkHttpClient(app)
    private val apollo = DataSourceModule.provideApolloClient(okHttp)
    private val retrofit = DataSourceModule.provideRetrofit(okHttp)
    private val db = DataSourceModule.provideRoomDb(app)
    /**
     * RestRepository gets the REST source, a DbRepository over four DAOs of this same database,
     * and GraphQL through the same Apollo client, so whatever it stores is what the tests read
     * back through db.
     */
    private val rest = RestRepository(
        DataSourceModule.provideRestDataSource(retrofit),
        DbRepository(
            DataSourceModule.provideWatchOverviewFilterDao(db), DataSourceModule.provideModeratorDao(db),
            DataSourceModule.provideCategoriesDao(db), DataSourceModule.provideCarStreamChannelDao(db)
        ),
        GraphQLRepository(apollo), app
    )

    /**
     * Closes the database that this test instance opened.
     */
    @After fun closeDb() = db.close()

    private fun splash(): LoadingState<Unit> {
        var state: LoadingState<Unit>? = null
        SplashScreenViewModel(app, apollo, retrofit).loadInitialData { state = it }
        // The callback may arrive on the main looper, so the loop idles it every 10 ms of real
        // time. It stops at the first pass that leaves a state set, and gives up after 30 s with
        // an AssertionError.
        val until = System.currentTimeMillis() + 30_000
        while (state == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return state ?: throw AssertionError("splash gave no state")
    }

    @Test
    fun splashLoadsSettingsVariablesModeratorsCategoriesStationsAndChannels() {
        // Loaded means the initial loads all succeeded; the checks below read what they stored.
        assertTrue(splash() is LoadingState.Loaded)

        val prefs = SharedPrefs(app)
        assertEquals("600", prefs.minVersion)
        assertEquals("https://app-api.radio-app.example/", prefs.bmBaseUrl)
        assertEquals("Hallo!", prefs.appHomeTitle)
        assertEquals("Diesen Code hast du schon gescannt.", prefs.qrCodeErrorAlreadyScanned)
        // Compared as sets, so the stored order is not checked.
        assertEquals(setOf("cat-music", "profile-anna", "format-talk"), db.watchOverviewFilterDao().getAll().map { it.contentful_entity_id }.toSet())
        assertEquals(setOf("Anna Muster", "Ben Beispiel", "Cora Test"), db.moderatorDao().getAll().map { it.name }.toSet())
        assertEquals(setOf("Musik", "Comedy", "News"), db.categoriesDao().getAll().map { it.name }.toSet())
        // single fails if zuerich is missing or appears twice; its moderators must keep their
        // order.
        val zuerich = db.carStreamStationDao().getAll().single { it.id == "zuerich" }
        assertEquals(listOf("Anna Muster", "Ben Beispiel"), zuerich.moderators!!.map { it.name })
        assertEquals(setOf("pop", "hits", "80s"), db.carStreamChannelDao().getAll().map { it.id }.toSet())
    }

    @Test
    fun reelsByPageWithATagKeepVisibleReelsWithModeratorsCategoriesAndTeasers() = runBlocking {
        // Reels are joined with moderators and categories already in the database, so those are
        // inserted first.
        db.moderatorDao().insertAll(Moderator("profile-anna", "Anna Muster", "Anna", null))
        db.categoriesDao().insertAll(CreatorChipInfo("cat-music", "Musik", null, CreatorChipType.CATEGORY))

        val reels = rest.loadReelsByPage(1, "cat-music").data!!

        // Page 1 with this tag gives only 1001 and 1003, each marked with the page it was loaded
        // for.
        assertEquals(listOf("1001", "1003"), reels.map { it.id })
        assertEquals(listOf(1, 1), reels.map { it.reelPage })
        assertEquals(listOf("Anna Muster"), reels[0].moderators.map { it.name })
        assertEquals(listOf("Musik"), reels[1].categories.map { it.name })
        assertEquals(listOf("Mehr von der Morgenshow"), reels[0].teasers.map { it.title })
        // The tag goes to the server as include_tags on the flexibleentities request.
        assertEquals("cat-music", server.requests.last { it.path == "/v1/app/flexibleentities" }.query["include_tags"])
    }

    @Test
    fun raffleParticipationTwiceInAPeriodAnswersAlreadyScanned() = runBlocking {
        assertEquals(1, rest.participateInRaffle(501, "auth0|user-1").data!!.data.status)

        // A second participation in the same period comes back as AlreadyScanned in e rather than
        // as data.
        val again = rest.participateInRaffle(501, "auth0|user-1")

        assertTrue(again.e is ParticipationError.AlreadyScanned)
    }

    @Test
    fun participationRefusalsMapToTheCodesErrors() = runBlocking {
        // A participation seeded on the server for user-7 turns the next answer into status 2; an
        // unknown raffle, 999, gives GeneralError.
        server.rest.participations += RestApi.Participation(501, "auth0|user-7", null, -1, true)
        assertEquals(2, rest.participateInRaffle(501, "auth0|user-7").data!!.data.status)
        assertTrue(rest.participateInRaffle(999, "auth0|user-7").e is ParticipationError.GeneralError)

        val token = server.rest.qrCodeToken(501, "auth0|user-2")
        // user-4 joins with user-2's token. Repeating it gives AlreadyScanned, naming oneself as
        // the friend gives SameSubError, and a token the server did not issue gives
        // FriendTokenNotValid.
        assertEquals(1, rest.participateInRaffle(501, "auth0|user-4", "auth0|user-2", token).data!!.data.status)
        assertTrue(rest.participateInRaffle(501, "auth0|user-4", "auth0|user-2", token).e is ParticipationError.AlreadyScanned)
        assertTrue(rest.participateInRaffle(501, "auth0|user-4", "auth0|user-4", token).e is ParticipationError.SameSubError)
        assertTrue(rest.participateInRaffle(501, "auth0|user-5", "auth0|user-2", "0000").e is ParticipationError.FriendTokenNotValid)
        val other = server.rest.qrCodeToken(501, "auth0|user-1")
        // With another friend's token, user-4, who has already taken part, gets status 2.
        assertEquals(2, rest.participateInRaffle(501, "auth0|user-4", "auth0|user-1", other).data!!.data.status)
    }

    @Test
    fun offlineSplashStillStopsABuildThatTheLastSettingsOutdated() {
        val settings = server.entry("settings-main")!!
        // Raising the server's minimum version makes the splash end in Result instead of Loaded;
        // finally restores 600 even if the assertion fails.
        settings["androidMinVersion"] = "700"
        try {
            assertTrue(splash() is LoadingState.Result)
        } finally {
            settings["androidMinVersion"] = "600"
        }
        // Binding port 0 picks a free port, and use closes the socket again, so connections to it
        // are refused.
        val closedPort = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty(ServerUrlInterceptor.SERVER_URL_PROPERTY, "http://127.0.0.1:$closedPort")
        try {
            // With the server unreachable, the splash must still end in Result; finally points the
            // property back at the server.
            assertTrue(splash() is LoadingState.Result)
        } finally {
            System.setProperty(ServerUrlInterceptor.SERVER_URL_PROPERTY, server.baseUrl)
        }
    }
}

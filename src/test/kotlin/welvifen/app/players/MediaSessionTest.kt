package welvifen.app.players

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSession
import android.os.Looper
import android.os.Process
import android.support.v4.media.MediaBrowserCompat
import android.widget.LinearLayout
import androidx.media.MediaBrowserServiceCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import welvifen.app.AppStart
import welvifen.app.AppStart.app
import welvifen.app.AppStart.soon
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.main.onTop
import welvifen.app.main.tap
import welvifen.app.ui.MediaBrowserService
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.players.RadioService

/** The radio's media notification, its media session, and its media browser service, as a car, the assistant or a headset use them. */
@RunWith(HostRunner::class)
class MediaSessionTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    private val service get() = AppStart.service


    private fun playing(id: String) = soon { service.currentEnergyMediaItem.value?.id.takeIf { it == id && service.isPlaying() } }

    private fun paused() = soon { service.isPlaying().takeIf { !it } }

    /**
     * A controller's [command] as the system hands it to the app's session (its binder callback): Robolectric has no
     * system side between a media controller and the session.
     */
    private fun system(command: String, vararg args: Any?) {
        val session = service.mediaSession.mediaSession as MediaSession
        val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
        stub.javaClass.methods.first { it.name == command }.invoke(stub, "client", 0, Process.myUid(), *args)
    }

    /** The notification's button [title], shown once the notification has it. */
    private fun button(title: String): Notification.Action = soon {
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().actions?.find { it.title == title }
    }

    /** The notification's buttons now. */
    private fun buttons() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().actions.map { it.title }

    /** A tap on the notification's button [title]: the media button receiver starts the radio with the key, which goes to the session. */
    private fun press(title: String) {
        button(title).actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val key = generateSequence { shadowOf(app).nextStartedService }.first { it.action == Intent.ACTION_MEDIA_BUTTON }
        assertEquals(RadioService::class.java.name, key.component?.className)
        service.onStartCommand(key, 0, 1)
        system("onMediaButton", key, 0, null)
    }

    @Test
    fun browserListsStationsThenChannelsAndTheSessionAndNotificationControlPlayback() {
        val main = AppStart.main()
        // a media browser (a car) connects to the app's browser service and lists what it can play
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        val name = ComponentName(app, MediaBrowserService::class.java)
        val bind = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(name)
        val browserService = Robolectric.buildService(MediaBrowserService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, browserService.onBind(bind))
        var connected = false
        val browser = MediaBrowserCompat(app, name, object : MediaBrowserCompat.ConnectionCallback() { override fun onConnected() { connected = true } }, null)
        browser.connect()
        soon { connected.takeIf { it } }
        var items: List<MediaBrowserCompat.MediaItem>? = null
        browser.subscribe(browser.root, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) { items = children }
        })
        assertEquals(listOf("Radio Zürich", "Radio Bern", "Radio Basel", "Pop", "Hits", "80s"), soon { items }.map { it.description.title })
        assertEquals(service.mediaSession.sessionToken, browser.sessionToken)

        // it plays one; the notification shows it with play/pause only
        system("onPlayFromMediaId", "bern", null)
        playing("bern")
        assertTrue(service.mediaSession.isActive)
        soon { buttons().takeIf { it == listOf("Pause") } }
        press("Pause")
        paused()
        press("Play")
        playing("bern")

        // the session's commands, and a search as the assistant sends it
        system("onPause")
        paused()
        system("onPlay")
        playing("bern")
        system("onStop")
        paused()
        system("onPlayFromSearch", "Play Eighties", null)
        playing("80s")
        system("onPlayFromSearch", "Radio Basel", null)
        playing("basel")

        // a podcast episode is seekable: back and skip in the notification move it by ten seconds
        tap(waitFor { main.findViewById<LinearLayout>(R.id.appHomeContentFeed).takeIf { it.childCount > 0 } }, "Der Talk Podcast")
        tap(main.onTop<ProfileFragment>().binding.profileContentFeed, "Folge 5: Reisen")
        soon { service.isPlaying().takeIf { it && service.isSeekable.value == true } }
        assertEquals(listOf("Back", "Pause", "Skip"), soon { buttons().takeIf { it.size == 3 } })
        press("Skip")
        press("Skip")
        press("Back")
        soon { (service.exoStreamPlayer.currentTime / 1000).takeIf { it == 10L } }

        // the radio service ends: its player's playback thread ends with it
        fun playbackThreads() = Thread.getAllStackTraces().keys.count { it.name == "ExoPlayer:Playback" }
        val running = playbackThreads()
        service.onDestroy()
        soon { playbackThreads().takeIf { it == running - 1 } }
    }
}

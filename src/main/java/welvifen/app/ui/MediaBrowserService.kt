/*
 * Exposes the radio streams to media browser clients. On create it binds to RadioService, and once
 * connected it publishes that service's media session token as its own, so client playback
 * commands reach RadioService's session. Browsing returns one flat list built from the Room
 * database, stations first and then channels. The same data is also pushed into RadioService,
 * which lets it play whichever id a client picks. It unbinds when destroyed.
 */
package welvifen.app.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaDescription
import android.media.browse.MediaBrowser
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.media.MediaBrowserServiceCompat
import androidx.room.Room

import com.google.firebase.crashlytics.FirebaseCrashlytics

import welvifen.app.db.RoomDb
import welvifen.app.models.EnergyMediaItem
import welvifen.app.ui.players.RadioService

class MediaBrowserService : MediaBrowserServiceCompat() {

    private var mediaSessionCompat: MediaSessionCompat? = null
    private var radioService: RadioService? = null

    /**
     * Fills radioService and the session token asynchronously; until onServiceConnected runs, both
     * stay null and the safe call in onLoadChildren does nothing.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as RadioService.RadioBinder
            radioService = binder.service
            FirebaseCrashlytics.getInstance().log("MediaBrowserService: onServiceConnected")
            mediaSessionCompat = radioService?.mediaSession
            sessionToken = mediaSessionCompat?.sessionToken
        }

        // Only logs; radioService and mediaSessionCompat keep their last values.
        override fun onServiceDisconnected(className: ComponentName) {
            FirebaseCrashlytics.getInstance().log("MediaBrowserService: onServiceDisconnected")
        }
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().log("MediaBrowserService: onCreate")

        val intent = Intent(this, RadioService::class.java)
        // BIND_AUTO_CREATE starts RadioService if it is not running and keeps it alive while this
        // binding exists.
        bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        FirebaseCrashlytics.getInstance().log("MediaBrowserService: onDestroy")

        // Pairs with the bindService call in onCreate.
        unbindService(connection)
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {
        // Root extras declare content-style support, a grid layout hint (2) for playable items and
        // search support; the same root "1" goes to every caller, whatever its package or uid.
        val extras = Bundle()
        extras.putBoolean(CONTENT_STYLE_SUPPORTED, true)
        extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", CONTENT_STYLE_GRID_ITEM_HINT_VALUE)
        extras.putBoolean("android.media.browse.SEARCH_SUPPORTED", true)

        return BrowserRoot(MY_MEDIA_ROOT_ID, extras)
    }

    /**
     * parentId is never checked, so every browse request, root or not, gets the same flat list.
     */
    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // The database is opened, queried synchronously and closed on every call;
        // allowMainThreadQueries lifts Room's check against querying on the main thread.
        result.detach()
        val db: RoomDb = Room.databaseBuilder(applicationContext, RoomDb::class.java, "energy.db.new")
            .allowMainThreadQueries().build()

        val onlineChannels = db.carStreamChannelDao().getAll()
        val onlineStations = db.carStreamStationDao().getAll()
        db.close()
        // Gives RadioService the same arrays so it can resolve selected ids to streams; skipped
        // while the service is not yet bound.
        radioService?.setAllMediaStreams(onlineChannels, onlineStations)

        // Stations are listed before channels
        val channelItems = channelsLoaded(onlineChannels)
        val allMediaItems = channelsLoaded(onlineStations) + channelItems

        result.sendResult(allMediaItems.toMutableList())
    }

    /**
     * Turns each item into a playable browser entry, using its image URL as the icon; entries for
     * which fromMediaItem returns null are dropped, and an empty array yields an empty list.
     */
    private fun channelsLoaded(channels: Array<out EnergyMediaItem>): List<MediaBrowserCompat.MediaItem> {
        val items: MutableList<MediaBrowserCompat.MediaItem> = mutableListOf()
        for (item in channels) {
            val uri: Uri = Uri.parse(item.imageURL)
            MediaBrowserCompat.MediaItem.fromMediaItem(
                createMediaItem(item.id, item.name, uri)
            )?.let { items.add(it) }
        }
        return items.toMutableList()
    }

    private fun createMediaItem(
        mediaId: String, folderName: String, iconUri: Uri
    ): MediaBrowser.MediaItem {
        val mediaDescription = MediaDescription.Builder()
        mediaDescription.setMediaId(mediaId)
        mediaDescription.setTitle(folderName)
        mediaDescription.setIconUri(iconUri)
        val extras = Bundle()
        // Every item carries the group title hint "Songs" and the metadata-enabled flag 1.
        extras.putString("android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT", "Songs")
        extras.putInt(EXTRA_METADATA_ENABLED, 1)
        mediaDescription.setExtras(extras)
        // FLAG_PLAYABLE without FLAG_BROWSABLE makes each entry a leaf, so selecting it starts
        // playback instead of opening children.
        return MediaBrowser.MediaItem(
            mediaDescription.build(), MediaBrowser.MediaItem.FLAG_PLAYABLE
        )
    }

    companion object {
        private const val MY_MEDIA_ROOT_ID = "1"
        private const val CONTENT_STYLE_GRID_ITEM_HINT_VALUE = 2
        private const val EXTRA_METADATA_ENABLED = "android.media.extra.METADATA_ENABLED"
        private const val CONTENT_STYLE_SUPPORTED = "android.media.browse.CONTENT_STYLE_SUPPORTED"
    }
}

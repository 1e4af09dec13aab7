/*
 * Runs channel, station and podcast playback as a bound Android service. Callers get the instance
 * through RadioBinder, choose an item with startPlayingMediaItem or its playChannel and
 * playPodcast wrappers, and drive it with playPause, the seek methods and the sleep timer. A
 * chosen stream URL goes to the ad stream manager, which plays it through ExoStreamPlayer; player
 * states come back through onPlaybackStateChanged and stream metadata through adListener. Both
 * paths become LiveData values, media-session metadata and the notification. The media session
 * callbacks route back into the same methods. onCreate must run first, because it creates the
 * session, player and stream manager.
 */
package welvifen.app.ui.players

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media.session.MediaButtonReceiver

import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.streaming.AdManagerStreamingSettings
import com.ad.core.streaming.AdStreamManager
import com.ad.core.streaming.DvrBufferInfo
import com.adswizz.common.AdPlayer
import com.adswizz.core.streaming.AdswizzAdStreamManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.min

import welvifen.app.AnalyticsHelper
import welvifen.app.R
import welvifen.app.models.Channel
import welvifen.app.models.EnergyMediaItem
import welvifen.app.models.EnergyMediaItemType
import welvifen.app.models.Song
import welvifen.app.models.Station
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.widgets.TimerTime

class RadioService : Service(), PlaybackStateListener {
    /**
     * Handed out by onBind; RadioBinder.service returns this instance, so bound clients call its
     * methods directly.
     */
    private val binder = RadioBinder()

    /**
     * Created in onCreate and released in onDestroy; the setter is private, so other code can only
     * read it.
     */
    lateinit var mediaSession: MediaSessionCompat
        private set
    /**
     * Set in onCreate, so any use before onCreate throws UninitializedPropertyAccessException.
     * play, pause and resume go through this manager, not directly through exoStreamPlayer.
     */
    lateinit var streamManager: AdswizzAdStreamManager
    /**
     * Created in onCreate with mediaSession. It is the ad player inside streamManager, and the
     * service reads position, duration and state builders from it.
     */
    lateinit var exoStreamPlayer: ExoStreamPlayer

    /**
     * Full URL of the current stream, including the https rewrite and query suffix. It stays null
     * until the first startPlayingMediaItem. playPause reads null as "start the current item"
     * rather than "resume".
     */
    var currentSongUrl: String? = null

    /**
     * Index of the playing item in the list the UI shows. An equal-URL call to
     * startPlayingMediaItem still updates it, unless the call is for a snippet.
     */
    var sliderPosition: Int = 0
    /**
     * Set by seekBy and seekTo. The next progress tick then leaves both progress values unchanged
     * and only clears the flag.
     */
    private var firstTickAfterSeek: Boolean = false

    private val _songPlaying = MutableLiveData<Song?>()
    val songPlaying: LiveData<Song?> = _songPlaying

    private val _playerState = MutableLiveData<Int>()
    val playerState: LiveData<Int> = _playerState

    private val _songProgress = MutableLiveData<Int>()
    val songProgress: LiveData<Int> = _songProgress

    private val _songProgressSeconds = MutableLiveData<Long>()
    val songProgressSeconds: LiveData<Long> = _songProgressSeconds

    private val _isChromecast = MutableLiveData<Boolean>(false)
    val isChromecast: LiveData<Boolean> = _isChromecast

    private val _isSeekable = MutableLiveData<Boolean>(false)
    val isSeekable: LiveData<Boolean> = _isSeekable

    private val _isAudioSnippet = MutableLiveData<Boolean>(false)
    val isAudioSnippet: LiveData<Boolean> = _isAudioSnippet

    private val _currentAudioSnippet = MutableLiveData<Song?>(null)
    val currentAudioSnippet: LiveData<Song?> = _currentAudioSnippet

    private val _currentEnergyMediaItem = MutableLiveData<EnergyMediaItem?>(null)
    val currentEnergyMediaItem: LiveData<EnergyMediaItem?> = _currentEnergyMediaItem

    private val _jinglePlaying = MutableLiveData<Boolean>(false)
    val jinglePlaying: LiveData<Boolean> = _jinglePlaying

    /**
     * Remembers whether the last real start used the low-quality stream, so cancelAudioSnippet can
     * restart the main item the same way without SharedPrefs.
     */
    private var isMobileReducedBySetting = false

    /**
     * Main-looper handler. LiveData.setValue must run on the main thread, and the progress loop
     * sets values directly.
     */
    private val progressionHandler = Handler(Looper.getMainLooper())

    private val _secondsUntilTimerFinished = MutableLiveData<TimerTime>()
    val secondsUntilTimerFinished: LiveData<TimerTime> = _secondsUntilTimerFinished

    private val _timer = MutableLiveData<CountDownTimer?>()
    val timer: LiveData<CountDownTimer?> = _timer

    /**
     * True when the running timer was started in "until the next show" mode (minutes == -1). A new
     * non-snippet item then cancels that timer.
     */
    private var isNextShowTimer = false

    // List of all streams
    private var channels: Array<Channel> = arrayOf()
    private var stations: Array<Station> = arrayOf()

    fun setJinglePlaying(value: Boolean) {
        _jinglePlaying.value = value
    }

    /**
     * Starts a sleep timer that ticks each second and pauses playback at the end. For example,
     * minutes = 15 gives 15 * 60 * 1000 = 900000 ms. minutes = -1 means "until the current show
     * changes": it runs as a 60-minute timer and also checks the show name on every tick.
     */
    fun startCountDownTimer(minutes: Long, context: Context) {
        val firebaseType = getString(R.string.firebase_type_bigplayer)
        val firebaseItem = getString(R.string.firebase_item_timer)
        AnalyticsHelper.logSelectedContent(context, firebaseType, firebaseItem)

        val actualMinutes = if (minutes == -1L) {
            60L
        } else {
            minutes
        }

        val startedShowName = getCurrentShowName()
        // Starts only for a fixed duration, or for -1 when a station show name is known. With -1
        // and no show name, nothing changes and any running timer keeps going.
        if (minutes == -1L && startedShowName != null || minutes != -1L) {
            isNextShowTimer = minutes == -1L
            // Any earlier timer is cancelled before it is replaced, so two timers never pause
            // playback independently.
            timer.value?.cancel()

            _timer.value = object : CountDownTimer(actualMinutes * 1000 * 60, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    _secondsUntilTimerFinished.value =
                        TimerTime(millisUntilFinished / 1000, minutes * 60)

                    // In next-show mode, pauses as soon as the show name read now differs from the
                    // name captured at start.
                    if (minutes == -1L && startedShowName != getCurrentShowName()) {
                        FirebaseCrashlytics.getInstance().log("CountDownTimer pause on tick")
                        pause()
                        cancelCountDownTimer()
                    }
                }

                override fun onFinish() {
                    FirebaseCrashlytics.getInstance().log("CountDownTimer pause on finish")
                    pause()
                    cancelCountDownTimer()
                }
            }.start()
        }
    }

    fun setChromecastActive(value: Boolean) {
        _isChromecast.value = value
    }

    /**
     * Returns a show name only for a Station. It prefers the entry with the same id in the list
     * passed to setAllMediaStreams and falls back to the held item itself. Channels and other
     * types give null, which turns off the next-show timer option.
     */
    private fun getCurrentShowName(): String? {
        val currentEnergyMediaItem = currentEnergyMediaItem.value
        if (currentEnergyMediaItem is Station) {
            return (stations.find { it.id == currentEnergyMediaItem.id } ?: currentEnergyMediaItem).currentShowName
        }
        return null
    }

    fun canShowAfterShowTimerOption(): Boolean {
        return getCurrentShowName() != null
    }

    fun seekBy(timeMs: Long) {
        exoStreamPlayer.seekBy(timeMs)
        firstTickAfterSeek = true
    }

    fun seekTo(timeMs: Long) {
        exoStreamPlayer.seekTo(timeMs)
        firstTickAfterSeek = true
    }

    /**
     * Toggles playback in three cases. While a snippet plays, it returns to the main item instead
     * of pausing. While playing, it pauses, first replacing the song with a "paused" placeholder
     * for channels and stations. Otherwise it resumes the known URL or starts the current item.
     */
    fun playPause() {
        if (isAudioSnippet.value == true) {
            cancelAudioSnippet()
        } else if (isPlaying()) {
            val currentEnergyMediaItem = currentEnergyMediaItem.value
            if (currentEnergyMediaItem != null) {
                if (currentEnergyMediaItem is Channel || currentEnergyMediaItem is Station) {
                    val paused =
                        getString(R.string.paused_player_bar_description, currentEnergyMediaItem.name)
                    _songPlaying.value =
                        Song(currentEnergyMediaItem.name, paused, currentEnergyMediaItem.imageURL, null, null)
                    // Session metadata shows the item name as title and the paused text as artist,
                    // so the notification reflects the pause before the stream stops.
                    mediaSession.setMetadata(
                        MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, currentEnergyMediaItem.imageURL)
                            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, paused)
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentEnergyMediaItem.name)
                            .build()
                    )
                }
            }
            pause()
        } else {
            // Play new stream
            val url = currentSongUrl
            // No URL yet, for example after initWithoutPlaying, so nothing can be resumed and the
            // current channel or station is started from scratch.
            if (url == null) {
                val currentEnergyMediaItem = currentEnergyMediaItem.value
                if (currentEnergyMediaItem != null) {
                    if (currentEnergyMediaItem is Channel || currentEnergyMediaItem is Station) {
                        startPlayingMediaItem(
                            currentEnergyMediaItem,
                            SharedPrefs(this),
                            sliderPosition
                        )
                    }
                }
            } else {
                // Live (non-seekable) streams are moved to the player's default position before
                // resuming. A null isSeekable does not match this check.
                if (isSeekable.value == false) {
                    exoStreamPlayer.seekToDefaultPosition()
                }
                play()
            }
        }
    }

    /**
     * Restarts the current main item with fromPlayerSwitch = true, so the equal-URL shortcut
     * cannot skip it. It keeps the stored seekable and reduced-data state. sharedPrefs is null, so
     * the last played item is not stored again. Nothing happens while no URL has been played.
     */
    fun cancelAudioSnippet() {
        if (currentSongUrl != null) {
            val currentEnergyMediaItem = currentEnergyMediaItem.value
            if (currentEnergyMediaItem != null) {
                startPlayingMediaItem(
                    currentEnergyMediaItem,
                    null,
                    sliderPosition,
                    isSeekable.value!!,
                    true,
                    false,
                    isMobileReducedBySetting
                )
            }
        }
    }

    fun isPlaying(): Boolean {
        return exoStreamPlayer.isPlaying()
    }

    fun pause() {
        streamManager.pause()
    }

    private fun play() {
        streamManager.resume()
    }

    /**
     * Builds the final URL and returns false without side effects when it equals the current one.
     * Otherwise it resets progress and song state, updates item, seekable and slider state unless
     * the call is for a snippet, and hands the URL to the stream manager. It returns true when
     * playback was started.
     */
    fun startPlayingMediaItem(
        mediaItem: EnergyMediaItem,
        sharedPrefs: SharedPrefs?,
        position: Int,
        seekable: Boolean = false,
        fromPlayerSwitch: Boolean = false, // Replays the url even if it is already the current one
        asAudioSnippet: Boolean = false, // An audio snippet keeps the current media item, position and seekable state
        isMobileDataReduced: Boolean? = null, // Forces the low quality stream when true
    ): Boolean {
        // Low quality is used when either the prefs or the explicit flag asks for reduced mobile
        // data. A null flag alone never forces it.
        var mediaAudioStreamURL: String? =
            if ((sharedPrefs != null && sharedPrefs.isMobileDataReduced()) || isMobileDataReduced == true) {
                mediaItem.lowStreamURL
            } else {
                mediaItem.streamURL
            }

        mediaAudioStreamURL =
            "${mediaAudioStreamURL?.replace("http://", "https://")}?ua=App+energy+Android+v4"

        // The comparison uses the final URL including the suffix. An equal URL returns before any
        // other state, prefs or the reduced-data flag is touched; only the slider position follows
        // the item's place in the list shown now.
        if (mediaAudioStreamURL.equals(currentSongUrl, ignoreCase = false) && !fromPlayerSwitch) {
            // Media is already playing - don't risk interruptions
            if (!asAudioSnippet) sliderPosition = position
            return false
        }

        // Stored only once a new URL is really going to play, so cancelAudioSnippet later repeats
        // this choice.
        isMobileReducedBySetting = (sharedPrefs != null && sharedPrefs.isMobileDataReduced()) ||
                isMobileDataReduced == true

        // Only store main streams
        if ((mediaItem.type == EnergyMediaItemType.CHANNEL || mediaItem.type == EnergyMediaItemType.STATION)
            && sharedPrefs != null
        ) {
            sharedPrefs.setLastPlayedMediaItem(mediaItem)
        }

        currentSongUrl = mediaAudioStreamURL

        // Read before _isAudioSnippet is overwritten. It tells the player whether it is leaving a
        // snippet, and is passed on as the fade flag.
        val fading = isAudioSnippet.value ?: false

        _isAudioSnippet.value = asAudioSnippet
        // Progress and song are cleared first, so the UI shows no stale values until new metadata
        // or the progress loop fills them in.
        _songProgressSeconds.value = 0
        _songProgress.value = 0
        _songPlaying.value = null
        _currentAudioSnippet.value = null

        // A seekable item such as a podcast gets no stream metadata for its song, so the item is
        // shown instead. Its duration is filled in later by onPlaybackStateChanged.
        if (seekable) {
            // Show the media item itself as the current song
            _songPlaying.value = Song(mediaItem.name, mediaItem.description, mediaItem.imageURL, null, null)
        } else if (asAudioSnippet) {
            // Playing Audio Snippet
            val snippet = Song(
                currentEnergyMediaItem.value?.name,
                null,
                currentEnergyMediaItem.value?.imageURL,
                null,
                null,
            )
            snippet.description = mediaItem.name
            _currentAudioSnippet.value = snippet

            // Update Media Session and media notification
            NotificationHelper.showNotification(
                applicationContext,
                getStateBuilder().build(),
                this,
                snippet,
                mediaSession,
                true
            )
        }
        // A snippet leaves item, seekable flag and slider position untouched, so
        // cancelAudioSnippet can return to exactly that item.
        if (!asAudioSnippet) {
            _isSeekable.value = seekable
            sliderPosition = position
            _currentEnergyMediaItem.value = mediaItem

            // The last timer was a next show timer so we should cancel in case of playing a new channel or station
            if (isNextShowTimer) {
                cancelCountDownTimer()
            }
        }


        // The player learns the item and fade flag before the stream manager asks it to load the
        // URL.
        exoStreamPlayer.setNextLoadableMediaItem(mediaItem, fading)
        streamManager.play(mediaAudioStreamURL)
        return true
    }

    /**
     * Plays a channel, or for a song (as in the hit finder) the channel it belongs to; its index in
     * the shared channel list, where found there, becomes the slider position.
     */
    fun playChannel(item: EnergyMediaItem, position: Int, sharedViewModel: SharedViewModel? = null) {
        // A Song with a parent plays its parent. Any other item, or a Song without a parent, plays
        // itself. When no view model is given, the index is null and the passed position is used.
        val channel = (item as? Song)?.parent ?: item
        val index = sharedViewModel?.channels?.indexOfFirst { it.id == channel.id }
        startPlayingMediaItem(channel, SharedPrefs(this), if (index == null || index == -1) position else index)
    }

    /**
     * Plays a podcast episode, seekable; its index in the current podcast playlist, where found
     * there, becomes the slider position the podcast player reads.
     */
    fun playPodcast(item: EnergyMediaItem, position: Int, sharedViewModel: SharedViewModel) {
        // Uses equality through indexOf. A missing playlist or item falls back to the passed
        // position. The trailing true makes the item seekable.
        val index = sharedViewModel.currentPodcastPlaylist.value?.indexOf(item) ?: -1
        startPlayingMediaItem(item, SharedPrefs(this), if (index == -1) position else index, true)
    }

    /**
     * Shows an item as paused without loading a stream. currentSongUrl is not touched, so the next
     * playPause starts this item from scratch.
     */
    fun initWithoutPlaying(cEMI: EnergyMediaItem, sliderPosition: Int) {
        this.sliderPosition = sliderPosition
        _currentEnergyMediaItem.value = cEMI

        val paused = getString(R.string.paused_player_bar_description, cEMI.name)
        _songPlaying.value = Song(cEMI.name, paused, cEMI.imageURL, null, null)

        // Update Media Session and media notification
        NotificationHelper.showNotification(
            applicationContext,
            getStateBuilder().build(),
            this,
            songPlaying.value,
            mediaSession,
            true
        )
    }

    /**
     * Safe to call with no timer running. isNextShowTimer keeps its value until the next
     * startCountDownTimer.
     */
    fun cancelCountDownTimer() {
        timer.value?.cancel()
        _timer.value = null
    }

    val mediaType: EnergyMediaItemType?
        get() = currentEnergyMediaItem.value?.type

    /**
     * The builder comes from exoStreamPlayer each time. onPlaybackStateChanged sets state on one
     * call and builds from later calls, which only shows the new state if the player returns the
     * same builder.
     */
    private fun getStateBuilder(): PlaybackStateCompat.Builder {
        return exoStreamPlayer.getStateBuilder()
    }

    /**
     * Replaces both lookup lists used by the session callbacks and by getCurrentShowName.
     */
    fun setAllMediaStreams(channels: Array<Channel>, stations: Array<Station>) {
        this.channels = channels
        this.stations = stations
    }

    /**
     * The order matters. The session must exist before ExoStreamPlayer takes it, the player before
     * the stream manager wraps it, and the session before its callbacks are set.
     */
    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSessionCompat(this, "energy")

        mediaSession.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                    or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        )

        exoStreamPlayer = ExoStreamPlayer(this, mediaSession)
        exoStreamPlayer.setPlaybackStateListener(this)

        val settings = AdManagerStreamingSettings.Builder()
            .adPlayerInstance(exoStreamPlayer)
            .build()

        // The stream manager will be in charge of playing media
        streamManager = AdswizzAdStreamManager(settings)
        streamManager.addListener(adListener)

        createProgressionUpdater()
        createMediaSessionCallbacks()

        FirebaseCrashlytics.getInstance().log("RadioService: onCreate")

        // From Android O on, the service is put in the foreground at creation, with whatever song
        // is set (null at this point).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.startForeground(
                applicationContext, this, songPlaying.value, mediaSession
            )
        }
    }

    /**
     * Maps session and notification transport controls onto the service's own methods. Play and
     * pause both go through playPause, so each toggles based on the current player state rather
     * than forcing one state.
     */
    private fun createMediaSessionCallbacks() {
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            override fun onSeekTo(pos: Long) {
                super.onSeekTo(pos)
                seekTo(pos)
            }

            override fun onPlay() {
                super.onPlay()
                playPause()
            }

            override fun onPause() {
                super.onPause()
                playPause()
            }

            // Stop only pauses. The service and session stay alive.
            override fun onStop() {
                super.onStop()
                pause()
            }

            // The notification's Skip and Back buttons, as the player's ±10 s buttons
            override fun onFastForward() {
                super.onFastForward()
                seekBy(10000L)
            }

            override fun onRewind() {
                super.onRewind()
                seekBy(-10000L)
            }

            // Looks the id up in stations, then in channels, and starts each match with its index
            // as slider position. An unknown id, or empty lists, plays nothing.
            override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
                super.onPlayFromMediaId(mediaId, extras)
                // Start the station or channel with the given id
                val stationFound = stations.withIndex().find {
                    it.value.id == mediaId
                }
                if (stationFound != null) {
                    startPlayingMediaItem(
                        stations[stationFound.index],
                        null,
                        stationFound.index
                    )
                }

                val channelFound = channels.withIndex().find {
                    it.value.id == mediaId
                }
                if (channelFound != null) {
                    startPlayingMediaItem(channels[channelFound.index], null, channelFound.index)
                }
            }

            override fun onPlayFromSearch(query: String?, extras: Bundle?) {
                super.onPlayFromSearch(query, extras)
                // An empty query starts the default stream
                // Zuerich is the default stream
                if (TextUtils.isEmpty(query) || query == "Z\u00fcrich") {
                    // Play "zuerich"
                    val zuerichStation = stations.withIndex().find { it.value.id == "zuerich" }
                    if (zuerichStation != null) {
                        startPlayingMediaItem(
                            stations[zuerichStation.index],
                            null,
                            zuerichStation.index
                        )
                    }
                } else {
                    // Ids and lowercased names are compared for exact equality with this lowercased query.
                    var formattedQuery = query!!.lowercase(Locale.getDefault())

                    // Any query containing these words is replaced entirely. When both appear,
                    // "nineties" wins because it is checked last.
                    if (formattedQuery.contains("eighties")) {
                        formattedQuery = "80s"
                    }
                    if (formattedQuery.contains("nineties")) {
                        formattedQuery = "90s"
                    }

                    val stationFound = stations.withIndex().find {
                        it.value.id == formattedQuery || it.value.name.lowercase(Locale.getDefault()) == formattedQuery
                    }
                    if (stationFound != null) {
                        startPlayingMediaItem(
                            stations[stationFound.index],
                            null,
                            stationFound.index
                        )
                    }

                    val channelFound = channels.withIndex().find {
                        it.value.id == formattedQuery || it.value.name.lowercase(Locale.getDefault()) == formattedQuery
                    }
                    if (channelFound != null) {
                        startPlayingMediaItem(channels[channelFound.index], null, channelFound.index)
                    }
                }
            }
        })
    }

    /**
     * Most callbacks only log. Pausing refreshes the notification without a description, and
     * stream metadata updates the song, session metadata and notification.
     */
    private val adListener = object : AdStreamManager.Listener {
        override fun willStartPlayingUrl(adStreamManager: AdStreamManager, url: Uri) {
            println("Will start playing url: $url")
        }

        override fun didFinishPlayingUrl(adStreamManager: AdStreamManager, url: Uri) {
            println("Did finish playing url: $url")
        }

        override fun didPausePlayingUrl(adStreamManager: AdStreamManager, url: Uri) {
            println("Did paused playing url: $url")
            val paused = Song(
                currentEnergyMediaItem.value?.name,
                null,
                currentEnergyMediaItem.value?.imageURL,
                null,
                null
            )
            // Update Media Session and media notification
            NotificationHelper.showNotification(
                applicationContext,
                getStateBuilder().build(),
                this@RadioService,
                paused,
                mediaSession,
                false
            )
        }

        override fun didResumePlayingUrl(adStreamManager: AdStreamManager, url: Uri) {
            println("Did resume playing url: $url")
        }

        override fun onDvrMetadataReceived(
            adStreamManager: AdStreamManager, dvrBufferInfo: DvrBufferInfo?
        ) {
            println("On Dvr metadata received")
        }

        override fun adBreakStarted(
            adStreamManager: AdStreamManager, adBaseManager: AdBaseManager
        ) {
            println("Ad break started: adBaseManager $adBaseManager")
        }

        override fun adBreakEnded(adStreamManager: AdStreamManager, adBaseManager: AdBaseManager) {
            println("Ad break ended: adBaseManager $adBaseManager")
        }

        override fun onError(adStreamManager: AdStreamManager, error: Error) {
            println("Error - ${error.message} for adStreamManager: $adStreamManager")
        }

        override fun onMetadataChanged(
            adStreamManager: AdStreamManager, metadataItem: AdPlayer.MetadataItem
        ) {
            // Expects a quoted title and a quoted image URL. For example, a="T";b="U"; splits on
            // double quotes into a=, T, ;b=, U and ;. That gives at least 4 parts, with the title
            // at index 1 and the URL at index 3. Shorter or empty values are ignored.
            val splits = metadataItem.value.split("\"")

            if (metadataItem.value.isNotEmpty() && splits.size >= 4) {
                // Artist comes before the separator and title after it. Without a separator, the
                // whole text becomes the artist and the title is empty.
                val titleAndArtist = splits[1].split(" \u02d7 ")
                val imageURL = splits[3]

                val parsedUri = Uri.parse(imageURL)

                // Duration and start time come from the image URL's query parameters. A missing
                // duration becomes 0. A non-numeric one makes toLong below throw
                // NumberFormatException.
                val duration = parsedUri.getQueryParameter("duration") ?: "0"
                val startedAt = parsedUri.getQueryParameter("startedAt")

                // Spaces are turned back into '+', so a zone offset that arrived as a space still
                // parses. A missing startedAt uses a fixed epoch-start fallback. A value the
                // format cannot parse makes parse throw ParseException.
                val dateStartFix = startedAt?.replace(" ", "+") ?: "1970-01-01T00:00:00+0200"

                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz")

                val startedAtDate = dateFormat.parse(dateStartFix)?.time ?: 0

                // splits 1 holds artist and title, splits 3 holds the image url with duration and start time

                val artist = titleAndArtist[0]
                val title = if (titleAndArtist.size > 1) titleAndArtist[1] else ""

                mediaSession.setMetadata(
                    MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageURL)
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                        .build()
                )

                // Song built from stream metadata. The progress loop turns duration and start time
                // into elapsed seconds and a percentage.
                val song = Song(title, artist, imageURL, duration.toLong(), startedAtDate)
                _songPlaying.value = song

                // Update Media Session and media notification
                NotificationHelper.showNotification(
                    applicationContext,
                    getStateBuilder().build(),
                    this@RadioService,
                    song,
                    mediaSession
                )
            }
        }
    }

    /**
     * Starts a loop on the main looper that recomputes progress for the current song. Seekable
     * items use the player's position and duration in ms. Live items use wall-clock time since the
     * song started, in seconds, against its duration.
     */
    private fun createProgressionUpdater() {
        progressionHandler.post(object : Runnable {
            override fun run() {
                val song = songPlaying.value
                if (song != null) {
                    var duration: Long
                    var elapsedTime: Float
                    var totalTime: Float
                    if (_isSeekable.value == true) {
                        duration = exoStreamPlayer.currentTime.toLong() / 1000
                        elapsedTime = exoStreamPlayer.currentTime.toFloat()
                        totalTime = exoStreamPlayer.duration.toFloat()
                    } else {
                        // For example, a song that started 90 s ago with duration 180 gives 90 /
                        // 180 * 100 = 50. A null duration divides by 1, so any elapsed second goes
                        // past 100 and is clamped.
                        duration = (System.currentTimeMillis() - (song.startedAtTime ?: 0)) / 1000
                        elapsedTime = duration.toFloat()
                        totalTime = song.duration?.toFloat() ?: 1F
                    }

                    val progress = ((elapsedTime / totalTime) * 100)

                    if (!firstTickAfterSeek) {
                        // Seconds are capped at the song's duration. A null duration caps them at
                        // 0.
                        _songProgressSeconds.value = min(duration, (song.duration ?: 0))
                        _songProgress.value = if (progress > 100F) 100 else progress.toInt()
                    } else {
                        firstTickAfterSeek = false
                    }
                }
                // Progress is refreshed every 500 ms on the main looper for as long as the service
                // lives, whether or not a song is set.
                progressionHandler.postDelayed(this, 500)
            }
        })
    }

    /**
     * Every bind returns the same binder, so all clients share this service instance.
     */
    override fun onBind(intent: Intent?): IBinder {
        FirebaseCrashlytics.getInstance().log("RadioService: onBind")
        return binder
    }

    inner class RadioBinder : Binder() {
        val service: RadioService
            get() = this@RadioService
    }

    /**
     * Removing the handler callbacks ends the progress loop. Listener, player and session are
     * released before the superclass call.
     */
    override fun onDestroy() {
        progressionHandler.removeCallbacksAndMessages(null)
        streamManager.removeListener(adListener)
        exoStreamPlayer.release()
        mediaSession.release()
        super.onDestroy()
        FirebaseCrashlytics.getInstance().log("RadioService: onDestroy")
    }

    /**
     * Media button intents sent to the service are routed to the session's callbacks, for example
     * onPlay or onPause.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        FirebaseCrashlytics.getInstance().log("RadioService: onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Closing the app task resets the player, removes the foreground notification and stops the
     * service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        FirebaseCrashlytics.getInstance().log("RadioService: onTaskRemoved")
        exoStreamPlayer.reset()
        stopForeground(true)
        stopSelf()
    }

    // playbackState: 1 = idle, 2 = buffering, 3 = ready, 4 = ended
    override fun onPlaybackStateChanged(playbackState: Int, playWhenReady: Boolean) {
        // Captured before cancelAudioSnippet can clear the LiveData. This keeps the rewind below
        // from running right after a snippet ends.
        val isAudioSnippet = isAudioSnippet.value == true
        var playerState = PlaybackStateCompat.STATE_NONE

        if (playbackState == 3 && playWhenReady) {
            val currentSong = songPlaying.value
            // Only songs without a known duration, such as a seekable item or a paused
            // placeholder, take the player's duration here, converted from ms to seconds. The
            // description and start time are dropped.
            if (currentSong != null && currentSong.duration == null) {
                // Take the duration from the player once it is known
                _songPlaying.value = Song(
                    songPlaying.value!!.name,
                    null,
                    songPlaying.value!!.imageURL,
                    exoStreamPlayer.duration.toLong() / 1000,
                    null
                )

                // Update Media Session and media notification
                NotificationHelper.showNotification(
                    applicationContext,
                    getStateBuilder().build(),
                    this@RadioService,
                    songPlaying.value,
                    mediaSession
                )
            }
            playerState = PlaybackStateCompat.STATE_PLAYING
        } else if (playbackState == 3) {
            playerState = PlaybackStateCompat.STATE_PAUSED
        } else if (playbackState == 2) {
            playerState = PlaybackStateCompat.STATE_BUFFERING
        } else if (playbackState == 4 && isAudioSnippet) {
            // Fading from audio snippet to main stream
            cancelAudioSnippet()
        }

        // Reached when the state maps to no session state: for example an end of stream (4)
        // outside a snippet, or an unknown value. Idle (1) is excluded. The player is rewound to 0
        // and paused.
        if (playbackState != 1
            && (this.isAudioSnippet.value == false ||  playbackState != 4)
            && playerState == PlaybackStateCompat.STATE_NONE
            && !isAudioSnippet
        ) {
            // The stream has stopped: rewind and pause
            seekTo(0)
            streamManager.pause()
        }

        // The position is the player's current time, and the speed is 1.
        getStateBuilder().setState(
            playerState,
            exoStreamPlayer.currentTime.toLong(),
            1f
        )
        _playerState.value = playerState


        // Set the state on the media session object
        mediaSession.setPlaybackState(getStateBuilder().build())

        // The notification is only refreshed when there is a song to show in it.
        if (songPlaying.value != null) {
            // Update Media Session and media notification
            NotificationHelper.showNotification(
                applicationContext,
                getStateBuilder().build(),
                this@RadioService,
                songPlaying.value,
                mediaSession
            )
        }
    }
}

/*
 * Runs the app's main screen: a bottom bar that swaps top-level fragments under the back-stack
 * name "main", a popup menu for settings and events, the player bar, and the link to RadioService.
 * The bound service is kept in a MutableLiveData. Auto-start, deep links and getRadioService queue
 * work on it with observeOnce, so that work runs once binding delivers the service. onCreate sets
 * things up in order: database migration, consent, navigation, service start, auto-start, and a
 * one-minute station reload whose results go to the service. Links from onCreate and onNewIntent
 * both go through handleIntent.
 */
package welvifen.app.ui.main

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.room.Room
import com.comscore.Analytics
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.danlew.android.joda.JodaTimeAndroid
import welvifen.app.OTHelper
import welvifen.app.R
import welvifen.app.databinding.ActivityMainBinding
import welvifen.app.db.DbOpenHelper
import welvifen.app.db.Favorite
import welvifen.app.db.RoomDb
import welvifen.app.models.EnergyMediaItem
import welvifen.app.models.EnergyMediaItemType
import welvifen.app.models.FavorizableEntityType
import welvifen.app.repository.GraphQLRepository
import welvifen.app.repository.RestRepository
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils
import welvifen.app.ui.main.contest.ContestFragment
import welvifen.app.ui.main.home.EmptyFragment
import welvifen.app.ui.main.home.HomeFragment
import welvifen.app.ui.main.onair.OnAirFragment
import welvifen.app.ui.main.reel.ReelFragment
import welvifen.app.ui.main.settings.SettingsFragment
import welvifen.app.ui.main.watch.WatchFragment
import welvifen.app.ui.main.channel.ChannelFragment
import welvifen.app.ui.main.events.EventsFragment
import welvifen.app.ui.players.BaseEnergyPlayer
import welvifen.app.ui.players.ChannelPlayer
import welvifen.app.ui.players.PodcastPlayer
import welvifen.app.ui.players.RadioService
import welvifen.app.ui.widgets.PlayerBar

/**
 * Passes on the first value this observer receives and then unregisters, so a queued action runs
 * once. If a value is already held, it arrives as soon as the owner is started; otherwise it
 * arrives when a value is first set.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removes the wrapper, because the wrapper is the object actually registered; removing
            // the passed observer would leave the wrapper attached.
            removeObserver(this)
        }
    })
}

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    lateinit var binding: ActivityMainBinding

    /**
     * True while the popup opened from the More item is visible; the More item and touches on the
     * root read it to toggle or close the popup.
     */
    private var popupShowing = false
    /**
     * These two flags decide which popup entry createOptionsMenu tints red the next time it builds
     * the menu.
     */
    private var eventsActive = false
    private var settingsActive = false
    @Inject lateinit var graphQlRestRepository: GraphQLRepository
    @Inject lateinit var restRepository: RestRepository
    /**
     * One-shot station id handed to OnAirFragment on the next tab change. It is cleared whenever a
     * tab change builds a fragment, but kept if the tapped tab is already shown.
     */
    private var showingOnAirStationOnNextSwitch: String? = null

    private lateinit var bottomNav: BottomNavigationView
    private var navHostFragment: Fragment? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Opened in setUpDB before the layout is set; main-thread queries are allowed on it.
     */
    lateinit var db: RoomDb

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        Fresco.initialize(this)
        setUpDB()
        setContentView(binding.root)
        JodaTimeAndroid.init(this)
        setUpOneTrust()
        bottomNav = binding.bottomNagivation
        // bottomNav must be set before this call. The item listener set next replaces the one
        // NavigationUI installs, so tab changes happen through the fragment transactions below
        // rather than the navigation graph.
        setUpNavigation()
        // Handle bottom navigation
        bottomNav.setOnItemSelectedListener { item ->
            val currentFragment = supportFragmentManager.fragments.last()
            // The last fragment in the manager is treated as the screen being left, and it decides
            // which tab counts as current.
            val isSettingsFragment = currentFragment is SettingsFragment

            val isEventsFragment = currentFragment is EventsFragment

            // Records whether Settings or Events is on screen, so a popup opened by this tap tints
            // the matching entry.
            setActiveTagForOptionsPopup(isSettingsFragment, isEventsFragment)

            // More never becomes selected: it toggles the popup and returns false, so the previous
            // tab keeps its highlight.
            if (item.itemId == R.id.more) {
                if (popupShowing) {
                    binding.popupOptionsMenu.popupOptionsMenuRoot.visibility = View.INVISIBLE
                    popupShowing = false
                } else {
                    createOptionsMenu()
                }
                return@setOnItemSelectedListener false
            }

            // Leaving a reel undoes what a back press into it did. The content moves back up, the
            // bar returns, the reel is paused, and the radio resumes if the reel paused it
            // (radioWasPlaying).
            if (currentFragment is ReelFragment) {
                moveUpMainFragment()
                showPlayerBar()
                currentFragment.onPause()
                if (currentFragment.radioWasPlaying) {
                    val service = _radioService.value
                    // playPause is called only when a service exists and isn't playing, so a
                    // running stream isn't touched.
                    if (service != null && !service.isPlaying()) {
                        _radioService.value?.playPause()
                    }
                }
            }

            // Maps the screen being left to its tab, with Settings and Events counting as More.
            // Any other fragment gives null, so the tapped tab is always rebuilt.
            val currentMenuItem: Int? = when (true) {
                (
                    currentFragment is HomeFragment || currentFragment is EmptyFragment
                ) -> R.id.home

                (currentFragment is WatchFragment) -> R.id.watch

                (currentFragment is OnAirFragment) -> R.id.on_air

                (currentFragment is ChannelFragment) -> R.id.channel

                (isEventsFragment || isSettingsFragment) -> R.id.more

                else -> null
            }

            // Tapping the tab already shown changes nothing. For example, on WatchFragment,
            // tapping Watch returns true with no transaction, while tapping Home builds a new
            // HomeFragment.
            if (currentMenuItem == null || currentMenuItem != item.itemId) {
                // Any other item id yields no fragment: the back stack is left alone, but the
                // flags and popup are still reset.
                val destination: Fragment? = when (item.itemId) {
                    R.id.home -> HomeFragment()
                    R.id.watch -> WatchFragment()
                    R.id.on_air -> OnAirFragment.newInstance(showingOnAirStationOnNextSwitch)
                    R.id.channel -> ChannelFragment()
                    else -> null
                }
                showingOnAirStationOnNextSwitch = null
                destination?.also {
                    // Every transaction here is named "main", so this inclusive pop clears those
                    // entries and each tab change leaves a single entry instead of stacking
                    // screens.
                    supportFragmentManager.popBackStack("main", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.nav_host_fragment, it)
                        .addToBackStack("main")
                        .commit()
                }
                // With no arguments both flags clear, since a tab screen rather than Settings or
                // Events is now shown.
                setActiveTagForOptionsPopup()
                closePopupOptionsMenu()
                return@setOnItemSelectedListener true
            }
            // Returning true keeps the tapped tab highlighted even when nothing was replaced.
            return@setOnItemSelectedListener true
        }

        FirebaseCrashlytics.getInstance().log("Start Service Main Activity")
        // The service is started as well as bound, so it keeps running after onStop unbinds it.
        startService(Intent(this, RadioService::class.java))

        // A touch anywhere on the root closes the popup; returning false leaves the touch
        // unconsumed, so views underneath still receive it.
        binding.mainActivityRoot.setOnTouchListener { _, _ ->
            if (popupShowing) {
                closePopupOptionsMenu()
            }
            false
        }

        // Each call looks for the last played id in its own list, so channels and stations are
        // checked separately.
        autoStart(sharedViewModel.channels)
        autoStart(sharedViewModel.stations)

        // Reposts itself 60000 ms after each run, starting on the next main-loop pass, and stops
        // only when onDestroy clears the handler.
        mainHandler.post(object : Runnable {
            override fun run() {
                sharedViewModel.reloadStations()
                mainHandler.postDelayed(this, 60000 /*1min*/)
            }
        })
        // Each reload reaches the radio, whose "after show" timer reads the current show name there.
        sharedViewModel._stations.observe(this) { _radioService.value?.setAllMediaStreams(sharedViewModel.channels, it) }

        // An activity that the system recreates has restored the screens that its link opened.
        if (savedInstanceState == null) handleIntent(intent)
    }

    /**
     * When consent isn't stored or OneTrust still wants its banner, this saves a confirm-type
     * consent with one purpose switched on, stores isConsentGiven as false and shows the banner.
     * The listener is attached first so it receives these events. This method only ever writes
     * false, so the branch repeats on each launch while the flag stays false.
     */
    private fun setUpOneTrust() {
        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(this)
        otPublishersHeadlessSDK.addEventListener(OTHelper(otPublishersHeadlessSDK, this).otEventListener)

        val hasConsentBeenGiven = SharedPrefs(this).isConsentGiven
        val isBannerUnanswered = otPublishersHeadlessSDK.shouldShowBanner()
        if (!hasConsentBeenGiven || isBannerUnanswered) {
            // runBlocking holds onCreate on the main thread until the whole block has run.
            runBlocking {
                val consentInteractionType = "Preference Center - Confirm"
                otPublishersHeadlessSDK.saveConsent(consentInteractionType)
                otPublishersHeadlessSDK.updatePurposeConsent("C0002", true, true)
                otPublishersHeadlessSDK.saveConsent(consentInteractionType)
                SharedPrefs(this@MainActivity).isConsentGiven = false
                otPublishersHeadlessSDK.showBannerUI(this@MainActivity)
            }
        }
    }

    /**
     * Routes a link by URL prefix, with or without www, to on-air, channel, video or raffle
     * handling; intents without data and unmatched URLs do nothing.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.data == null) return

        val url = intent.dataString
        val isOnAir: Boolean = (url?.startsWith("https://www.station.example/on-air") == true) || (url?.startsWith("https://station.example/on-air") == true)
        val isChannel: Boolean = (url?.startsWith("https://www.station.example/channels") == true) || (url?.startsWith("https://station.example/channels") == true)
        val isVideo: Boolean = (url?.startsWith("https://www.station.example/watch/videos") == true) || (url?.startsWith("https://station.example/watch/videos") == true)
        val isRaffle: Boolean = (url?.startsWith("https://www.station.example/raffle") == true) || (url?.startsWith("https://station.example/raffle") == true)

        if (isOnAir) {
            // The id is the last path segment after its first dash: "live-abc" gives "abc" and
            // "a-b-c" gives "b-c". A segment without a dash is used whole, because indexOf returns
            // -1.
            val stationId = intent.data
                ?.lastPathSegment
                ?.let { it.substring(it.indexOf("-") + 1).trim() }
            val stationIndex = sharedViewModel.stations.indexOfFirst {
                it.id == stationId
            }

            // Nothing opens or plays unless the station is found, so a link that arrives while the
            // station list is empty is ignored.
            if (stationIndex != -1) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, OnAirFragment.newInstance(stationId))
                    .addToBackStack("main")
                    .commit()

                // Playback waits until the service is bound; the index passed is the station's
                // position in the list.
                _radioService.observeOnce(this, { service ->
                    FirebaseCrashlytics.getInstance().log("Start playing station from deeplink")
                    service.startPlayingMediaItem(
                        sharedViewModel.stations[stationIndex],
                        SharedPrefs(this),
                        stationIndex
                    )
                })
            }
            // Runs whether or not the station was found; showPlayerBar still hides the bar when
            // nothing is playing.
            showPlayerBar()
        } else if (isChannel) {
            // Uses the same id rule as stations; a channel link starts playback but doesn't change
            // the screen.
            val channelId = intent.data
                ?.lastPathSegment
                ?.let { it.substring(it.indexOf("-") + 1).trim() }

            val channelIndex = sharedViewModel.channels.indexOfFirst {
                it.id == channelId
            }

            if (channelIndex != -1) {
                _radioService.observeOnce(this, { service ->
                    FirebaseCrashlytics.getInstance().log("Start playing channel from deeplink")
                    service.startPlayingMediaItem(
                        sharedViewModel.channels[channelIndex],
                        SharedPrefs(this),
                        channelIndex
                    )
                })
            }
            showPlayerBar()
        } else if (isVideo) {
            // The video id is the part before the first dash; for example, "123-my-clip" gives
            // "123".
            val videoId = intent.data
                ?.lastPathSegment
                ?.split("-")
                ?.first()

            videoId?.also { videoId ->
                lifecycleScope.launch {
                    // Loaded off the main thread; lifecycleScope cancels the load if the activity
                    // is destroyed, and null data opens nothing.
                    val resource = withContext(Dispatchers.IO) { restRepository.loadReelsById(listOf(videoId)) }

                    resource.data?.also {
                        // Pushes the reel over the last fragment with slide animations, starting
                        // at its first item.
                        Utils.navigateToOnTop(
                            supportFragmentManager.fragments.last(),
                            ReelFragment(
                                initialPosition = 0,
                                items = it.toMutableList()
                            ),
                            R.anim.slide_in_bottom,
                            0,
                            0,
                            R.anim.slide_out_bottom
                        )
                    }
                }
            }
        } else if (isRaffle) {
            // The raffle id is the whole last path segment, with no dash handling.
            val raffleId = intent.data
                ?.lastPathSegment

            raffleId?.also { raffleId ->
                lifecycleScope.launch {
                    val resource = withContext(Dispatchers.IO) { graphQlRestRepository.loadRaffle(raffleId) }

                    resource.data?.also {
                        // Shown once the raffle loads, under the tag "ContestFragment"; a load
                        // without data shows nothing.
                        val contestBottomSheet = ContestFragment(it)
                        contestBottomSheet.show(
                            supportFragmentManager,
                            "ContestFragment"
                        )
                    }
                }
            }
        }
    }

    /**
     * Reopens the last played item if its id is in items. Once the service is bound, it plays the
     * item when automatic start is on, or only prepares it otherwise. The index passed is the
     * item's position in this array.
     */
    private fun autoStart(items: Array<out EnergyMediaItem>) {
        val sharedPrefs = SharedPrefs(this)
        val lastPlayedItem = sharedPrefs.getLastPlayedMediaItem()
        val lastPlayedIndex = items.indexOfFirst { it.id == lastPlayedItem }

        if (lastPlayedIndex != -1) {
            _radioService.observeOnce(this, { service ->
                if (sharedPrefs.isAutomaticStart) {
                    FirebaseCrashlytics.getInstance().log("Auto start media")
                    service.startPlayingMediaItem(
                        items[lastPlayedIndex],
                        sharedPrefs,
                        lastPlayedIndex
                    )
                } else {
                    FirebaseCrashlytics.getInstance().log("Auto start media without playing")
                    service.initWithoutPlaying(items[lastPlayedIndex], lastPlayedIndex)
                }
            })
        }
    }

    /**
     * Current height of the root view; 0 until the first layout pass.
     */
    val appHeight: Int
        get() {
            return binding.root.height
        }

    fun setBottomNavSelectedItemId(id: Int, onAirStation: String? = null) {
        // Stored before selecting, because setting selectedItemId calls the item listener right
        // away and that listener reads this field.
        this.showingOnAirStationOnNextSwitch = onAirStation
        bottomNav.selectedItemId = id
    }

    private fun setActiveTagForOptionsPopup(isSettings: Boolean = false, isEvents: Boolean = false) {
        this.settingsActive = isSettings
        this.eventsActive = isEvents
    }

    override fun onStart() {
        super.onStart()
        FirebaseCrashlytics.getInstance().log("MainActivity: onStart")

        val intent = Intent(this, RadioService::class.java)
        FirebaseCrashlytics.getInstance().log("Bind service on Start")
        // Paired with unbindService in onStop. Each start binds again, and onServiceConnected then
        // replaces the held service.
        bindService(intent, connection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        FirebaseCrashlytics.getInstance().log("MainActivity: onStop")
        unbindService(connection)
    }

    /**
     * Counts connect callbacks minus disconnect callbacks; it is only printed.
     */
    var connections = 0
    private val sharedViewModel: SharedViewModel by viewModels()
    /**
     * Holds the bound service; actions queued with observeOnce before binding run when
     * onServiceConnected sets it.
     */
    private val _radioService = MutableLiveData<RadioService>()

    /**
     * Shows the bar on any songPlaying change while shouldShowPlayerBar allows it, and never hides
     * it. Because it is registered with observeForever, it has to be removed by hand.
     */
    private val songPlayingObserver = Observer<Any?> {
        if (shouldShowPlayerBar) {
            binding.playerBar.visibility = View.VISIBLE
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            connections++
            FirebaseCrashlytics.getInstance().log("MainActivity: onServiceConnected")
            val myBinder: RadioService.RadioBinder = service as RadioService.RadioBinder
            // Detached from the previous service first, so a rebind doesn't leave the observer on
            // an old instance.
            _radioService.value?.songPlaying?.removeObserver(songPlayingObserver)
            // Setting the value runs every observeOnce action waiting for a service.
            _radioService.value = myBinder.service
            _radioService.value!!.songPlaying.observeForever(songPlayingObserver)
            println(connections)
        }

        // Only the counter changes here; _radioService keeps its last value.
        override fun onServiceDisconnected(arg0: ComponentName) {
            FirebaseCrashlytics.getInstance().log("MainActivity: onServiceDisconnected")
            connections--
            println(connections)
        }
    }

    private fun setUpDB() {
        // allowMainThreadQueries lets the migration below run on the main thread.
        db = Room.databaseBuilder(
            applicationContext,
            RoomDb::class.java, "energy.db.new"
        ).allowMainThreadQueries().build()

        SharedPrefs(this).apply {
            if (hasAlreadyMigratedFromOldApp()) {
                // This return leaves setUpDB itself, not just the apply block, so the migration
                // runs at most once.
                return
            }
            // Each previously liked id from the old database becomes a CHANNEL favorite in Room.
            val oldPreviouslyLikedItems = DbOpenHelper(this@MainActivity).allPreviouslyLiked
            // Migrate old db stuff to room
            if (oldPreviouslyLikedItems.isNotEmpty()) {
                db.favoriteDao().insertAll(*oldPreviouslyLikedItems.map {
                    Favorite(it, FavorizableEntityType.CHANNEL)
                }.toTypedArray())
            }

            // The flag is set even when there was nothing to copy, so the old database is read
            // only once.
            SharedPrefs(this@MainActivity).setAlreadyMigratedFromOldApp(true)
        }
    }

    private fun createOptionsMenu() {
        // Offsets the popup from the parent's end and bottom edges. At density 2, with a 180 px
        // More item and a 112 px bar, the end margin is 90 − 65 = 25 px and the bottom margin is
        // 56 + 10 = 66 px.
        val horizontal = ((findViewById<View>(R.id.more)).width / 2).let {
            it - dpToPixel(32.5f).toInt()
        }
        val vertical = (bottomNav.height / 2).let {
            it + dpToPixel(5.0f).toInt()
        }

        binding.root.let { constraintLayout ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            // 7 is ConstraintSet.END, 4 is ConstraintSet.BOTTOM
            constraintSet.connect(R.id.popupOptionsMenu, 7, 0, 7, horizontal)
            // The third argument 0 is ConstraintSet.PARENT_ID, so both edges attach to the root
            // layout.
            constraintSet.connect(R.id.popupOptionsMenu, 4, 0, 4, vertical)
            constraintSet.applyTo(constraintLayout)
        }

        binding.popupOptionsMenu.apply {
            val settingsButton = this.settingsButton
            // Listeners are set again each time the popup opens. Each entry replaces content with
            // a "main" entry, unchecks every bottom item so no tab looks active, closes the popup
            // and marks its own screen active.
            settingsButton.setOnClickListener {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, SettingsFragment())
                    .addToBackStack("main")
                    .commit()
                for (item in bottomNav.menu.children) {
                    item.isChecked = false
                }
                closePopupOptionsMenu()
                setActiveTagForOptionsPopup(isSettings = true)
            }
            // The tint is fixed when the popup is built: red for the screen recorded as active,
            // near black otherwise.
            settingsButton.setColorFilter(
                settingsButton.resources.getColor(
                    if (settingsActive) R.color.medium_red else R.color.almost_black,
                    theme
                )
            )

            val eventsButton = this.eventsButton
            eventsButton.setOnClickListener {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, EventsFragment())
                    .addToBackStack("main")
                    .commit()

                for (item in bottomNav.menu.children) {
                    item.isChecked = false
                }

                closePopupOptionsMenu()
                setActiveTagForOptionsPopup(isEvents = true)
            }
            eventsButton.setColorFilter(
                eventsButton.resources.getColor(
                    if (eventsActive) R.color.medium_red else R.color.almost_black,
                    theme
                )
            )

            this.popupOptionsMenuRoot.visibility = View.VISIBLE
        }

        popupShowing = true
    }

    /**
     * Gate read by songPlayingObserver; while it is false, new songs don't bring the bar back.
     */
    var shouldShowPlayerBar = true
    fun hidePlayerBar() {
        shouldShowPlayerBar = false
        binding.playerBar.visibility = View.INVISIBLE
    }

    /**
     * Visible only if a song is set or an audio snippet is flagged; with no bound service both
     * checks fail and the bar is hidden.
     */
    fun showPlayerBar() {
        shouldShowPlayerBar = true
        val currentSong = _radioService.value?.songPlaying?.value
        binding.playerBar.visibility =
            if (currentSong == null && _radioService.value?.isAudioSnippet?.value != true) View.INVISIBLE
            else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("MainActivity: onResume")
        Analytics.notifyViewEvent()
    }

    override fun onPause() {
        super.onPause()
        FirebaseCrashlytics.getInstance().log("MainActivity: onPause")
    }

    /**
     * observeForever isn't tied to the lifecycle, so the observer and the reload loop are removed
     * here before the activity goes away.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        _radioService.value?.songPlaying?.removeObserver(songPlayingObserver)
        super.onDestroy()
    }

    /**
     * Queues cb for the bound service, then binds so a connection exists even before onStart has
     * bound; if a service is already held, cb runs once this activity is started.
     */
    fun getRadioService(cb: ((RadioService) -> Unit)) {
        _radioService.observeOnce(this, { service ->
            FirebaseCrashlytics.getInstance().log("MainActivity: return radio service")
            cb(service)
        })
        val serviceIntent = Intent(this, RadioService::class.java)
        FirebaseCrashlytics.getInstance().log("Bind service getting radio service")
        bindService(serviceIntent, connection, BIND_AUTO_CREATE)
    }

    fun moveDownMainFragment() {
        // Sets the content's bottom margin to −12 dp against the top of the bottom bar, and
        // moveUpMainFragment sets it back to 0. Back presses into a reel call this, and leaving
        // the reel by tab undoes it.
        val applyDimension = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            resources.displayMetrics
        )

        binding.root.let { constraintLayout ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                binding.navHostFragment.id,
                ConstraintSet.BOTTOM,
                binding.bottomNagivation.id,
                ConstraintSet.TOP,
                -applyDimension.toInt()
            )
            constraintSet.applyTo(constraintLayout)
        }
    }

    fun moveUpMainFragment() {
        binding.root.let { constraintLayout ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                binding.navHostFragment.id,
                ConstraintSet.BOTTOM,
                binding.bottomNagivation.id,
                ConstraintSet.TOP,
                0
            )
            constraintSet.applyTo(constraintLayout)
        }
    }

    private fun closePopupOptionsMenu() {
        binding.popupOptionsMenu.popupOptionsMenuRoot.visibility = View.INVISIBLE
        popupShowing = false
    }

    /**
     * Converts dp to px with the display density; for example, 5 dp at density 3 gives 15 px.
     */
    private fun dpToPixel(dip: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip,
            resources.displayMetrics
        )
    }

    /**
     * With exactly two fragments and Home on top, the task goes to the background without
     * finishing. Otherwise the back stack pops, unless the fragment below is PlayerBar or
     * EmptyFragment, in which case Home is selected through the tab listener.
     */
    override fun onBackPressed() {
        // Both fragments are read before popping, so the hook below reaches the screen being left
        // and the reel check sees the screen being returned to.
        val currentFragment = supportFragmentManager.fragments.last()
        val beforeCurrentFragment =
            supportFragmentManager.fragments[supportFragmentManager.fragments.size - 2]
        println(beforeCurrentFragment)

        // Move to background, pop back or go to home
        when (true) {
            (
                supportFragmentManager.fragments.size == 2 &&
                    supportFragmentManager.fragments.last() is HomeFragment
            ) -> this.moveTaskToBack(true)

            (
                beforeCurrentFragment !is PlayerBar && beforeCurrentFragment !is EmptyFragment
            ) -> supportFragmentManager.popBackStack()

            else -> bottomNav.selectedItemId = R.id.home
        }

        // Returning to a reel moves the content down, hides the bar and pauses the radio, and
        // records the pause in radioWasPlaying so the tab listener can resume it.
        if (beforeCurrentFragment is ReelFragment) {
            moveDownMainFragment()
            hidePlayerBar()

            if(this._radioService.value?.isPlaying() == true) {
                this._radioService.value?.playPause()
                beforeCurrentFragment.radioWasPlaying = true
            }
        }

        // Trigger custom handler if fragment has one
        currentFragment.let {
            if (it is BaseFragment) {
                it.onBackPressed()
            }
        }

        // Any back press also closes the popup.
        if (popupShowing) {
            binding.popupOptionsMenu.popupOptionsMenuRoot.visibility = View.INVISIBLE
            popupShowing = false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        FirebaseCrashlytics.getInstance().log("MainActivity: onNewIntent")

        // Check if a player is already open
        val existingFragmentsName: List<String?>? = try {
            // Tags of the current fragments, used to avoid opening a second player; null if
            // reading them throws.
            supportFragmentManager.fragments.map { it.tag }
        } catch (e: Exception) {
            null
        }

        when (intent?.action) {
            "OPEN_ACTION" -> {
                FirebaseCrashlytics.getInstance().log("MainActivity: Notification opened")
                val type = this._radioService.value?.mediaType
                // "!= false" is true when the list is null or contains the tag, so after a failed
                // read no channel player is opened.
                val alreadyHasPlayer =
                    existingFragmentsName?.contains("ChannelPlayer") != false
                // The player follows the service's media type; with no bound service the type is
                // null and nothing opens.
                when (type) {
                    // Channels and stations share the "ChannelPlayer" tag and differ only in
                    // isStations; both start at the service's sliderPosition.
                    EnergyMediaItemType.CHANNEL -> {
                        if (!(alreadyHasPlayer)) {
                            this.showPlayer(
                                ChannelPlayer.newInstance(
                                    this._radioService.value!!.sliderPosition,
                                    isStations = false
                                ),
                                "ChannelPlayer"
                            )
                        }
                    }
                    EnergyMediaItemType.STATION -> {
                        if (!(alreadyHasPlayer)) {
                            this.showPlayer(
                                ChannelPlayer.newInstance(
                                    this._radioService.value!!.sliderPosition,
                                    isStations = true
                                ),
                                "ChannelPlayer"
                            )
                        }
                    }

                    EnergyMediaItemType.PODCAST -> {
                        // "== false" opens a podcast player only when the tags were read and none
                        // is "PodcastPlayer".
                        if (existingFragmentsName?.contains("PodcastPlayer") == false) {
                            this.showPlayer(
                                PodcastPlayer.newInstance(
                                    this._radioService.value!!.sliderPosition
                                ),
                                "PodcastPlayer"
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
        // The new intent is passed on because onNewIntent doesn't replace the activity's own
        // intent, so a notification action and a link are both handled.
        if (intent != null) {
            handleIntent(intent)
        }
    }

    private fun setUpNavigation() {
        // Works only after setContentView, since the nav host fragment comes from the layout.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        NavigationUI.setupWithNavController(bottomNav, navHostFragment!!.findNavController())
    }

    /**
     * The tag is what onNewIntent looks up to tell whether a player is already shown.
     */
    fun showPlayer(player: BaseEnergyPlayer, tag: String) {
        player.show(supportFragmentManager, tag)
    }
}

/*
 * Starts the application process: onCreate builds the Room database, then starts the push,
 * consent, audience measurement and ad SDKs in a fixed order. The database stays in db for the
 * rest of the app. The consent SDK reports a failed start only through failedSetupOneTrust. The
 * staging flag from SharedPrefs chooses test settings for both ad SDKs. The companion object holds
 * the API endpoints and website link prefixes, most of them built from two base URL constants.
 */
package welvifen.app

import android.content.Context

import androidx.room.Room

import ch.iagentur.ringieradsdk.RingierAd

import com.adswizz.sdk.AdswizzSDK
import com.adswizz.sdk.AdswizzSDKConfig
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.onesignal.OneSignal
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

import dagger.hilt.android.HiltAndroidApp

import welvifen.app.db.RoomDb
import welvifen.app.ui.SharedPrefs

@HiltAndroidApp
class EnergyApp : Hilt_EnergyApp() {
    /**
     * Assigned in onCreate right after super.onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: RoomDb
    private val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    /**
     * Becomes true only in the startSDK failure callback, and nothing in this class sets it back
     * to false.
     */
    var failedSetupOneTrust = false

    override fun onCreate() {
        super.onCreate()

        // Opens or creates the database under a fixed file name, so stored data carries over
        // between launches.
        db = Room.databaseBuilder(
            this,
            RoomDb::class.java,
            "energy.db.new"
        ).allowMainThreadQueries().build()

        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_ID)

        // The UX parameters only name a theme; they are wrapped into otSDKParam, which is passed
        // to startSDK.
        val otUXParam = OTUXParams.OTUXParamsBuilder.newInstance()
            .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
            .build()
        val otSDKParam = OTSdkParams.SdkParamsBuilder.newInstance().setOTUXParams(otUXParam).build()

        val otPub = OTPublishersHeadlessSDK(this)
        // applyChanges runs before startSDK, and the helper's otEventListener is attached to otPub
        // before the SDK starts, so it is in place for the SDK's events.
        val otHelper = OTHelper(OTPublishersHeadlessSDK(this), this)
        otHelper.applyChanges()
        otPub.addEventListener(otHelper.otEventListener)
        val domainId = "YOUR_ONETRUST_DOMAIN_ID"
        val languageCode = "en"
        // Starts with a fixed domain id and English as the language; success is ignored and only
        // failure is recorded.
        otPub.startSDK("cdn.cookielaw.org", domainId, languageCode, otSDKParam, object : OTCallback {
            override fun onSuccess(otSuccessResponse: OTResponse) {}
            override fun onFailure(otErrorResponse: OTResponse) { failedSetupOneTrust = true }
        });

        setUpComscore()

        // The player id depends on staging mode: "test" in staging, otherwise the configured id.
        AdswizzSDK.initialize(this,
            AdswizzSDKConfig(
                "YOUR_ADSWIZZ_INSTALLATION_ID",
                if (SharedPrefs(this).isStagingMode()) "test" else "YOUR_ADSWIZZ_PLAYER_ID"))

        val remoteConfigUrl = "https://cdn.admeira.ch/prod/app_tagmanager/radio-app.example_de/1.0.1/android.json"
        // A bundled JSON asset name and a remote config URL are passed together; start runs before
        // debug mode and the global keywords are set below.
        val config = RingierAd.Configuration("app_config_demo.json", true, remoteConfigUrl)
        RingierAd.start(this, config)
        // Staging enables debug mode and sends one fixed keyword pair; otherwise debug mode is off
        // and an empty keyword map is passed.
        if (SharedPrefs(this).isStagingMode()) {
            RingierAd.setDebugMode(true)
            RingierAd.setGlobalKeywords(mapOf("admforce" to "qa"))
        } else {
            RingierAd.setDebugMode(false)
            RingierAd.setGlobalKeywords(emptyMap())
        }
    }

    /**
     * Analytics.start is called last, after the publisher client, the app name and all persistent
     * labels are configured.
     */
    private fun setUpComscore() {
        val comscorePubConfig = PublisherConfiguration.Builder()
            .publisherId(getString(R.string.comscore_publisher_id))
            .secureTransmission(true)
            .build()
        Analytics.getConfiguration().addClient(comscorePubConfig)

        Analytics.getConfiguration().setApplicationName(getString(R.string.comscore_name))
        Analytics.getConfiguration().setPersistentLabel(
            "mp_brand", getString(R.string.comscore_brand)
        )
        // Formats to "4.2.0 (662)", which is sent as the mp_v label.
        val vString = String.format(
            "%s (%d)", "4.2.0", 662
        )
        Analytics.getConfiguration().setPersistentLabel("mp_v", vString)

        Analytics.getConfiguration().enableImplementationValidationMode()
        // 20501: update usage properties in foreground and background
        Analytics.getConfiguration().setUsagePropertiesAutoUpdateMode(
            20501
        )

        Analytics.start(this)
    }

    companion object {
        /**
         * The base ends with a slash, so each appended path starts without one.
         */
        const val ENERGY_API_BASE_URL = "https://app-api.radio-app.example/"

        const val ENERGY_API_CHANNELS = "${ENERGY_API_BASE_URL}v1/app/channels"
        const val ENERGY_API_RANDOM_CATEGORIES =
            "${ENERGY_API_BASE_URL}v1/app/categories/random/8" //note: specify how many categories

        const val ENERGY_API_STATIONS = "${ENERGY_API_BASE_URL}v1/app/stations"

        /**
         * The query asks for page 1 with 15 items, ordered by published_at descending so the
         * newest come first.
         */
        const val ENERGY_API_MEMES = "${ENERGY_API_BASE_URL}" +
                "v1/app/flexibleentities?types=meme&page=1&perPage=15&order_by_desc=flexible_entities.published_at"

        const val ENERGY_API_REELS = "${ENERGY_API_BASE_URL}v1/app/flexibleentities?types=video"

        /**
         * A function rather than a constant because the channel id is inserted; id "5" gives the
         * base followed by v1/1/channels/5/playouts. The id is inserted as given, with no
         * encoding.
         */
        fun getEnergyApiPlayoutsURL(channelId: String): String =
            "${ENERGY_API_BASE_URL}v1/1/channels/$channelId/playouts"

        /**
         * Uses a separate host, so it is not built from ENERGY_API_BASE_URL.
         */
        const val ENERGY_API_FEEDBACK = "https://api.radio-app.example/mail/send/play"

        const val ENERGY_WEBSITE_BASE_URL = "https://www.radio-app.example/"
        const val ENERGY_WEBSITE_ARTICLE_URL = "${ENERGY_WEBSITE_BASE_URL}artikel/"
        const val ENERGY_WEBSITE_CHANNEL_URL = "${ENERGY_WEBSITE_BASE_URL}channels/"
        const val ENERGY_WEBSITE_CATEGORY_URL = "${ENERGY_WEBSITE_BASE_URL}kategorien/"
        const val ENERGY_WEBSITE_CREATOR_URL = "${ENERGY_WEBSITE_BASE_URL}profile/"
        const val ENERGY_WEBSITE_FORMAT_URL = "${ENERGY_WEBSITE_BASE_URL}formate/"
        const val ENERGY_WEBSITE_PODCAST_URL = "${ENERGY_WEBSITE_BASE_URL}podcasts/"
        const val ENERGY_WEBSITE_SHOW_URL = "${ENERGY_WEBSITE_BASE_URL}shows/"
        const val ENERGY_WEBSITE_REEL_URL = "${ENERGY_WEBSITE_BASE_URL}watch/videos/"
        /**
         * Ends in "station-", so the station identifier is appended right after the hyphen.
         */
        const val ENERGY_WEBSITE_STATION_URL = "${ENERGY_WEBSITE_BASE_URL}stations/station-"
    }
}

/*
 * Stores app state in one private SharedPreferences file and exposes it as typed properties and
 * getter/setter pairs. It holds the user's name and email, remotely supplied URLs and UI texts,
 * QR-flow and QR-error texts, on/off flags, the last played media, and two timestamps. Each write
 * builds its own editor and calls apply(), so the in-memory value changes at once and is saved to
 * disk in the background. Reads fall back to a default when a key was never written: null for most
 * strings, false for flags, and fixed values for the last played items and the two integers. The
 * only cross-member dependency is getUserInitials, which reads the keys that firstName and
 * setLastName write.
 */
package welvifen.app.ui

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import org.joda.time.LocalDateTime
import welvifen.app.models.EnergyMediaItem
import welvifen.app.models.EnergyMediaItemType

/**
 * Takes any Context but keeps only the preferences it opens, and opens them through
 * applicationContext, so holding this object does not keep a short-lived context such as an
 * Activity alive.
 */
class SharedPrefs @Inject constructor(context: Context) {

    /**
     * MODE_PRIVATE limits the file to this app. Android caches one SharedPreferences object per
     * file name in a process, so separate instances of this class read and write the same data.
     */
    private val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE)

    /**
     * Returns null until a name has been stored. getUserInitials reads the same key directly, so
     * changing the key here also changes the initials.
     */
    var firstName: String?
        get() = prefs.getString(PREF_FIRST_NAME, null)
        set(firstName) {
            // On Android, putString with a null value removes the key, so assigning null clears
            // the stored name and the getter returns null again.
            prefs.edit().putString(PREF_FIRST_NAME, firstName).apply()
        }

    /**
     * The URLs are stored exactly as given. Nothing here checks that they are well formed, so
     * readers must handle null or malformed values.
     */
    var bmBaseUrl: String?
        get() = prefs.getString(PREF_BM_BASE_URL, null)
        set(bmBaseUrl) {
            prefs.edit().putString(PREF_BM_BASE_URL, bmBaseUrl).apply()
        }

    var bmChannelsUrl: String?
        get() = prefs.getString(PREF_BM_CHANNELS_URL, null)
        set(bmChannelsUrl) {
            prefs.edit().putString(PREF_BM_CHANNELS_URL, bmChannelsUrl).apply()
        }

    var bmPlayoutsUrl: String?
        get() = prefs.getString(PREF_BM_PLAYOUTS_URL, null)
        set(bmPlayoutsUrl) {
            prefs.edit().putString(PREF_BM_PLAYOUTS_URL, bmPlayoutsUrl).apply()
        }

    var bmVotesUrl: String?
        get() = prefs.getString(PREF_BM_VOTES_URL, null)
        set(bmVotesUrl) {
            prefs.edit().putString(PREF_BM_VOTES_URL, bmVotesUrl).apply()
        }

    /**
     * Same pattern as the URLs above: a null getter result means nothing has been stored yet.
     */
    var appDataProtectionUrl: String?
        get() = prefs.getString(PREF_DATA_PROTECTION_URL, null)
        set(url) {
            prefs.edit().putString(PREF_DATA_PROTECTION_URL, url).apply()
        }

    var appImpressumUrl: String?
        get() = prefs.getString(PREF_APP_IMPRESSUM_URL, null)
        set(url) {
            prefs.edit().putString(PREF_APP_IMPRESSUM_URL, url).apply()
        }

    var agbUrl: String?
        get() = prefs.getString(PREF_AGB_URL, null)
        set(url) {
            prefs.edit().putString(PREF_AGB_URL, url).apply()
        }

    var appHomeTitle: String?
        get() = prefs.getString(PREF_APP_HOME_TITLE, null)
        set(title) {
            prefs.edit().putString(PREF_APP_HOME_TITLE, title).apply()
        }

    /**
     * The setter parameter is named url but holds button text. It is stored under its own key like
     * every other string.
     */
    var listenButtonText: String?
        get() = prefs.getString(PREF_LISTEN_BUTTON_TEXT, null)
        set(url) {
            prefs.edit().putString(PREF_LISTEN_BUTTON_TEXT, url).apply()
        }

    var watchButtonText: String?
        get() = prefs.getString(PREF_WATCH_BUTTON_TEXT, null)
        set(url) {
            prefs.edit().putString(PREF_WATCH_BUTTON_TEXT, url).apply()
        }

    var goToButtonText: String?
        get() = prefs.getString(PREF_GO_TO_BUTTON_TEXT, null)
        set(url) {
            prefs.edit().putString(PREF_GO_TO_BUTTON_TEXT, url).apply()
        }

    var liveBarTitle: String?
        get() = prefs.getString(PREF_LIVE_BAR_TITLE, null)
        set(title) {
            prefs.edit().putString(PREF_LIVE_BAR_TITLE, title).apply()
        }

    var liveBarMoreButtonText: String?
        get() = prefs.getString(PREF_LIVE_BAR_MORE_BUTTON_TEXT, null)
        set(url) {
            prefs.edit().putString(PREF_LIVE_BAR_MORE_BUTTON_TEXT, url).apply()
        }

    /**
     * Version strings are kept raw. Any comparison between minVersion, newestVersion and the
     * installed version has to happen in the caller.
     */
    var minVersion: String?
        get() = prefs.getString(PREF_MIN_VERSION, null)
        set(version) {
            prefs.edit().putString(PREF_MIN_VERSION, version).apply()
        }

    var newestVersion: String?
        get() = prefs.getString(PREF_NEWEST_VERSION, null)
        set(version) {
            prefs.edit().putString(PREF_NEWEST_VERSION, version).apply()
        }

    /**
     * Assigning null removes the stored email instead of saving an empty value.
     */
    var userEmail: String?
        get() = prefs.getString(PREF_USER_EMAIL, null)
        set(value) {
            prefs.edit().putString(PREF_USER_EMAIL, value).apply()
        }

    /**
     * There is no matching getter. The last name is read back only inside getUserInitials.
     */
    fun setLastName(lastName: String?) {
        prefs.edit().putString(PREF_LAST_NAME, lastName).apply()
    }

    /**
     * Takes the first character of each stored name and joins them, without changing case. For
     * example, first "eva" and last "Roth" give "eR". A missing or empty last name gives just "e",
     * and if both are missing the result is "". The getOrNull(0) call is what prevents an
     * exception on an empty stored string.
     */
    fun getUserInitials(): String {
        val firstNameChar = prefs.getString(PREF_FIRST_NAME, null)?.getOrNull(0)?.toString().orEmpty()
        val lastNameChar = prefs.getString(PREF_LAST_NAME, null)?.getOrNull(0)?.toString().orEmpty()
        return "$firstNameChar$lastNameChar"
    }

    // QR FLOW STRINGS
    var qrCodeAccountNotLoggedInTitle: String?
        get() = prefs.getString(PREF_QR_CODE_ACCOUNT_NOT_LOGGED_IN_TITLE, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_ACCOUNT_NOT_LOGGED_IN_TITLE, value).apply()
        }

    /**
     * Each QR text getter returns null until that text has been written, so screens reading these
     * see null on a fresh install.
     */
    var qrCodeMissingDataTitle: String?
        get() = prefs.getString(PREF_QR_CODE_MISSING_DATA_TITLE, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_MISSING_DATA_TITLE, value).apply()
        }

    var qrCodeAccountNotLoggedInButton: String?
        get() = prefs.getString(PREF_QR_CODE_ACCOUNT_NOT_LOGGED_IN_BUTTON, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_ACCOUNT_NOT_LOGGED_IN_BUTTON, value).apply()
        }

    var qrCodeAccountNotLoggedInText: String?
        get() = prefs.getString(PREF_QR_CODE_ACCOUNT_NOT_LOGGED_IN_TEXT, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_ACCOUNT_NOT_LOGGED_IN_TEXT, value).apply()
        }

    var qrCodeMissingDataText: String?
        get() = prefs.getString(PREF_QR_CODE_MISSING_DATA_TEXT, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_MISSING_DATA_TEXT, value).apply()
        }

    var qrCodeLastFreeChanceText: String?
        get() = prefs.getString(PREF_QR_CODE_LAST_FREE_CHANCE_TEXT, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_LAST_FREE_CHANCE_TEXT, value).apply()
        }

    /**
     * Title and text for the home scan section use separate keys. Writing one never changes the
     * other.
     */
    var qrCodeHomeQrScanTitle: String?
        get() = prefs.getString(PREF_QR_CODE_HOME_QR_SCAN_TITLE, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_HOME_QR_SCAN_TITLE, value).apply()
        }

    var qrCodeMissingDataButton: String?
        get() = prefs.getString(PREF_QR_CODE_MISSING_DATA_BUTTON, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_MISSING_DATA_BUTTON, value).apply()
        }

    var qrCodeLoadingText: String?
        get() = prefs.getString(PREF_QR_CODE_LOADING_TEXT, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_LOADING_TEXT, value).apply()
        }

    var qrCodeHomeCountdownText: String?
        get() = prefs.getString(PREF_QR_CODE_HOME_COUNTDOWN_TEXT, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_HOME_COUNTDOWN_TEXT, value).apply()
        }

    var qrCodeHomeQrScanText: String?
        get() = prefs.getString(PREF_QR_CODE_HOME_QR_SCAN_TEXT, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_HOME_QR_SCAN_TEXT, value).apply()
        }

    var qrCodeHomeFreeChanceButton: String?
        get() = prefs.getString(PREF_QR_CODE_HOME_FREE_CHANCE_BUTTON, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_HOME_FREE_CHANCE_BUTTON, value).apply()
        }

    var qrCodeHomeMyCodeButton: String?
        get() = prefs.getString(PREF_QR_CODE_HOME_MY_CODE_BUTTON, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_HOME_MY_CODE_BUTTON, value).apply()
        }

    var qrCodeHomeScanButton: String?
        get() = prefs.getString(PREF_QR_CODE_HOME_SCAN_BUTTON, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_HOME_SCAN_BUTTON, value).apply()
        }

    var qrCodeFreeChanceText: String?
        get() = prefs.getString(PREF_QR_CODE_FREE_CHANCE_TEXT, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_FREE_CHANCE_TEXT, value).apply()
        }

    /**
     * The losing and winning titles are independent keys. Writing one result's text leaves the
     * other unchanged.
     */
    var qrCodeLosingStateTitle: String?
        get() = prefs.getString(PREF_QR_CODE_LOSING_STATE_TITLE, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_LOSING_STATE_TITLE, value).apply()
        }

    var qrCodeWinningStateTitle: String?
        get() = prefs.getString(PREF_QR_CODE_WINNING_STATE_TITLE, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_WINNING_STATE_TITLE, value).apply()
        }

    var qrCodeWinStateButton: String?
        get() = prefs.getString(PREF_QR_CODE_WIN_STATE_BUTTON, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_WIN_STATE_BUTTON, value).apply()
        }

    var qrCodeResultBackButton: String?
        get() = prefs.getString(PREF_QR_CODE_RESULT_BACK_BUTTON, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_RESULT_BACK_BUTTON, value).apply()
        }

    var qrCodeFaqTitle: String?
        get() = prefs.getString(PREF_QR_CODE_FAQ_TITLE, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_FAQ_TITLE, value).apply()
        }

    // QR ERROR STRINGS
    var qrCodeErrorAlreadyScanned: String?
        get() = prefs.getString(PREF_QR_CODE_ERROR_ALREADY_SCANNED, null)
        set(value) {
            // The error texts follow the same null-until-written rule. Their keys are grouped
            // separately in the companion.
            prefs.edit().putString(PREF_QR_CODE_ERROR_ALREADY_SCANNED, value).apply()
        }

    var qrCodeErrorInvalidToken: String?
        get() = prefs.getString(PREF_QR_CODE_ERROR_INVALID_TOKEN, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_ERROR_INVALID_TOKEN, value).apply()
        }

    var qrCodeErrorMaxScans: String?
        get() = prefs.getString(PREF_QR_CODE_ERROR_MAX_SCANS, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_ERROR_MAX_SCANS, value).apply()
        }

    var qrCodeErrorMaxFriendScans: String?
        get() = prefs.getString(PREF_QR_CODE_ERROR_MAX_FRIENDS_SCANS, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_ERROR_MAX_FRIENDS_SCANS, value).apply()
        }

    var qrCodeLoseStateButton: String?
        get() = prefs.getString(PREF_QR_CODE_LOSE_STATE_BUTTON, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_LOSE_STATE_BUTTON, value).apply()
        }

    var qrCodeHomeFinishedText: String?
        get() = prefs.getString(PREF_QR_CODE_HOME_FINISHED_TEXT, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_HOME_FINISHED_TEXT, value).apply()
        }

    var qrCodeShareImageText: String?
        get() = prefs.getString(PREF_QR_CODE_SHARE_IMAGE_TEXT, null)
        set(value) {
            prefs.edit().putString(PREF_QR_CODE_SHARE_IMAGE_TEXT, value).apply()
        }

    /**
     * Defaults to false, so consent counts as not given until a value has been written. The
     * expression-bodied setter behaves the same as the block-bodied ones.
     */
    var isConsentGiven: Boolean
        get() = prefs.getBoolean(PREF_IS_CONSENT_GIVEN, false)
        set(value) = prefs.edit().putBoolean(PREF_IS_CONSENT_GIVEN, value).apply()

    /**
     * Writes the same key that isMobileDataReduced reads. Calls are not batched, so each one is a
     * separate apply.
     */
    fun setReduceMobileData(isReduced: Boolean) {
        prefs.edit().putBoolean(PREF_SETTINGS_REDUCE_MOBILE_DATA, isReduced).apply()
    }

    fun isMobileDataReduced(): Boolean {
        return prefs.getBoolean(PREF_SETTINGS_REDUCE_MOBILE_DATA, false)
    }

    /**
     * False on a fresh install, so onboarding counts as incomplete until it is set to true.
     */
    var isOnboardingComplete: Boolean
        get() = prefs.getBoolean(PREF_ONBOARDING_COMPLETE, false)
        set(value) {
            prefs.edit().putBoolean(PREF_ONBOARDING_COMPLETE, value).apply()
        }

    /**
     * Defaults to false, so a fresh install reports that no migration has happened until
     * setAlreadyMigratedFromOldApp(true) runs.
     */
    fun hasAlreadyMigratedFromOldApp(): Boolean {
        return prefs.getBoolean(PREF_DB_MIGRATED, false)
    }

    fun setAlreadyMigratedFromOldApp(migrated: Boolean) {
        prefs.edit().putBoolean(PREF_DB_MIGRATED, migrated).apply()
    }

    /**
     * False until it is set explicitly.
     */
    var isAutomaticStart: Boolean
        get() = prefs.getBoolean(PREF_SETTINGS_AUTOMATIC_START, false)
        set(value) = prefs.edit().putBoolean(PREF_SETTINGS_AUTOMATIC_START, value).apply()

    /**
     * A STATION item updates both the last-station key and the last-media key, while any other
     * type updates only the last-media key. For example, playing station "a" and then a
     * non-station item "b" leaves the station key at "a" and the media key at "b". The two writes
     * use two separate apply calls.
     */
    fun setLastPlayedMediaItem(item: EnergyMediaItem) {
        if (item.type == EnergyMediaItemType.STATION) {
            setLastPlayedStation(item)
        }
        prefs.edit().putString(PREF_LAST_PLAYED_MEDIA_ITEM, item.id).apply()
    }

    /**
     * Falls back to the literal "zuerich" when nothing is stored, so callers get a non-null id on
     * a fresh install.
     */
    fun getLastPlayedMediaItem(): String? {
        return prefs.getString(PREF_LAST_PLAYED_MEDIA_ITEM, "zuerich")
    }

    /**
     * Private, so the last-played station changes only through setLastPlayedMediaItem.
     */
    private fun setLastPlayedStation(item: EnergyMediaItem) {
        prefs.edit().putString(PREF_LAST_PLAYED_STATION, item.id).apply()
    }

    /**
     * Uses the same fallback literal as getLastPlayedMediaItem. The value changes only when a
     * STATION item is passed to setLastPlayedMediaItem.
     */
    fun getLastPlayedStation(): String? {
        return prefs.getString(PREF_LAST_PLAYED_STATION, "zuerich")
    }

    /**
     * Joda's LocalDateTime.toString writes an ISO-8601 local date-time string, which
     * LocalDateTime.parse in getLastJinglePlayed reads back. No time zone is saved.
     */
    fun setLastJinglePlayed(time: LocalDateTime) {
        prefs.edit().putString(PREF_LAST_JINGLE_PLAYED_TIME, time.toString()).apply()
    }

    /**
     * The staging flag defaults to false, as isStagingMode shows.
     */
    fun setStagingMode(enabled: Boolean) {
        prefs.edit().putBoolean(PREF_STAGING_MODE, enabled).apply()
    }

    fun isStagingMode() : Boolean {
        return prefs.getBoolean(PREF_STAGING_MODE, false)
    }

    /**
     * Returns null when nothing has been stored. A stored string that is not in the format
     * toString wrote would make parse throw.
     */
    fun getLastJinglePlayed(): LocalDateTime? {
        val timeString = prefs.getString(PREF_LAST_JINGLE_PLAYED_TIME, null)
        return if (timeString != null) LocalDateTime.parse(timeString) else null
    }

    /**
     * Stored in the same ISO-8601 text form as the jingle time, so getLastPlayerAdShown can parse
     * it back.
     */
    fun setLastPlayerAdShown(time: LocalDateTime) {
        prefs.edit().putString(PREF_LAST_PLAYER_AD_SHOWN, time.toString()).apply()
    }

    /**
     * Same null-or-parse logic as getLastJinglePlayed, but on a separate key.
     */
    fun getLastPlayerAdShown(): LocalDateTime? {
        val timeString = prefs.getString(PREF_LAST_PLAYER_AD_SHOWN, null)
        return if (timeString != null) LocalDateTime.parse(timeString) else null
    }

    /**
     * A null argument is ignored and the earlier value stays stored. This differs from the string
     * setters, where null clears the key.
     */
    fun setPreRollRate(preRollRate: Int?) {
        if (preRollRate != null) {
            prefs.edit().putInt(PREF_PRE_ROLL_RATE, preRollRate).apply()
        }
    }

    /**
     * Returns 50 until a rate has been stored.
     */
    fun getPreRollRate(): Int {
        return prefs.getInt(PREF_PRE_ROLL_RATE, 50)
    }

    /**
     * A null argument leaves the stored value unchanged. Only non-null values are written, under
     * the signature-expiration key.
     */
    fun setReelPlayerSignatureExpiration(preRollRate: Int?) {
        if (preRollRate != null) {
            prefs.edit().putInt(PREF_SIGNATURE_EXPIRATION, preRollRate).apply()
        }
    }

    /**
     * Returns 3600 until a value has been stored.
     */
    fun getReelPlayerSignatureExpiration(): Int {
        return prefs.getInt(PREF_SIGNATURE_EXPIRATION, 3600)
    }

    /**
     * The key strings are the names already saved on devices. Changing any of them makes earlier
     * stored values unreachable, and the getters then return their defaults. The keys are public
     * constants so other code can refer to them directly.
     */
    companion object {
        /**
         * Name of the single preferences file that every member of this class reads and writes.
         */
        private const val APP_PREFS = "APP_PREFS"

        const val PREF_FIRST_NAME = "PREF_FIRST_NAME"
        const val PREF_LAST_NAME = "PREF_LAST_NAME"
        const val PREF_IS_CONSENT_GIVEN = "PREF_IS_CONSENT_GIVEN"
        const val PREF_USER_EMAIL = "PREF_USER_EMAIL"

        const val PREF_BM_BASE_URL = "PREF_BM_BASE_URL"
        const val PREF_BM_CHANNELS_URL = "PREF_BM_CHANNELS_URL"
        const val PREF_BM_PLAYOUTS_URL = "PREF_BM_PLAYOUTS_URL"
        const val PREF_BM_VOTES_URL = "PREF_BM_VOTES_URL"

        const val PREF_AGB_URL = "PREF_AGB_URL"
        const val PREF_DATA_PROTECTION_URL = "PREF_DATA_PROTECTION_URL"
        const val PREF_APP_IMPRESSUM_URL = "PREF_APP_IMPRESSUM_URL"
        const val PREF_APP_HOME_TITLE = "PREF_APP_HOME_TITLE"
        const val PREF_WATCH_BUTTON_TEXT = "PREF_WATCH_BUTTON_TEXT"
        const val PREF_LISTEN_BUTTON_TEXT = "PREF_LISTEN_BUTTON_TEXT"
        const val PREF_GO_TO_BUTTON_TEXT = "PREF_GO_TO_BUTTON_TEXT"
        const val PREF_LIVE_BAR_TITLE = "PREF_LIVE_BAR_TITLE"
        const val PREF_LIVE_BAR_MORE_BUTTON_TEXT = "PREF_LIVE_BAR_MORE_BUTTON_TEXT"

        const val PREF_QR_CODE_ACCOUNT_NOT_LOGGED_IN_TITLE = "PREF_QR_CODE_ACCOUNT_NOT_LOGGED_IN_TITLE"
        const val PREF_QR_CODE_ACCOUNT_NOT_LOGGED_IN_BUTTON = "PREF_QR_CODE_ACCOUNT_NOT_LOGGED_IN_BUTTON"
        const val PREF_QR_CODE_ACCOUNT_NOT_LOGGED_IN_TEXT = "PREF_QR_CODE_ACCOUNT_NOT_LOGGED_IN_TEXT"
        const val PREF_QR_CODE_MISSING_DATA_TITLE = "PREF_QR_CODE_MISSING_DATA_TITLE"
        const val PREF_QR_CODE_MISSING_DATA_BUTTON = "PREF_QR_CODE_MISSING_DATA_BUTTON"
        const val PREF_QR_CODE_MISSING_DATA_TEXT = "PREF_QR_CODE_MISSING_DATA_TEXT"
        const val PREF_QR_CODE_LAST_FREE_CHANCE_TEXT = "PREF_QR_CODE_LAST_FREE_CHANCE_TEXT"
        const val PREF_QR_CODE_HOME_QR_SCAN_TITLE = "PREF_QR_CODE_HOME_QR_SCAN_TITLE"
        const val PREF_QR_CODE_HOME_QR_SCAN_TEXT = "PREF_QR_CODE_HOME_QR_SCAN_TEXT"
        const val PREF_QR_CODE_HOME_SCAN_BUTTON = "PREF_QR_CODE_HOME_SCAN_BUTTON"
        const val PREF_QR_CODE_HOME_MY_CODE_BUTTON = "PREF_QR_CODE_HOME_MY_CODE_BUTTON"
        const val PREF_QR_CODE_LOADING_TEXT = "PREF_QR_CODE_LOADING_TEXT"
        const val PREF_QR_CODE_HOME_FREE_CHANCE_BUTTON = "PREF_QR_CODE_HOME_FREE_CHANCE_BUTTON"
        const val PREF_QR_CODE_FREE_CHANCE_TEXT = "PREF_QR_CODE_FREE_CHANCE_TEXT"
        const val PREF_QR_CODE_HOME_COUNTDOWN_TEXT = "PREF_QR_CODE_HOME_COUNTDOWN_TEXT"
        const val PREF_QR_CODE_LOSING_STATE_TITLE = "PREF_QR_CODE_LOSING_STATE_TITLE"
        const val PREF_QR_CODE_WINNING_STATE_TITLE = "PREF_QR_CODE_WINNING_STATE_TITLE"
        const val PREF_QR_CODE_WIN_STATE_BUTTON = "PREF_QR_CODE_WIN_STATE_BUTTON"
        const val PREF_QR_CODE_LOSE_STATE_BUTTON = "PREF_QR_CODE_LOSE_STATE_BUTTON"
        const val PREF_QR_CODE_FAQ_TITLE = "PREF_QR_CODE_FAQ_TITLE"
        const val PREF_QR_CODE_HOME_FINISHED_TEXT = "PREF_QR_CODE_HOME_FINISHED_TEXT"
        const val PREF_QR_CODE_RESULT_BACK_BUTTON = "PREF_QR_CODE_RESULT_BACK_BUTTON"
        const val PREF_QR_CODE_SHARE_IMAGE_TEXT = "PREF_QR_CODE_SHARE_IMAGE_TEXT"

        // QR CODE ERRORS
        const val PREF_QR_CODE_ERROR_ALREADY_SCANNED = "PREF_QR_CODE_ERROR_ALREADY_SCANNED"
        const val PREF_QR_CODE_ERROR_INVALID_TOKEN = "PREF_QR_CODE_ERROR_INVALID_TOKEN"
        const val PREF_QR_CODE_ERROR_MAX_SCANS = "PREF_QR_CODE_ERROR_MAX_SCANS"
        const val PREF_QR_CODE_ERROR_MAX_FRIENDS_SCANS = "PREF_QR_CODE_ERROR_MAX_FRIENDS_SCANS"

        const val PREF_MIN_VERSION = "PREF_MIN_VERSION"
        const val PREF_NEWEST_VERSION = "PREF_NEWEST_VERSION"

        // DB Migration settings
        const val PREF_DB_MIGRATED = "PREF_DB_MIGRATED"

        const val PREF_ONBOARDING_COMPLETE = "PREF_ONBOARDING_COMPLETE"

        // SETTINGS VALUES
        const val PREF_SETTINGS_AUTOMATIC_START = "PREF_SETTINGS_AUTOMATIC_START"

        const val PREF_LAST_PLAYED_MEDIA_ITEM = "PREF_LAST_PLAYED_MEDIA_ITEM"
        const val PREF_LAST_PLAYED_STATION = "PREF_LAST_PLAYED_STATION"
        const val PREF_LAST_JINGLE_PLAYED_TIME = "PREF_LAST_JINGLE_PLAYED_TIME"
        const val PREF_LAST_PLAYER_AD_SHOWN = "PREF_LAST_PLAYER_AD_SHOWN"

        // MOBILE DATA
        const val PREF_SETTINGS_REDUCE_MOBILE_DATA = "PREF_SETTINGS_REDUCE_MOBILE_DATA"

        /**
         * The stored key text is "PRE_ROLL_RATE", without the prefix the other keys use. It must
         * stay as written so values already saved under it are still found.
         */
        const val PREF_PRE_ROLL_RATE = "PRE_ROLL_RATE"
        /**
         * Read and written only through the signature-expiration getter and setter, which fall
         * back to 3600 when the key is absent.
         */
        const val PREF_SIGNATURE_EXPIRATION = "PREF_SIGNATURE_EXPIRATION"

        // STAGING
        const val PREF_STAGING_MODE = "PREF_STAGING_MODE"
    }
}

/*
 * Loads startup data from two remote sources, a GraphQL client and a Retrofit HTTP API, into a
 * local Room database and shared preferences, then reports a single loading outcome through a
 * callback. loadInitialData runs in two phases: moderators and settings load in parallel first,
 * and a version gate reads the minimum version that loadSettings stored. Stations, categories,
 * variables and channels then load in parallel. Stations must come after moderators because they
 * are matched against moderator rows already in the database. Most loaders replace their table
 * wholesale and fall back to cached rows when the network call fails.
 */
package welvifen.app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import welvifen.app.GetCategoryCollectionQuery
import welvifen.app.GetModeratorCollectionQuery
import welvifen.app.GetSettingsQuery
import welvifen.app.GetVariableCollectionQuery
import welvifen.app.api.GetChannelsService
import welvifen.app.api.GetStationsService
import welvifen.app.db.RoomDb
import welvifen.app.models.CreatorChipInfo
import welvifen.app.models.CreatorChipType
import welvifen.app.models.DescriptionJson
import welvifen.app.models.EnergyMediaItemType
import welvifen.app.models.FavorizableEntityType
import welvifen.app.models.Moderator
import welvifen.app.models.StationResponseModerator
import welvifen.app.models.Tag
import welvifen.app.ui.main.LoadingState
import retrofit2.Retrofit

/**
 * Receives its GraphQL and Retrofit clients by injection and owns its own Room database handle for
 * its whole lifetime.
 */
@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    application: Application,
    private val apolloClient: ApolloClient,
    private val httpClient: Retrofit
) : AndroidViewModel(application) {

    /**
     * Each instance builds its own database on the named file and closes it in onCleared.
     * Main-thread queries are allowed because the loaders below call DAO methods directly from
     * coroutines in viewModelScope, which runs on the main dispatcher by default.
     */
    val db =
        Room.databaseBuilder(getApplication(), RoomDb::class.java, "energy.db.new")
            .allowMainThreadQueries().build()

    /**
     * Releases the database handle this instance opened; any DAO use after this point would hit a
     * closed database.
     */
    override fun onCleared() {
        super.onCleared()
        db.close()
    }

    /**
     * Calls cb exactly once per run: Result(Unit) when the stored minimum version exceeds the
     * threshold, FailedToLoad when any loader in either phase fails, otherwise Loaded.
     */
    fun loadInitialData(cb: (state: LoadingState<Unit>) -> Unit) {
        // Both phases share one coroutine, so the second phase never starts until the first has
        // finished and the version check has passed.
        viewModelScope.launch {
            // Holds the LoadingState of the two first-phase loaders, not a version number.
            // Moderators must be stored before loadStations reads them in the second phase.
            val minVersion = listOf(
                async {
                    loadModerators()
                },
                async {
                    loadSettings()
                },
            ).awaitAll()

            // This read has to follow awaitAll, because loadSettings writes pref.minVersion while
            // it runs.
            val pref = SharedPrefs(getApplication())
            val requiredVersion = pref.minVersion
            // The server demands a newer app version than this build
            if (requiredVersion != null && requiredVersion.toInt() > 662) {
                cb.invoke(LoadingState.Result(Unit))
                return@launch
            }

            if (minVersion.any { it is LoadingState.FailedToLoad }) {
                cb.invoke(LoadingState.FailedToLoad())
                return@launch
            }

            // All four of these loaders run at the same time. Each one touches a different table
            // or set of preference keys.
            val states = listOf(
                async {
                    loadStations()
                },
                async {
                    loadCategories()
                },
                async {
                    loadVariables()
                },
                async {
                    loadChannels()
                },
            ).awaitAll()

            // One failed loader makes the whole result fail, even when the other three succeeded.
            if (states.any { it is LoadingState.FailedToLoad }) {
                cb.invoke(LoadingState.FailedToLoad())
            } else {
                cb.invoke(LoadingState.Loaded())
            }
        }
    }

    /**
     * Writes the URLs, version fields and player settings from the settings entries into
     * preferences, then replaces the watch-overview filter table with Tags built from every entry.
     * It returns Loaded when the query returns a collection, even an empty one. On an exception or
     * missing data it returns Loaded only if filter rows are already cached.
     */
    private suspend fun loadSettings(): LoadingState<Unit> {
        val dao = db.watchOverviewFilterDao()
        try {
            val data = apolloClient.query(GetSettingsQuery()).execute()

            if (data.data != null) {
                // mapNotNull gives one Tag list per settings entry and flatten joins them. A
                // missing collection leaves settings null and falls through to the cached-rows
                // check.
                val settings = data.data!!.settingsCollection?.items?.mapNotNull {
                    it?.let {
                        run {
                            // Preferences are written once for each entry, so when several entries
                            // exist the last one's values are kept.
                            val pref = SharedPrefs(getApplication())
                            pref.bmBaseUrl = it.bmBaseUrl
                            pref.bmChannelsUrl = it.bmChannels
                            pref.bmPlayoutsUrl = it.bmPlayouts
                            pref.agbUrl = it.appAgbUrl
                            pref.appImpressumUrl = it.appImpressumUrl
                            pref.appDataProtectionUrl = it.appDataProtectionUrl
                            pref.newestVersion = it.minAndroidVersion
                            pref.minVersion = it.androidMinVersion
                            pref.setPreRollRate(it.preRollRate)
                            pref.setReelPlayerSignatureExpiration(
                                it.jwPlayerSignatureExpiration)

                            it.watchOverviewFiltersCollection?.items?.mapNotNull {
                                // Each filter becomes a Tag from the first non-null variant,
                                // checked in the order category, profile, format; an item matching
                                // none of them is dropped.
                                it?.let { item ->
                                    item.onCategory?.let {
                                        Tag(it.sys.id, it.title, null, 0)
                                    } ?: item.onProfile?.let {
                                        Tag(it.sys.id, it.title, null, 0)
                                    } ?: item.onFormat?.let {
                                        Tag(it.sys.id, it.title, null, 0)
                                    }
                                }
                            }.orEmpty()
                        }
                    }
                }?.flatten()

                if (settings != null) {
                    // The delete runs before the insert, so an empty settings list clears the
                    // table and still counts as Loaded.
                    dao.deleteAll()
                    dao.insertAll(*settings.toTypedArray())
                    println("Loaded settings 2")
                    return LoadingState.Loaded()
                }
            }
        } catch (e: ApolloException) {
            println(e)
        }

        println("Failed settings 2")
        return if (dao.getAll().isEmpty()) LoadingState.FailedToLoad() else LoadingState.Loaded()
    }

    /**
     * Fetches the channel group, keeps only channels that have an image, are in the "energy" group
     * and have isStation explicitly false (null is excluded), tags their types, and replaces the
     * channel table.
     */
    private suspend fun loadChannels(): LoadingState<Unit> {
        val apiService = httpClient.create(GetChannelsService::class.java)

        try {
            val channels = apiService.getEnergyChannelGroup().filterNotNull().filter {
                it.isStation == false && it.imageURL != null && it.group == "energy"
            }.toTypedArray()
            channels.forEach {
                it.entityType = FavorizableEntityType.CHANNEL
                it.type = EnergyMediaItemType.CHANNEL
            }
            val dao = db.carStreamChannelDao()
            dao.deleteAll()
            dao.insertAll(*channels)
            println("Loaded channels")
            return LoadingState.Loaded()
        } catch (e: Exception) {
            println(e)
        }
        println("Failed channels")
        return if (db.carStreamChannelDao().getAll().isEmpty()) LoadingState.FailedToLoad() else LoadingState.Loaded()
    }

    /**
     * Maps each variable's slug to one text preference, using the first text node of its rich-text
     * JSON. Unknown slugs are ignored, and a null title overwrites a stored value with null.
     * Unlike the other loaders, any failure returns FailedToLoad whatever is already stored.
     */
    private suspend fun loadVariables(): LoadingState<Unit> {
        try {
            val response = apolloClient.query(GetVariableCollectionQuery()).execute()
            val pref = SharedPrefs(getApplication())

            if (response.data != null) {
                response.data?.variableCollection?.items?.let {
                    it.forEach {
                        // The untyped JSON is serialized and then parsed again with Gson to turn
                        // it into a DescriptionJson tree.
                        val title =
                            extractTitleWithTextJson(
                                Gson().fromJson(
                                    Gson().toJson(it?.text?.json),
                                    DescriptionJson::class.java
                                )
                            )

                        when (it?.slug) {
                            "app-contenfeed-cta-watch" -> pref.watchButtonText = title
                            "qr-code-share-code-image-text" -> pref.qrCodeShareImageText = title
                            "qr-code-not-authenticated-cta" -> pref.qrCodeAccountNotLoggedInButton =
                                title
                            "qr-code-help-screen-title" -> pref.qrCodeFaqTitle = title
                            "qr-code-home-participate-cta" -> pref.qrCodeHomeFreeChanceButton = title
                            "qr-code-home-scan-cta" -> pref.qrCodeHomeScanButton = title
                            "qr-code-scan-error-invalid-qr-code" -> pref.qrCodeErrorInvalidToken =
                                title
                            "qr-code-home-your-code-cta" -> pref.qrCodeHomeMyCodeButton = title
                            "qr-code-scan-error-already-scanned" -> pref.qrCodeErrorAlreadyScanned =
                                title
                            "qr-code-scan-error-max-usage-reached" -> pref.qrCodeErrorMaxFriendScans =
                                title
                            "qr-code-winning-state-title" -> pref.qrCodeWinningStateTitle = title
                            "qr-code-loading-title" -> pref.qrCodeLoadingText = title
                            "qr-code-incomplete-profile-title" -> pref.qrCodeMissingDataTitle =
                                title
                            "qr-code-incomplete-profile-text" -> pref.qrCodeMissingDataText = title
                            "qr-code-incomplete-profile-cta" -> pref.qrCodeMissingDataButton = title
                            "qr-code-last-free-chance-used-before-end-date" -> pref.qrCodeLastFreeChanceText =
                                title
                            "qr-code-losing-state-title" -> pref.qrCodeLosingStateTitle = title
                            "qr-code-lose-state-primary-button" -> pref.qrCodeLoseStateButton = title
                            "qr-code-win-state-primary-cta" -> pref.qrCodeWinStateButton = title
                            "qr-code-account-not-logged-in-title" -> pref.qrCodeAccountNotLoggedInTitle =
                                title
                            "qr-code-account-not-authenticated-text" -> pref.qrCodeAccountNotLoggedInText =
                                title
                            "qr-code-result-state-secondary-cta" -> pref.qrCodeResultBackButton = title
                            "qr-code-scan-error-max-tries-reached" -> pref.qrCodeErrorMaxScans =
                                title
                            "qr-code-free-chance-screen-text" -> pref.qrCodeFreeChanceText = title
                            "qr-code-error-no-raffle" -> pref.qrCodeHomeFinishedText = title
                            "qr-code-home-qr-scan-text" -> pref.qrCodeHomeQrScanText = title
                            "qr-code-home-qr-scan-title" -> pref.qrCodeHomeQrScanTitle = title
                            "app-home-title" -> pref.appHomeTitle = title
                            "app-live-bar-moderatoren-cta" -> pref.liveBarMoreButtonText = title
                            "app-live-bar-title-text" -> pref.liveBarTitle = title
                            "qr-code-home-countdown-text" -> pref.qrCodeHomeCountdownText = title
                            "app-contenfeed-cta-go-to" -> pref.goToButtonText = title
                            "app-contenfeed-cta-listen" -> pref.listenButtonText = title
                        }
                    }

                }
                return LoadingState.Loaded()
            }

        } catch (e: ApolloException) {
        }
        println("failed category")
        return LoadingState.FailedToLoad()
    }

    /**
     * Follows only the first child at each level until it reaches a node of type "text". For
     * example, a paragraph whose content[0] is a text node with value "Watch" yields "Watch". A
     * node with no children, or a null node, yields null.
     */
    private fun extractTitleWithTextJson(description: DescriptionJson?): String? {
        return if (description?.nodeType == "text") description.value else description?.content?.getOrNull(
            0
        )?.let {
            extractTitleWithTextJson(it)
        }
    }

    /**
     * Turns each category into a CATEGORY chip with an optional image URL and replaces the
     * categories table. A null collection falls through to the cached-rows check.
     */
    private suspend fun loadCategories(): LoadingState<Unit> {
        try {
            val response = apolloClient.query(GetCategoryCollectionQuery()).execute()

            if (response.data != null) {
                response.data?.categoryCollection?.items?.let { items ->
                    items.mapNotNull {
                        it?.let {
                            CreatorChipInfo(
                                it.sys.id,
                                it.title,
                                it.image?.url,
                                CreatorChipType.CATEGORY
                            )
                        }
                    }.let {
                        it.toTypedArray()
                    }
                }?.let {
                    // The return inside this inline let returns from loadCategories itself, so the
                    // lines after it run only when the data or the collection is missing, or the
                    // query threw an ApolloException.
                    val dao = db.categoriesDao()
                    dao.deleteAll()
                    dao.insertAll(*it)
                    println("loaded categories")
                    return LoadingState.Loaded()
                }
            }
        } catch (e: ApolloException) {
        }
        println("failed categories")

        return if (db.categoriesDao().getAll().isEmpty()) LoadingState.FailedToLoad() else LoadingState.Loaded()
    }

    /**
     * Reads the stored moderators before the network call, so it depends on loadModerators having
     * already written them.
     */
    private suspend fun loadStations(): LoadingState<Unit> {
        val apiService = httpClient.create(GetStationsService::class.java)
        val moderators = db.moderatorDao().getAll()

        try {
            val response = apiService.getStations()
            response.forEach {
                // Moderator names from the station response are matched by exact name against the
                // stored rows, and names with no match are dropped. If a station lists "A" and "B"
                // and only "A" is stored, the station keeps one moderator.
                val fullModerators = it.moderators?.mapNotNull { m ->
                    moderators.find { it.name == m.name }
                } ?: emptyList()
                it.moderators = fullModerators.map {
                    // Rebuilds each moderator from the stored row, so the name, short name and
                    // image come from the database rather than from the station response.
                    StationResponseModerator(it.name, it.name_short, it.image_url)
                }.toTypedArray()
                it.type = EnergyMediaItemType.STATION
                it.entityType = FavorizableEntityType.STATION
            }
            val dao = db.carStreamStationDao()
            dao.deleteAll()
            dao.insertAll(*response)
            println("Loaded stations")

            return LoadingState.Loaded()
        } catch (e: Exception) {
            println(e)
        }
        println("Failed stations")

        return if (db.carStreamStationDao().getAll().isEmpty()) LoadingState.FailedToLoad() else LoadingState.Loaded()
    }

    /**
     * Stores each profile as a Moderator whose name and short name are both the profile title.
     * These names are what loadStations matches against.
     */
    private suspend fun loadModerators(): LoadingState<Unit> {
        val dao = db.moderatorDao()
        try {
            val response = apolloClient.query(GetModeratorCollectionQuery()).execute()

            if (response.data != null) {
                response.data?.profileCollection?.items?.let { items ->
                    items.mapNotNull {
                        it?.let {
                            Moderator(it.sys.id, it.title, it.title, it.image?.url)
                        }
                    }.let {
                        it.toTypedArray()
                    }
                }?.let {
                    // The table is replaced only when a collection came back. Without one, the
                    // earlier rows stay in place and decide the fallback result below.
                    dao.deleteAll()
                    dao.insertAll(*it)
                    println("loaded moderators2")
                    return LoadingState.Loaded()
                }
            }
        } catch (e: ApolloException) {
        }
        println("Failed moderators2")

        return if (dao.getAll().isEmpty()) LoadingState.FailedToLoad() else LoadingState.Loaded()
    }
}

/*
 * Drives the contest screen: it finds the signed-in Auth0 user, checks that their profile has
 * every field the contest needs, loads the raffle and the user's standing in it, and submits
 * either a free entry or an entry from a friend's scanned QR code. checkData must get past its
 * profile step before either entry method can send anything. Both entry methods read the raffle id
 * stored there and the user sub published in userData, and they stop early when either is missing.
 * Every outcome goes out through StateFlows: currentPage picks the screen, while two Resource
 * flows and their snackbar flags report each submission. After each submission the user's raffle
 * data is fetched again so the page shows the new standing.
 */
package welvifen.app.ui.main.contest

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import welvifen.app.R
import welvifen.app.di.ServerUrlNetworkingClient
import welvifen.app.models.RaffleData
import welvifen.app.models.RaffleParticipationResponse
import welvifen.app.models.UserRaffleData
import welvifen.app.models.content.ContentRaffleData
import welvifen.app.repository.ParticipationError
import welvifen.app.repository.RestRepository
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.main.contest.screens.MainScreenState
import welvifen.app.utils.Resource

/**
 * Hilt supplies the shared preferences wrapper and the REST repository; the Auth0 clients are
 * built per call from the Context passed in.
 */
@HiltViewModel
class ContestViewModel @Inject constructor(
    private val preferences: SharedPrefs,
    private val restRepository: RestRepository
) : ViewModel() {

    /**
     * Set only by checkData once the raffle is known to be still running; both entry methods read
     * its sweepstakePriceId.
     */
    private var _raffleData: RaffleData? = null
    /**
     * Must be assigned by the caller before checkData reaches its raffle lookup, otherwise reading
     * this lateinit property throws.
     */
    lateinit var contentRaffleData: ContentRaffleData

    /**
     * Starts at Loading, so the first checkData call runs even when not forced.
     */
    private val _currentPage = MutableStateFlow<MainScreenState>(MainScreenState.Loading)
    val currentPage: StateFlow<MainScreenState> = _currentPage

    private val _userData = MutableStateFlow<NecessaryContestUserData?>(null)
    val userData: StateFlow<NecessaryContestUserData?> = _userData

    private val _userRaffleData = MutableStateFlow<UserRaffleData?>(null)
    val userRaffleData: StateFlow<UserRaffleData?> = _userRaffleData

    /**
     * Nothing means idle; Loading blocks a second free entry until the request returns.
     */
    private val _freeChanceState =
        MutableStateFlow<Resource<RaffleParticipationResponse>>(Resource.Nothing())
    val freeChanceState: StateFlow<Resource<RaffleParticipationResponse>> = _freeChanceState

    private val _freeSnackBarVisible = MutableStateFlow(false)
    val freeSnackBarVisible: StateFlow<Boolean> = _freeSnackBarVisible

    /**
     * Only Nothing or Error lets a new scan through, so a pending or successful scan ignores
     * further camera frames.
     */
    private val _scannerState = MutableStateFlow<Resource<RaffleParticipationResponse>>(Resource.Nothing())
    val scannerState: StateFlow<Resource<RaffleParticipationResponse>> = _scannerState

    private val _friendScanSnackBarVisible = MutableStateFlow(false)
    val friendScanSnackBarVisible: StateFlow<Boolean> = _friendScanSnackBarVisible

    private val _wasLastFreeChance = MutableStateFlow(false)
    val wasLastFreeChance: StateFlow<Boolean> = _wasLastFreeChance

    /**
     * Full QR strings the backend rejected as invalid, already scanned or over the scan limit,
     * kept so the same code is dropped silently on later frames; no method here clears it.
     */
    private val invalidCodes = mutableListOf<String>()

    /**
     * Hides both snackbars but leaves the submission results in place.
     */
    fun hideSnackBar() {
        _friendScanSnackBarVisible.value = false
        _freeSnackBarVisible.value = false
    }

    /**
     * Returns both entry flows to idle and hides their snackbars, which re-enables scanning and
     * free entry.
     */
    fun resetParticipation() {
        _scannerState.value = Resource.Nothing()
        _friendScanSnackBarVisible.value = false
        _freeSnackBarVisible.value = false
        _freeChanceState.value = Resource.Nothing()
    }

    /***
     * This method validates the scanned QR code and submits it to the backend for participation.
     */
    fun scannedFromFriend(qrCodeContent: String, context: Context) {
        // Loading and Success both end here, so one scan produces at most one request until the
        // state is reset or an error occurs.
        if (_scannerState.value !is Resource.Nothing && _scannerState.value !is Resource.Error) {
            return
        }

        // The payload is two parts joined by " | ": for "ABC | xyz" the code is "ABC" and the
        // friend sub is "xyz", while a payload without the separator leaves the friend sub null.
        val qrCode = qrCodeContent.split(" | ").getOrNull(0)
        val friendSub = qrCodeContent.split(" | ").getOrNull(1)
        // The check uses the whole unsplit payload, so a rejected code is skipped before any error
        // is shown again.
        if (invalidCodes.any { it == qrCodeContent }) {
            return
        }
        // A payload missing either part counts as an invalid friend token, and the code is not
        // added to invalidCodes.
        if ((qrCode == null) || (friendSub == null)) {
            _scannerState.value =
                Resource.Error(ParticipationError.FriendTokenNotValid(context))
            _friendScanSnackBarVisible.value = true
            return
        }
        val raffleId = _raffleData?.sweepstakePriceId
        val userSub = _userData.value?.oneLogSub
        // Both values come from checkData; during a reload userData is null, so a scan then gives
        // a general error.
        if ((raffleId == null) || (userSub == null)) {
            _scannerState.value = Resource.Error(ParticipationError.GeneralError(context))
            _friendScanSnackBarVisible.value = true
            return
        }
        _scannerState.value = Resource.Loading()
        viewModelScope.launch {
            val participationResource = restRepository.participateInRaffle(
                raffleId,
                userSub,
                friendSub,
                qrCode
            )
            // The snackbar is shown only for ParticipationError failures; other errors update the
            // state without it.
            if (participationResource.e is ParticipationError)
                _friendScanSnackBarVisible.value = true
            // Only these three rejections are remembered, so other failures such as a general
            // error can be retried with the same code.
            if ((participationResource.e is ParticipationError.FriendTokenNotValid) ||
                (participationResource.e is ParticipationError.AlreadyScanned) ||
                (participationResource.e is ParticipationError.MaxFriendQrCodeScans)) {
                invalidCodes.add(qrCodeContent)
            }
            _scannerState.value = participationResource

            // The raffle data is fetched again whatever the entry result was, so the page shows
            // the new chance count; a null result switches the whole page to Error.
            val userRaffleResource = restRepository.getUserRaffle(
                raffleId,
                userSub
            )
            _currentPage.value = if (userRaffleResource.data == null) {
                MainScreenState.Error
            } else {
                MainScreenState.Success(userRaffleResource.data!!)
            }
            _userRaffleData.value = userRaffleResource.data
        }
    }

    /**
     * Called when no QR code could be read from an imported image; the Error state also leaves
     * scanning open again.
     */
    fun failedImport(context: Context) {
        _scannerState.value =
            Resource.Error(ParticipationError.NoQrCodeFound(context))
        _friendScanSnackBarVisible.value = true
    }

    /**
     * Unlike resetParticipation, this leaves the snackbar flags and the free-entry state
     * unchanged.
     */
    fun resetFriendParticipationState() {
        _scannerState.value = Resource.Nothing()
    }

    fun takeFreeChance() {
        // Only an in-flight request blocks a retry; a previous Success or Error does not.
        if (_freeChanceState.value is Resource.Loading) {
            return
        }
        val raffleId = _raffleData?.sweepstakePriceId
        val userSub = _userData.value?.oneLogSub
        if ((raffleId == null) || (userSub == null)) {
            if (_freeChanceState.value is Resource.Error) {
            } else {
            }
            return
        }
        // Loading is set before launching, so a second tap before the coroutine runs is already
        // rejected.
        _freeChanceState.value = Resource.Loading()
        viewModelScope.launch {
            val participationResource = restRepository.participateInRaffle(
                raffleId,
                userSub
            )
            if (participationResource.e is ParticipationError)
                _freeSnackBarVisible.value = true
            _freeChanceState.value = participationResource

            // Get (updated) user raffle data
            val userRaffleResource = restRepository.getUserRaffle(
                raffleId,
                userSub
            )
            _currentPage.value = if (userRaffleResource.data == null) {
                MainScreenState.Error
            } else {
                MainScreenState.Success(userRaffleResource.data!!)
            }
            _userRaffleData.value = userRaffleResource.data
        }
    }

    /**
     * Initial and forced checking of data in 4 steps:
     * 1. Check if user is logged into Auth0 (otherwise [MainScreenState.Login])
     * 2. Check (and fetch) all necessary user profile data (otherwise [MainScreenState.MissingData])
     * 3. Check if raffle is still ongoing (otherwise [MainScreenState.Finished])
     * 4. Fetch the user's raffle data; on success [MainScreenState.Success] (otherwise [MainScreenState.Error])
     */
    fun checkData(context: Context, forced: Boolean) {
        // Without forced, a page that has already left Loading is kept as is, so a recomposition
        // or re-entry does not repeat the network calls.
        if (_currentPage.value != MainScreenState.Loading && !forced) {
            return
        }
        _currentPage.value = MainScreenState.Loading
        // Clearing userData makes both entry methods fail their sub check until this check has got
        // past the profile step.
        _userData.value = null

        val account = Auth0(context)
        account.networkingClient = ServerUrlNetworkingClient()
        val apiClient = AuthenticationAPIClient(account)
        // The credentials manager reads the stored session from SharedPreferences; no stored or
        // renewable credentials leads to onFailure and the Login page.
        val credentialsManager = CredentialsManager(apiClient, SharedPreferencesStorage(context))
        credentialsManager.getCredentials(object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(result: Credentials) {
                val loginToken = result.accessToken
                viewModelScope.launch {
                    // A null result means the profile request failed or lacked the needed fields
                    // or sub, and it is handled like being logged out.
                    val userData = checkUserData(context, loginToken)
                    if (userData == null) {
                        _currentPage.value = MainScreenState.Login
                        return@launch
                    }
                    // An incomplete profile is passed to MissingData so the screen can list what
                    // is missing through getErrors.
                    if (!userData.isValid()) {
                        _currentPage.value = MainScreenState.MissingData(userData)
                        return@launch
                    }
                    _userData.value = userData
                    val raffleResource = restRepository.getRaffleData(contentRaffleData.contentfulEntityId)
                    if (raffleResource.data == null) {
                        _currentPage.value = MainScreenState.Error
                        return@launch
                    }
                    // Both endDate and nextPeriodStart must match this year-month-day
                    // hour:minute:second pattern, parsed in the default time zone.
                    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    val raffleEndTime = DateTime.parse(raffleResource.data!!.endDate, formatter)
                    // A finished raffle leaves _raffleData unchanged, so this check does not write
                    // a new raffle id.
                    if (raffleEndTime.isBeforeNow) {
                        _currentPage.value = MainScreenState.Finished
                        return@launch
                    }
                    _raffleData = raffleResource.data
                    val userRaffleResource = restRepository.getUserRaffle(
                        raffleResource.data!!.sweepstakePriceId,
                        userData.oneLogSub
                    )
                    if (userRaffleResource.data == null) {
                        _currentPage.value = MainScreenState.Error
                        return@launch
                    }
                    val nextPeriodStartDate = DateTime.parse(userRaffleResource.data!!.nextPeriodStart, formatter)
                    // True when no new period starts before the raffle ends and the primary entry
                    // is not available now: with nextPeriodStart equal to endDate and
                    // primaryParticipationPossible false, the user has used their last free
                    // chance.
                    _wasLastFreeChance.value = (raffleEndTime.isBefore(nextPeriodStartDate) || raffleEndTime.isEqual(nextPeriodStartDate)) &&
                            !userRaffleResource.data!!.primaryParticipationPossible
                    _userRaffleData.value = userRaffleResource.data
                    _currentPage.value = MainScreenState.Success(userRaffleResource.data!!)
                }
            }
            override fun onFailure(error: CredentialsManagerException) {
                _currentPage.value = MainScreenState.Login
            }
        })
    }

    /**
     * Wraps the callback-based userInfo request in suspendCoroutine; each path resumes once, with
     * null standing for any failure.
     */
    private suspend fun checkUserData(context: Context, loginToken: String): NecessaryContestUserData? =
        suspendCoroutine { cont ->
            AuthenticationAPIClient(Auth0(context).apply { networkingClient = ServerUrlNetworkingClient() })
                .userInfo(loginToken)
                .start(object : Callback<UserProfile, AuthenticationException> {
                    override fun onFailure(error: AuthenticationException) {
                        cont.resume(null)
                    }
                    override fun onSuccess(result: UserProfile) {
                        try {
                            // The profile fields sit in a nested "fields" map of the extra info;
                            // without it the result is null and return leaves onSuccess.
                            val fields = result.getExtraInfo()["fields"] as? Map<*, *> ?: run { cont.resume(null); return }

                            val firstName = fields["firstName"] as? String
                            val lastName = fields["lastName"] as? String
                            // Names and email are saved to preferences before the sub is read, so
                            // they stay stored even if this call still ends in null.
                            firstName?.let { preferences.firstName = it }
                            lastName?.let { preferences.setLastName(it) }
                            preferences.userEmail = result.email

                            val energyAddress = fields["energyAddress"] as? Map<*, *>
                            val phoneNumber = fields["mobileNumber"] as? String
                            val email = result.email
                            val gender = fields["gender"] as? String
                            // A value that exists but is not a string makes the cast throw, and
                            // the catch below turns the whole result into null.
                            val city = energyAddress?.get("city") as String?
                            val country = energyAddress?.get("country") as String?
                            val zip = energyAddress?.get("zipCode") as String?
                            val address = energyAddress?.get("addressLine1") as String?
                            val oneLogSub = result.getExtraInfo()["sub"] as String

                            val necessaryContestUserData = NecessaryContestUserData(
                                firstName = firstName,
                                lastName = lastName,
                                mobileNumber = phoneNumber,
                                email = email,
                                gender = gender,
                                city = city,
                                country = country,
                                zipCode = zip,
                                address = address,
                                oneLogSub = oneLogSub
                            )
                            cont.resume(necessaryContestUserData)
                        } catch (e: Exception) {
                            cont.resume(null)
                        }
                    }
                })
        }

    /**
     * Holds the profile values the contest needs; oneLogSub identifies the user to the raffle
     * endpoints and is the only required value.
     */
    data class NecessaryContestUserData(
        val firstName: String?,
        val lastName: String?,
        val mobileNumber: String?,
        val email: String?,
        val gender: String?,
        val city: String?,
        val country: String?,
        val zipCode: String?,
        val address: String?,
        val oneLogSub: String
    ) {
        /**
         * Every one of the nine optional fields must be non-null and non-empty; oneLogSub is not
         * checked here.
         */
        fun isValid(): Boolean {
            val isFirstNameValid = !firstName.isNullOrEmpty()
            val isLastNameValid = !lastName.isNullOrEmpty()
            val isPhoneNumberValid = !mobileNumber.isNullOrEmpty()
            val isEmailValid = !email.isNullOrEmpty()
            val isGenderValid = !gender.isNullOrEmpty()
            val isCityValid = !city.isNullOrEmpty()
            val isCountryValid = !country.isNullOrEmpty()
            val isZipCodeValid = !zipCode.isNullOrEmpty()
            val isAddressValid = !address.isNullOrEmpty()
            return isFirstNameValid && isLastNameValid && isPhoneNumberValid && isEmailValid && isGenderValid && isCityValid && isCountryValid && isZipCodeValid && isAddressValid
        }
        /**
         * Returns one string resource per missing field, in field order; it checks the same nine
         * fields as isValid, so the list is empty exactly when isValid is true.
         */
        fun getErrors(): List<Int> {
            val errors = mutableListOf<Int>()
            if (firstName.isNullOrEmpty()) {
                errors.add(R.string.contest_missing_data_firstname)
            }
            if (lastName.isNullOrEmpty()) {
                errors.add(R.string.contest_missing_data_lastname)
            }
            if (mobileNumber.isNullOrEmpty()) {
                errors.add(R.string.contest_missing_data_phone_number)
            }
            if (email.isNullOrEmpty()) {
                errors.add(R.string.contest_missing_data_email)
            }
            if (gender.isNullOrEmpty()) {
                errors.add(R.string.contest_missing_data_gender)
            }
            if (city.isNullOrEmpty()) {
                errors.add(R.string.contest_missing_data_city)
            }
            if (country.isNullOrEmpty()) {
                errors.add(R.string.contest_missing_data_country)
            }
            if (zipCode.isNullOrEmpty()) {
                errors.add(R.string.contest_missing_data_zip)
            }
            if (address.isNullOrEmpty()) {
                errors.add(R.string.contest_missing_data_address)
            }
            return errors
        }
    }
}

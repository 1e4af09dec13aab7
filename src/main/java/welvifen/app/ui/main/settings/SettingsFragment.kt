/*
 * Builds the settings screen: the account section, the toolbar's profile or initials button, legal
 * links, preference toggles, cookie consent and a hidden staging-mode switch. onCreateView sets up
 * auth0 and sharedPrefs first, because every other method uses them. Login state is kept in the
 * Auth0 credentials store, which is read through SharedPreferencesStorage. Each auth method builds
 * its own CredentialsManager on that same storage, so a save or clear in one method is seen by the
 * next. Auth callbacks switch to the UI thread before they touch views. showLoggedInState and
 * showLoggedOutState set what the login button and the register link do.
 */
package welvifen.app.ui.main.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

import welvifen.app.AnalyticsHelper
import welvifen.app.OTHelper
import welvifen.app.R
import welvifen.app.databinding.MainToolbarBinding
import welvifen.app.databinding.SettingWithToggleItemBinding
import welvifen.app.databinding.SettingsFragmentBinding
import welvifen.app.di.ServerUrlNetworkingClient
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils
import welvifen.app.ui.main.connect.ConnectFragment

class SettingsFragment : Fragment() {

    /**
     * Holds the inflated view hierarchy. Auth callbacks also read it to update the account rows
     * and the toolbar.
     */
    lateinit var binding: SettingsFragmentBinding
    private lateinit var sharedPrefs: SharedPrefs
    /**
     * Set in onCreateView before showAccountInfo runs. Every method on this screen that logs in,
     * logs out or fetches a profile reads it.
     */
    private lateinit var auth0 : Auth0

    /**
     * Counts the build-info taps still needed to toggle staging mode. It starts at 5 and is reset
     * to 5 after each toggle.
     */
    private var debugClicks = 5

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        sharedPrefs = SharedPrefs(requireContext())
        binding = SettingsFragmentBinding.inflate(inflater, container, false)

        val root = binding.root

        auth0 = Auth0(requireContext())
        // Routes Auth0 network traffic through the app's own networking client. Every request that
        // uses this auth0 instance goes through it.
        auth0.networkingClient = ServerUrlNetworkingClient()
        val client = AuthenticationAPIClient(auth0)
        val credentialsManager = CredentialsManager(client, SharedPreferencesStorage(requireContext()))

        // Starts an async profile fetch. The account rows are filled in or hidden when the
        // callbacks return, which may be after the rest of this method has run.
        showAccountInfo()

        val toolbarBinding: MainToolbarBinding = binding.toolbarSetting

        toolbarBinding.toolbar.title = getString(R.string.setting)
        toolbarBinding.toolbar.setTitleTextAppearance(requireContext(), R.style.SettingsTitle)
        toolbarBinding.imageViewAudioSnippet.visibility = View.GONE
        toolbarBinding.imageViewConnect.setOnClickListener {
            ConnectFragment().show(requireActivity().supportFragmentManager,"ConnectFragment")
        }

        // Logged-in users see their initials in the toolbar instead of the profile icon. Tapping
        // the initials opens the account web page; tapping the icon starts the login flow.
        val prefs = SharedPrefs(requireContext())
        if(credentialsManager.hasValidCredentials()){
            toolbarBinding.imageViewProfile.visibility = View.GONE
            toolbarBinding.initialsButton.visibility = View.VISIBLE
            toolbarBinding.initialsTV.text = prefs.getUserInitials()
        }else{
            toolbarBinding.initialsButton.visibility = View.GONE
            toolbarBinding.imageViewProfile.visibility = View.VISIBLE
        }

        toolbarBinding.imageViewProfile.setOnClickListener {
            tryToLogin()
        }

        toolbarBinding.initialsButton.setOnClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.radiostation.example/account"))
            requireContext().startActivity(browserIntent)
        }


        // Sets the initial login button and register link from the stored credentials.
        // hasValidCredentials does not fetch the profile.
        if(credentialsManager.hasValidCredentials()){
            showLoggedInState()
        }else{
            showLoggedOutState()
        }

        // Each link URL comes from sharedPrefs and may be null. In that case openLink does
        // nothing.
        binding.dataProtectionLink.setOnClickListener { openLink(sharedPrefs.appDataProtectionUrl) }
        binding.imprintLink.setOnClickListener { openLink(sharedPrefs.appImpressumUrl) }
        binding.agbLink.setOnClickListener { openLink(sharedPrefs.agbUrl) }

        val reduce_mobileDataToggle: SettingWithToggleItemBinding = binding.reduceMobileDataToggle.binding
        reduce_mobileDataToggle.settingUndertitle.text = getString(R.string.settings_mobile_data_title)
        reduce_mobileDataToggle.settingDesc.text = getString(R.string.settings_mobile_data_description)

        val automaticStartToggle: SettingWithToggleItemBinding = binding.automaticStartToggle.binding
        automaticStartToggle.settingUndertitle.text = getString(R.string.settings_autostart_title)
        automaticStartToggle.settingDesc.text = getString(R.string.settings_autostart_description)

        val autoplayToggle: SettingWithToggleItemBinding = binding.autoplayToggle.binding
        autoplayToggle.settingUndertitle.text = getString(R.string.settings_autoplay_title)
        autoplayToggle.settingDesc.text = getString(R.string.settings_autoplayer_description)


        // Each change of the toggle is written to prefs and reported as an analytics user
        // property. The observer is tied to the view lifecycle, so it stops when the view is
        // destroyed.
        binding.reduceMobileDataToggle.isChecked.observe(viewLifecycleOwner){
            sharedPrefs.setReduceMobileData(it)
            AnalyticsHelper.setDataSaverUserProperty(requireContext(), it)
        }

        binding.automaticStartToggle.isChecked.observe(viewLifecycleOwner){
            sharedPrefs.isAutomaticStart = it
            AnalyticsHelper.setAutostartUserProperty(requireContext(), it)
        }

        // Each tap creates a new consent SDK instance, attaches the app's event listener to it,
        // then opens the preference center over the activity.
        binding.cookieSettings.setOnClickListener {
            val otManager = OTPublishersHeadlessSDK(requireContext())
            otManager.addEventListener(OTHelper(otManager, requireContext()).otEventListener)
            otManager.showPreferenceCenterUI(requireActivity())
        }


        // Tapping the build info five times toggles staging mode
        binding.buildInfo.setOnClickListener {
            // Example: five taps bring the counter 5→4→3→2→1→0. On the fifth tap a toast shows the
            // mode being left or entered. Then the stored flag is inverted, the label is redrawn
            // and the counter goes back to 5.
            debugClicks--
            if( debugClicks == 0) {
                if(SharedPrefs(requireContext()).isStagingMode()){
                    Toast.makeText(requireContext(), getString(R.string.staging_mode_deactivated), Toast.LENGTH_LONG).show()
                }
                else{
                    Toast.makeText(requireContext(), getString(R.string.staging_mode_activated), Toast.LENGTH_LONG).show()
                }
                SharedPrefs(requireContext()).setStagingMode(!SharedPrefs(requireContext()).isStagingMode())
                setBuildInfoText()
                debugClicks = 5
            }
        }

        // Draws the label once at startup. The toggles are then set from their stored values.
        setBuildInfoText()
        binding.reduceMobileDataToggle.setToggleCheck(sharedPrefs.isMobileDataReduced())
        binding.automaticStartToggle.setToggleCheck(sharedPrefs.isAutomaticStart)

        AnalyticsHelper.setScreen(this)
        return root
    }

    /**
     * Loads the stored credentials, then asks Auth0 for the profile with the access token. Email,
     * phone and full name are shown or hidden one by one. Any failure in either call hides all
     * three rows.
     */
    private fun showAccountInfo() {
        val client = AuthenticationAPIClient(auth0)
        val credentialsManager = CredentialsManager(client, SharedPreferencesStorage(requireContext()))

        credentialsManager.getCredentials(object: Callback<Credentials, CredentialsManagerException> {
            override fun onFailure(error: CredentialsManagerException) {
                hideAllAccountInfo()
            }

            override fun onSuccess(result: Credentials) {
                val accessToken = result.accessToken
                AuthenticationAPIClient(auth0)
                    .userInfo(accessToken)
                    .start(object: Callback<UserProfile, AuthenticationException> {
                        override fun onFailure(error: AuthenticationException) {
                            hideAllAccountInfo()
                        }

                        override fun onSuccess(userInfo: UserProfile) {
                            try {
                                activity?.runOnUiThread {
                                    // The custom profile data sits under the "fields" key of the
                                    // extra info. Each safe cast yields null on a missing or
                                    // wrongly typed value, and a null value hides its row.
                                    val fields = userInfo.getExtraInfo()["fields"] as? Map<String, Any>
                                    val firstName = fields?.get("firstName") as? String
                                    val lastName = fields?.get("lastName") as? String
                                    val phoneNumber = fields?.get("mobileNumber") as? String
                                    val email = userInfo.email

                                    email?.let {
                                        binding.accountSetting.accountEmail.text = it
                                        binding.accountSetting.accountEmail.visibility = View.VISIBLE
                                    } ?: run {
                                        binding.accountSetting.accountEmail.visibility = View.GONE
                                    }

                                    phoneNumber?.let {
                                        binding.accountSetting.accountPhoneNumber.text = it
                                        binding.accountSetting.accountPhoneNumber.visibility = View.VISIBLE
                                    } ?: run {
                                        binding.accountSetting.accountPhoneNumber.visibility = View.GONE
                                    }

                                    // The name row needs both parts. For example, firstName "Ann"
                                    // with no lastName hides the row instead of showing a partial
                                    // name.
                                    if (firstName != null && lastName != null) {
                                        binding.accountSetting.accountName.text = "$firstName $lastName"

                                        binding.accountSetting.accountName.visibility = View.VISIBLE
                                    } else {
                                        binding.accountSetting.accountName.visibility = View.GONE
                                    }
                                }
                            } catch (e: Exception) {
                                hideAllAccountInfo()
                            }
                        }
                    })
            }
        })

    }
    /**
     * Can be called from an auth callback thread, so the visibility changes run on the UI thread.
     * If the fragment is detached, activity is null and nothing happens.
     */
    private fun hideAllAccountInfo() {
        activity?.runOnUiThread {
            binding.accountSetting.accountEmail.visibility = View.GONE
            binding.accountSetting.accountName.visibility = View.GONE
            binding.accountSetting.accountPhoneNumber.visibility = View.GONE
        }
    }

    private fun setBuildInfoText() {
        // Adds the " STAGING" suffix only while the stored staging flag is on. Otherwise the
        // suffix is empty.
        binding.buildInfo.text = "v4.2.0 662 ${if (SharedPrefs(requireContext()).isStagingMode()) " STAGING" else ""}"
    }

    private fun openLink(url: String?) {
        // A null URL returns early, so no intent is started.
        val link = url ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /**
     * Runs the browser login. On success the toolbar is refreshed from the new profile; on failure
     * an OK dialog shows the login error.
     */
    private fun tryToLogin() {
        login { success ->
            if (success) {
                updateLoginUI()
            } else {
                Utils.showOkAlertDialog(requireContext(), getString(R.string.login_error))
            }
        }
    }
    /**
     * Opens the Auth0 web login with the given scope, audience and scheme. The callback gets true
     * only after the credentials are saved and the logged-in UI is shown.
     */
    private fun login(callback: (Boolean) -> Unit) {
        // The application context is taken before the async flow starts, so the analytics log and
        // the credential save do not need the fragment to still be attached.
        val appContext = requireContext().applicationContext
        WebAuthProvider.login(auth0)
            .withScope("openid email fields offline_access")
            .withAudience((getString(R.string.com_auth0_user_info)))
            .withScheme(getString(R.string.com_auth0_scheme))
            .start(requireActivity(), object : Callback<Credentials, AuthenticationException> {
                override fun onFailure(error: AuthenticationException) {
                    callback(false)
                }

                override fun onSuccess(credentials: Credentials) {
                    AnalyticsHelper.logSelectedContent(appContext, appContext.getString(R.string.firebase_type_settings), appContext.getString(R.string.login))
                    val credentialsManager = CredentialsManager(AuthenticationAPIClient(auth0), SharedPreferencesStorage(appContext))
                    credentialsManager.saveCredentials(credentials)
                    // The credentials are saved before this check, so a login that ends after the
                    // fragment is detached still persists. The UI updates and the callback run
                    // only while it is attached.
                    if (!isAdded) return
                    showAccountInfo()
                    showLoggedInState()
                    callback(true)
                }
            })
    }

    /**
     * Registration uses the same web login flow and the same result handling as tryToLogin.
     */
    private fun tryToRegister() {
        login { success ->
            if (success) {
                updateLoginUI()
            } else {
                Utils.showOkAlertDialog(requireContext(), getString(R.string.login_error))
            }
        }
    }

    /**
     * On success the UI is refreshed from storage, which after a logout leads to the logged-out
     * state. On failure an OK dialog shows the logout error.
     */
    private fun tryToLogout() {

        logout { success ->
            if (success) {
                updateLoginUI()
            } else {
                Utils.showOkAlertDialog(requireContext(), getString(R.string.logout_error))
            }
        }
    }

    /**
     * Ends the browser session, then clears the stored credentials. The order of the following
     * calls matters. showLoggedOutState resets names and buttons. showAccountInfo then finds no
     * credentials and hides the account rows.
     */
    private fun logout(callback: (Boolean) -> Unit) {
        WebAuthProvider.logout(auth0)
            .withScheme(getString(R.string.com_auth0_scheme))
            .start(requireActivity(), object : Callback<Void?, AuthenticationException> {
                override fun onSuccess(payload: Void?) {
                    AnalyticsHelper.logSelectedContent(requireContext(), getString(R.string.firebase_type_settings), getString(R.string.logout))
                    CredentialsManager(AuthenticationAPIClient(auth0), SharedPreferencesStorage(requireContext())).clearCredentials()
                    showLoggedOutState()
                    showAccountInfo()
                    callback(true)
                }

                override fun onFailure(error: AuthenticationException) {
                    callback(false)
                }
            })
    }

    /**
     * Re-reads the credentials and the profile, stores the name and email in prefs, then shows the
     * initials button. Any failure on the way falls back to the logged-out state.
     */
    private fun updateLoginUI() {
        val client = AuthenticationAPIClient(auth0)
        val credentialsManager = CredentialsManager(client, SharedPreferencesStorage(requireContext()))

        credentialsManager.getCredentials(object: Callback<Credentials, CredentialsManagerException> {
            override fun onFailure(error: CredentialsManagerException) {
                showLoggedOutState()
            }

            override fun onSuccess(result: Credentials) {
                val accessToken = result.accessToken
                AuthenticationAPIClient(auth0).userInfo(accessToken).start(object: Callback<UserProfile, AuthenticationException> {
                    override fun onFailure(error: AuthenticationException) {
                        showLoggedOutState()
                    }

                    override fun onSuccess(userInfo: UserProfile) {
                        val fields = userInfo.getExtraInfo()["fields"] as? Map<String, Any>
                        val firstName = fields?.get("firstName") as String?
                        val lastName = fields?.get("lastName") as String?

                        if(firstName != null){
                            sharedPrefs.firstName = firstName
                        }
                        if(lastName != null){
                            sharedPrefs.setLastName(lastName)
                        }
                        sharedPrefs.userEmail = userInfo.email

                        // The initials are built from the prefs values just written. This is why
                        // the writes come before this block.
                        requireActivity().runOnUiThread {
                            binding.toolbarSetting.initialsButton.visibility = View.VISIBLE
                            binding.toolbarSetting.imageViewProfile.visibility = View.GONE
                            binding.toolbarSetting.initialsTV.text = sharedPrefs.getUserInitials()
                        }
                    }
                })
            }
        })
    }

    /**
     * Clears the stored first and last name. It also puts back the profile icon and sets the login
     * button and register link to start the web login flow.
     */
    private fun showLoggedOutState() {
        requireActivity().runOnUiThread {
            sharedPrefs.firstName = null
            sharedPrefs.setLastName(null)
            binding.toolbarSetting.initialsButton.visibility = View.GONE
            binding.toolbarSetting.imageViewProfile.visibility = View.VISIBLE
            binding.accountSetting.loginButton.text = getString(R.string.login)
            binding.accountSetting.loginButton.setOnClickListener { tryToLogin() }

            binding.accountSetting.registerLink.text = Utils.toUnderlined(getString(R.string.settings_registrieren))
            binding.accountSetting.registerLink.setOnClickListener { tryToRegister() }
        }
    }

    /**
     * In this state the login button opens the account web page and the register link becomes a
     * logout action.
     */
    private fun showLoggedInState() {
        requireActivity().runOnUiThread {
            binding.accountSetting.loginButton.text = getString(R.string.go_to_profile)
            binding.accountSetting.loginButton.setOnClickListener {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.radiostation.example/account"))
                requireContext().startActivity(browserIntent)
            }
            binding.accountSetting.registerLink.text = Utils.toUnderlined(getString(R.string.logout))
            binding.accountSetting.registerLink.setOnClickListener { tryToLogout() }
        }
    }
}

/*
 * Signs the user in through the Auth0 web login and then shows the user's initials in the toolbar.
 * tryToLogin drives the chain: login runs the web flow, saves the returned credentials in
 * SharedPreferencesStorage and reports a Boolean. On success, updateLoginUI reads those
 * credentials back, fetches the profile with the access token, stores names and email in
 * SharedPrefs and swaps the profile image for an initials button. onCreate must run first because
 * it sets up auth0 and sharedPrefs.
 */
package welvifen.app.ui.main

import android.os.Bundle
import android.view.View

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

import welvifen.app.AnalyticsHelper
import welvifen.app.R
import welvifen.app.databinding.MainToolbarBinding
import welvifen.app.di.ServerUrlNetworkingClient
import welvifen.app.ui.AdLoaderFragment
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils

open class LoginFragment : AdLoaderFragment() {

    /**
     * Every AuthenticationAPIClient built here wraps this client, so all requests use the
     * networking client set in onCreate.
     */
    lateinit var auth0: Auth0
    private lateinit var sharedPrefs: SharedPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auth0 = Auth0(requireContext())
        auth0.networkingClient = ServerUrlNetworkingClient()
        sharedPrefs = SharedPrefs(requireContext())
    }

    /**
     * Attempt to authenticate the user against Auth0
     */
    fun tryToLogin(binding: MainToolbarBinding) {
        login { loggedIn ->
            if (loggedIn) {
                // Callbacks can arrive after the fragment has left its activity, and
                // requireContext and getString throw once it is detached, so isAdded is checked
                // first.
                if (isAdded)
                    updateLoginUI(binding)
            } else {
                if (isAdded)
                    Utils.showOkAlertDialog(
                        requireContext(),
                        getString(R.string.login_error)
                    )
            }
        }
    }

    /**
     * Authenticate the user
     * @param callback Indicating if the login was successful
     */
    private fun login(callback: (Boolean) -> Unit) {
        // Taken before the flow starts because the callback may run after detachment, when
        // requireContext would throw; the application context outlives the fragment.
        val appContext = requireContext().applicationContext
        // offline_access asks for a refresh token along with the access token.
        WebAuthProvider
            .login(auth0)
            .withScope("openid fields email offline_access")
            .withAudience(getString(R.string.com_auth0_user_info))
            .withScheme(getString(R.string.com_auth0_scheme))
            .start(requireContext(), object : Callback<Credentials, AuthenticationException> {
                // Any failure, including the user cancelling the login page, reports false, and
                // tryToLogin then shows the login error dialog.
                override fun onFailure(error: AuthenticationException) {
                    callback(false)
                }

                override fun onSuccess(result: Credentials) {
                    AnalyticsHelper.logSelectedContent(appContext,
                        appContext.getString(R.string.firebase_type_settings),
                        appContext.getString(R.string.login)
                    )
                    // Saved before the callback fires, because updateLoginUI reads the credentials
                    // back from this same storage.
                    CredentialsManager(
                        authenticationClient = AuthenticationAPIClient(auth0),
                        storage = SharedPreferencesStorage(appContext)
                    ).saveCredentials(result)
                    callback(true)
                }
            })
    }

    /**
     * Update the login icon within the app.
     * Populate the names/initials of the logged in user
     * @param binding: Active Main Toolbar Binding
     */
    private fun updateLoginUI(binding: MainToolbarBinding) {
        // Reads back what login saved. If either this read or the profile request fails, its empty
        // onFailure leaves the toolbar unchanged.
        CredentialsManager(
            AuthenticationAPIClient(auth0),
            SharedPreferencesStorage(requireContext())
        ).getCredentials(object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(result: Credentials) {
                val accessToken = result.accessToken

                AuthenticationAPIClient(auth0)
                    .userInfo(accessToken)
                    .start(object : Callback<UserProfile, AuthenticationException> {
                        override fun onSuccess(userinfo: UserProfile) {
                            // Names come from a custom "fields" claim in the profile's extra info;
                            // if that claim is missing or is not a map, both names are null.
                            val fields = userinfo.getExtraInfo()["fields"] as? Map<*, *>
                            val firstName = fields?.get("firstName") as String?
                            val lastName = fields?.get("lastName") as String?

                            sharedPrefs.apply {
                                // Only non-null names overwrite stored ones, so a missing name
                                // keeps its earlier value; the email is always written as
                                // returned.
                                firstName?.let {
                                    this.firstName = it
                                }
                                lastName?.let {
                                    setLastName(it)
                                }

                                userEmail = userinfo.email
                            }

                            // The views are changed through runOnUiThread so this works from any
                            // thread; if the fragment has no activity by then, the update is
                            // skipped.
                            activity?.runOnUiThread {
                                binding.initialsButton.visibility = View.VISIBLE
                                binding.imageViewProfile.visibility = View.GONE
                                binding.initialsTV.text = sharedPrefs.getUserInitials()
                            }
                        }

                        override fun onFailure(error: AuthenticationException) {}
                    })
            }

            override fun onFailure(exception: CredentialsManagerException) {}
        })
    }
}

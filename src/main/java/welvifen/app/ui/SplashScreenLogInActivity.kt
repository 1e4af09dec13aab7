/*
 * Shows a login screen over a looping background video. One button starts a browser-based Auth0
 * login and the other goes straight to the main screen. After a successful login, the credentials
 * are stored, then read back and used to fetch the user profile, whose first name, last name and
 * email are copied into SharedPrefs before the app proceeds. Every failure after the login step
 * still proceeds, so only a failed login keeps the user here, with an error dialog. auth0 and
 * sharedPrefs are assigned in onCreate, before either button can be tapped.
 */
package welvifen.app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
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
import com.facebook.drawee.backends.pipeline.Fresco
import welvifen.app.AnalyticsHelper
import welvifen.app.R
import welvifen.app.databinding.ActivitySplashScreenLoginBinding
import welvifen.app.di.ServerUrlNetworkingClient
import welvifen.app.ui.main.MainActivity

class SplashScreenLogInActivity : AppCompatActivity() {

    lateinit var auth0: Auth0
    lateinit var sharedPrefs: SharedPrefs
    private lateinit var binding: ActivitySplashScreenLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialization runs before the binding is inflated, so any Fresco views in the layout
        // find the library ready.
        Fresco.initialize(this)

        auth0 = Auth0(this)
        // API requests made through clients built from this Auth0 instance, including the
        // credential and profile calls later on, go through this networking client.
        auth0.networkingClient = ServerUrlNetworkingClient()
        sharedPrefs = SharedPrefs(this)

        binding = ActivitySplashScreenLoginBinding.inflate(layoutInflater)

        val button = binding.splashLoginButton
        button.setOnClickListener {
            tryToLogin()
        }

        val proceedButton = binding.splashProceedButotn
        proceedButton.setOnClickListener {
            proceed()
        }

        // The android.resource URI is built from the package name and a raw resource id, which
        // lets the VideoView play a file bundled with the app.
        val uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.login_video)
        binding.backgroundVideoView.setVideoURI(uri)
        binding.backgroundVideoView.start()
        // Loop the background video
        binding.backgroundVideoView.setOnCompletionListener {
            binding.backgroundVideoView.start()
        }

        val view = binding.root
        // The content view is set last, after the video and the listeners are already set up
        // through the binding.
        setContentView(view)
    }

    private fun tryToLogin() {
        // success is true only after the credentials have been saved. On false, the error dialog
        // appears and the user stays on this screen.
        login { success ->
            if (success) {
                updateLoginUI()
            } else {
                Utils.showOkAlertDialog(this, getString(R.string.login_error))
            }
        }
    }

    private fun login(callback: (success: Boolean) -> Unit) {
        // offline_access in the scope asks for a refresh token. The audience and the callback
        // scheme come from string resources.
        WebAuthProvider.login(auth0)
            .withScope("openid email fields offline_access")
            .withAudience(getString(R.string.com_auth0_user_info))
            .withScheme(getString(R.string.com_auth0_scheme))
            .start(this, object : Callback<Credentials, AuthenticationException> {
                override fun onFailure(error: AuthenticationException) {
                    callback(false)
                }

                override fun onSuccess(result: Credentials) {
                    val type: String = getString(R.string.firebase_type_settings)
                    val itemName: String = getString(R.string.login)
                    AnalyticsHelper.logSelectedContent(this@SplashScreenLogInActivity, type, itemName)

                    // This manager writes the tokens to SharedPreferencesStorage. updateLoginUI
                    // builds a second manager over the same storage to read them back.
                    CredentialsManager(
                        AuthenticationAPIClient(auth0),
                        SharedPreferencesStorage(this@SplashScreenLogInActivity)
                    ).saveCredentials(result)
                    callback(true)
                }
            })
    }

    private fun updateLoginUI() {
        // If reading the credentials or the profile fails, the app still proceeds, and the stored
        // names and email keep whatever values they had before.
        CredentialsManager(
            AuthenticationAPIClient(auth0),
            SharedPreferencesStorage(this)
        ).getCredentials(object : Callback<Credentials, CredentialsManagerException> {
            override fun onFailure(error: CredentialsManagerException) {
                proceed()
            }

            override fun onSuccess(result: Credentials) {
                val accessToken = result.accessToken
                AuthenticationAPIClient(auth0).userInfo(accessToken).start(object: Callback<UserProfile, AuthenticationException> {
                    override fun onFailure(error: AuthenticationException) {
                        proceed()
                    }

                    override fun onSuccess(result: UserProfile) {
                        // The profile's "fields" extra is expected to be a map. If it is missing
                        // or not a map, both names are null and are left untouched. A map with
                        // only firstName updates just the first name.
                        val auth0Fields = (result.getExtraInfo()["fields"] as? Map<*, *>)
                        val firstName = auth0Fields?.get("firstName") as String?
                        val lastName = auth0Fields?.get("lastName") as String?

                        sharedPrefs.apply {
                            firstName?.let {
                                this.firstName = it
                            }
                            lastName?.let {
                                this.setLastName(it)
                            }
                            // The email is assigned unconditionally, unlike the names, which are
                            // written only when present.
                            this.userEmail = result.email
                        }
                        proceed()
                    }
                })
            }
        })
    }

    /**
     * The proceed button, the failure paths and the successful profile load all end here. finish()
     * keeps back from returning to the login screen.
     */
    fun proceed() {
        startActivity(Intent(this@SplashScreenLogInActivity, MainActivity::class.java))
        finish()
    }
}

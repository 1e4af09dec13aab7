package welvifen.app.ui.main.watch

import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import welvifen.app.AnalyticsHelper
import welvifen.app.R

class LoginCallback(
    private val callback: (Boolean) -> Unit,
    private val fragment: WatchFragment
) : Callback<Credentials, AuthenticationException> {
    /**
     * Logs the login, stores the credentials, then reports success; if requireContext throws on a
     * detached fragment, callback is never invoked.
     */
    override fun onSuccess(result: Credentials) {
        AnalyticsHelper.logSelectedContent(
            fragment.requireContext(),
            fragment.getString(R.string.firebase_type_settings),
            fragment.getString(R.string.login)
        )
        // Credentials are kept in the app's shared preferences.
        CredentialsManager(
            AuthenticationAPIClient(fragment.auth0),
            SharedPreferencesStorage(fragment.requireContext())
        ).saveCredentials(result)
        callback(true)
    }

    /**
     * Failure reports false and stores nothing.
     */
    override fun onFailure(error: AuthenticationException) {
        callback(false)
    }
}

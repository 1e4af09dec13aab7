/*
 * Handles the result of an authentication request and reports the outcome through a Boolean
 * callback. On success it logs a settings-type login event, saves the credentials to
 * shared-preferences storage through a credentials manager built on the fragment's auth0 client,
 * then passes true.
 */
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
     * Read once at construction, so the fragment must be attached when this callback is created,
     * since requireContext throws otherwise.
     */
    private val appContext = fragment.requireContext().applicationContext

    /**
     * Logs the login, stores the credentials, then reports success, also when the fragment was
     * detached meanwhile.
     */
    override fun onSuccess(result: Credentials) {
        AnalyticsHelper.logSelectedContent(
            appContext,
            appContext.getString(R.string.firebase_type_settings),
            appContext.getString(R.string.login)
        )
        CredentialsManager(
            AuthenticationAPIClient(fragment.auth0),
            SharedPreferencesStorage(appContext)
        ).saveCredentials(result)
        callback(true)
    }

    /**
     * A failed login only reports false, with nothing logged or stored.
     */
    override fun onFailure(error: AuthenticationException) {
        callback(false)
    }
}

/*
 * Copies profile data into the fragment's shared preferences once a profile request succeeds.
 * First and last name come from a nested "fields" map in the profile's extra info and are written
 * only when present, while the email is always written; a failed request changes nothing.
 */
package welvifen.app.ui.main.watch

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.UserProfile

class ProfileCallback(private val fragment: WatchFragment) : Callback<UserProfile, AuthenticationException> {
    override fun onSuccess(result: UserProfile) {
        val extraFields = result.getExtraInfo()["fields"] as? Map<*, *>
        val firstName = extraFields?.get("firstName") as String?
        val lastName = extraFields?.get("lastName") as String?

        // Store the email and name in SharedPreferences
        val prefs = fragment.sharedPrefs
        firstName?.let { prefs.firstName = it }
        lastName?.let { prefs.setLastName(it) }
        prefs.userEmail = result.email
    }

    override fun onFailure(error: AuthenticationException) {
    }
}

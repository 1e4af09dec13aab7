package welvifen.app

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.RedirectActivity
import com.auth0.android.result.Credentials
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Date
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import welvifen.app.players.HostAudio
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.SplashScreenActivity
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.players.RadioService
import welvifen.stub.server.StandInServer

/**
 * Starts the app as the host starts it for a returning user (onboarding done): the splash loads the data from the
 * stand-in, then MainActivity opens bound to a new RadioService, or, given a [link], MainActivity opens that deep link.
 * Also Android's part of the web login: a browser that opens the sign-in stand-in's page and sends its redirect back.
 */
object AppStart {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The radio service and the main activity of the last start. */
    lateinit var service: RadioService
    lateinit var controller: ActivityController<MainActivity>

    fun main(link: String? = null): MainActivity {
        SharedPrefs(app).isOnboardingComplete = true
        browser()
        HostAudio.install()
        val built = Robolectric.buildService(RadioService::class.java)
        service = built.get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RadioService::class.java), service.onBind(null))
        built.create()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        val intent = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setClass(app, MainActivity::class.java) } ?: next
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller.get()
    }

    /** The host has a browser; it has no custom-tabs service, so binding to one fails as on a device. */
    fun browser() {
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "browser.Browser" } })
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    /** Credentials of [sub] as a former login left them, for a returning user who is signed in. */
    fun signedIn(server: StandInServer, sub: String) =
        CredentialsManager(AuthenticationAPIClient(Auth0(app)), SharedPreferencesStorage(app)).saveCredentials(
            Credentials("", server.signIn.accessTokenFor(sub), "Bearer", null, Date(System.currentTimeMillis() + 86_400_000), "openid email fields offline_access"))

    /** The next activity the app starts that [matches], skipping others. */
    fun started(matches: (Intent) -> Boolean): Intent = waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(matches) }

    private fun authentication() = started { it.component?.className == AuthenticationActivity::class.java.name }

    /** The web login or logout the app has just begun: a browser opens the stand-in's page and its redirect returns to the app. */
    fun throughBrowser(server: StandInServer) {
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, authentication()).setup()
        val page = started { it.action == Intent.ACTION_VIEW && it.data?.host == app.getString(R.string.com_auth0_domain) }.data!!
        val reply = URL(server.baseUrl + page.encodedPath + "?" + page.encodedQuery).openConnection() as HttpURLConnection
        reply.instanceFollowRedirects = false
        Robolectric.buildActivity(RedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(reply.getHeaderField("Location")))).create()
        auth.pause().newIntent(authentication()).resume()
    }

    /** Runs the main looper until [what] gives a value (at most 10 s). */
    fun <T> waitFor(what: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Runs the main looper and moves its clock on, which the player's thread schedules by, until [what] gives a value. */
    fun <T> soon(what: () -> T?): T = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); what() }

    /** The texts of the shown text views under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

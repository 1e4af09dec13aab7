/*
 * Runs a three-page onboarding flow in a ViewPager2: the notification permission step, then an
 * Auth0 web login, then the OneTrust consent banner, after which it marks onboarding done and
 * opens MainActivity. Each page's continue button calls nextPage with that page's position.
 * nextPage starts the step's action, and the action moves the pager on through scrollToNextPage,
 * or ends onboarding on the last page. Swiping is turned off, so pages change only through these
 * actions or the Skip text. Login results are saved in the Auth0 credentials store and in
 * SharedPrefs.
 */
package welvifen.app.ui.onboarding

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.facebook.drawee.backends.pipeline.Fresco
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import kotlinx.coroutines.runBlocking
import welvifen.app.AnalyticsHelper
import welvifen.app.EnergyApp
import welvifen.app.OTHelper
import welvifen.app.R
import welvifen.app.databinding.ActivityOnboardingBinding
import welvifen.app.di.ServerUrlNetworkingClient
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.main.MainActivity

class OnboardingActivity : AppCompatActivity() {

    /**
     * Created in onCreate before any listener that reads it is registered.
     */
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Set up in onCreate and used by login. It is public lateinit, so reading it before onCreate
     * throws.
     */
    lateinit var auth0: Auth0

    companion object {
        /**
         * Only a permission result with this code makes onRequestPermissionsResult advance the
         * pager.
         */
        private const val PERMISSION_REQUEST_CODE = 12345
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Fresco.initialize(this)
        auth0 = Auth0(this)
        // Assigned before any login starts, so every Auth0 request made through this instance uses
        // this client.
        auth0.networkingClient = ServerUrlNetworkingClient()
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        binding.viewPagerOnboarding.apply {
            // Swiping is off so that a page can only be left through its own step (permission,
            // login or consent) or through Skip.
            isUserInputEnabled = false
            adapter = OnboardingPageAdapter(supportFragmentManager, lifecycle)
        }

        binding.dotsIndicator.setViewPager2(binding.viewPagerOnboarding)

        binding.textViewSkip.setOnClickListener { scrollToNextPage() }
        binding.viewPagerOnboarding.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val adapterItemCount = binding.viewPagerOnboarding.adapter!!.itemCount
                // Hides Skip on the last page, on page 1 and, on API 33 and above, on page 0. With
                // 3 pages, Skip shows only on page 0 below API 33. There it does the same thing as
                // continue, since askForNotificationPermission only scrolls on those versions.
                if (position == adapterItemCount - 1 || (position == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) || position == 1) {
                    binding.textViewSkip.visibility = View.INVISIBLE
                } else {
                    binding.textViewSkip.visibility = View.VISIBLE
                }
            }
        })


        setContentView(binding.root)
    }

    /**
     * Sets the flag before starting MainActivity. finish() takes onboarding off the back stack.
     */
    fun completeOnBoarding() {
        SharedPrefs(this).isOnboardingComplete = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Positions match the pages from OnboardingPageAdapter. Any other value does nothing.
     */
    fun nextPage(pageNumber: Int) {
        when (pageNumber) {
            0 -> {
                askForNotificationPermission()
            }

            1 -> {
                // The Boolean result is not read, so the pager moves to the next page whether the
                // login succeeds or fails.
                login {
                    scrollToNextPage()
                }
            }

            2 -> {
                showOneTrust()
            }

        }


    }

    private fun showOneTrust() {
        // If OneTrust setup failed when the app started, the consent step is skipped and
        // onboarding ends here.
        if (((application) as EnergyApp).failedSetupOneTrust) {
            completeOnBoarding()
            return
        }
        runBlocking {

            val sdk = OTPublishersHeadlessSDK(this@OnboardingActivity)
            var otHelper = OTHelper(sdk, this@OnboardingActivity)
            // The observer is tied to this activity's lifecycle. Onboarding ends only when the
            // helper reports a dismissal of true.
            otHelper.dismissed.observe(this@OnboardingActivity) { dismissed ->
                if (dismissed) {
                    completeOnBoarding()
                }
            }
            // The listener is added before the banner is shown, so the helper gets the banner's
            // events.
            sdk.addEventListener(otHelper.otEventListener)
            sdk.saveConsent("Preference Center - Confirm")
            sdk.updatePurposeConsent("C0002", true, true)
            sdk.saveConsent("Preference Center - Confirm")
            SharedPrefs(this@OnboardingActivity).isConsentGiven = false
            sdk.showBannerUI(this@OnboardingActivity)
        }

    }

    /**
     * Calls callback with true only after the credentials are saved and the profile is fetched. It
     * calls it with false if either the login or the profile request fails.
     */
    private fun login(callback: (Boolean) -> Unit) {
        // Setup the WebAuthProvider, using the custom scheme and scope.
        WebAuthProvider.login(auth0)
            .withScope("openid email fields offline_access")
            .withAudience(getString(R.string.com_auth0_user_info))
            .withScheme(getString(R.string.com_auth0_scheme))
            // Launch the authentication passing the callback where the results will arrive
            .start(this, object : Callback<Credentials, AuthenticationException> {
                override fun onFailure(error: AuthenticationException) {
                    callback(false)
                }

                override fun onSuccess(result: Credentials) {
                    // Log the login, store the credentials and then fetch the user's profile.
                    AnalyticsHelper.logSelectedContent(
                        this@OnboardingActivity,
                        getString(R.string.firebase_type_settings),
                        getString(R.string.login)
                    )
                    // The saved credentials go to SharedPreferences-backed storage through
                    // CredentialsManager.
                    val apiClient = AuthenticationAPIClient(auth0)
                    CredentialsManager(apiClient, SharedPreferencesStorage(this@OnboardingActivity)).saveCredentials(
                        result
                    )
                    // Fetches the profile with the access token just received, to fill in the
                    // stored name and email.
                    AuthenticationAPIClient(auth0).userInfo(result.accessToken)
                        .start(object : Callback<UserProfile, AuthenticationException> {
                            override fun onFailure(error: AuthenticationException) {
                                callback(false)
                            }

                            override fun onSuccess(result: UserProfile) {
                                // Names are read from a nested "fields" map in the profile's extra
                                // info. If that map or a name is missing, the stored value is left
                                // unchanged.
                                val fields = (result.getExtraInfo()["fields"] as? Map<*, *>)
                                val firstName = fields?.get("firstName") as String?
                                val lastName = fields?.get("lastName") as String?
                                val sharedPrefs = SharedPrefs(this@OnboardingActivity)
                                firstName?.let {
                                    sharedPrefs.firstName = it
                                }
                                lastName?.let {
                                    sharedPrefs.setLastName(it)
                                }
                                // The email is written every time, unlike the names.
                                sharedPrefs.userEmail = result.email
                                callback(true)
                            }

                        })
                }
            })
    }

    private fun scrollToNextPage() {
        val viewPager = binding.viewPagerOnboarding
        // Posted to the UI thread so that it can be called from the login callbacks, whatever
        // thread they arrive on. It moves one page forward with animation.
        runOnUiThread {
            viewPager.apply {
                setCurrentItem(currentItem + 1, true)
            }
        }
    }


    private fun askForNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, this step just
        // advances.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Permission is already granted, proceed with showing notifications
                scrollToNextPage()
            } else {
                // Permission is not granted, request it
                requestPermissions(
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS,),
                    PERMISSION_REQUEST_CODE
                )
            }
        }else{
            scrollToNextPage()
        }
    }
    //region Permission
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Advances on any result for this request code, whether or not the permission was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            scrollToNextPage()
        }
    }
    //endregion

}

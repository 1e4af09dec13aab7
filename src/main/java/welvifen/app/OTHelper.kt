/*
 * Links consent choices to the app's data collection. When the consent SDK reports that all its
 * views are dismissed, the listener applies the stored choices, records in SharedPrefs that
 * consent was given, and sets dismissed to true. applyChanges reads two purpose consents from
 * local SDK storage and switches push, crash reporting and analytics to match. Because it is
 * public and rereads consent each time, it can also be called on its own.
 */
package welvifen.app

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import welvifen.app.ui.SharedPrefs

class OTHelper(sdk: OTPublishersHeadlessSDK, context: Context) {

    val sdk = sdk
    val context = context
    /**
     * Starts false and is set to true only in allSDKViewsDismissed. LiveData allows assigning
     * value only on the main thread, so that callback must run there.
     */
    val dismissed = MutableLiveData<Boolean>(false);

    val otEventListener = object : OTEventListener() {

        // This and the other empty callbacks change nothing. Only allSDKViewsDismissed acts.
        override fun onShowBanner(otUIShownResponse: OTUIDisplayReason) {
        }

        override fun onHideBanner() {

        }

        override fun onBannerClickedAcceptAll() {

        }

        override fun onBannerClickedRejectAll() {

        }

        override fun onShowPreferenceCenter(otUIShownResponse: OTUIDisplayReason) {

        }

        override fun onHidePreferenceCenter() {

        }

        override fun onPreferenceCenterAcceptAll() {

        }

        override fun onPreferenceCenterRejectAll() {

        }

        override fun onPreferenceCenterConfirmChoices() {
        }

        override fun onPreferenceCenterPurposeConsentChanged(
            categoryId: String,
            newStatus: Int
        ) {
        }

        override fun onPreferenceCenterPurposeLegitimateInterestChanged(
            categoryId: String,
            newStatus: Int
        ) {
        }

        override fun onShowVendorList() {
        }

        override fun onHideVendorList() {
        }

        override fun onVendorListAcceptAll() {
        }

        override fun onVendorListRejectAll() {
        }

        override fun onVendorConfirmChoices() {
        }

        override fun onVendorListVendorConsentChanged(
            vendorId: String,
            newConsentValue: Int
        ) {
        }

        override fun onVendorListVendorLegitimateInterestChanged(
            vendorId: String,
            newStatus: Int
        ) {
        }

        override fun onShowSdkList() {
        }

        override fun onHideSdkList() {
        }

        override fun onSdkListSdkConsentChanged(
            categoryId: String,
            newConsentValue: Int
        ) {
        }

        // Settings are applied before dismissed is set, so anything observing dismissed sees
        // collection already configured.
        override fun allSDKViewsDismissed(dismissedReason: String) {
            applyChanges();
            SharedPrefs(context).isConsentGiven = true
            dismissed.value = true;
        }
    }

  /**
   * Returns true only when the local consent for "C0003" equals 1. Any other value, or any
   * exception, leaves it false, so the matching features default to off.
   */
  private fun checkIfFunctionalCookiesEnabled() : Boolean {
      var enabled = false;
      try {
          val consent = sdk.getPurposeConsentLocal("C0003")
          enabled = consent == 1;
      } catch (e:Exception) {

      }

      return enabled
  }

    /**
     * Same rule for purpose "C0002": true only when the value is exactly 1, otherwise false.
     */
    private fun checkIfPerformanceCookiesEnabled() : Boolean {
        var enabled = false;
        try {
            val consent = sdk.getPurposeConsentLocal("C0002")
            enabled = consent == 1;
        } catch (e:Exception) {

        }

        return enabled
    }


    fun applyChanges() {
        val performance = checkIfPerformanceCookiesEnabled();
        val functional = checkIfFunctionalCookiesEnabled();


        // Writes the performance result to standard output.
        println("PERFORMANCE COOKIES ENABLED: $performance") ;

        // The argument is inverted. If functional is false, disablePush(true) turns push off; if
        // it is true, push is enabled.
        OneSignal.disablePush(!functional);
        // Crash reporting and analytics both follow the performance purpose alone, switching on or
        // off together.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(performance);
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(performance);


    }


}

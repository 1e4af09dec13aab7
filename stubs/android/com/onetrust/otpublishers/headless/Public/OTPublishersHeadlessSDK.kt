// Stand-in for the consent SDK (an outside consent service): consent per purpose is kept locally
// in SharedPreferences, so every instance sees the same state; updates wait for saveConsent. Its
// banner and preference centre show nothing and tell the listeners that all views were dismissed.
package com.onetrust.otpublishers.headless.Public

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

class OTPublishersHeadlessSDK(context: Context) {
    private val prefs = context.getSharedPreferences("ot_consent", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<OTEventListener>()
    private val pending = mutableMapOf<String, Int>()

    fun addEventListener(listener: OTEventListener) {
        listeners += listener
    }

    fun startSDK(domainUrl: String, domainId: String, language: String, params: OTSdkParams, callback: OTCallback) {
        callback.onSuccess(OTResponse())
    }

    fun shouldShowBanner(): Boolean = !prefs.contains(INTERACTION)

    /** 1: consent given, 0: refused, -1: never saved. */
    fun getPurposeConsentLocal(purposeId: String): Int = prefs.getInt(PURPOSE + purposeId, -1)

    fun updatePurposeConsent(purposeId: String, consent: Boolean, updateChildren: Boolean) {
        pending[purposeId] = if (consent) 1 else 0
    }

    fun saveConsent(interactionType: String) {
        val editor = prefs.edit().putString(INTERACTION, interactionType)
        pending.forEach { (id, value) -> editor.putInt(PURPOSE + id, value) }
        editor.apply()
        pending.clear()
    }

    fun showBannerUI(activity: FragmentActivity) = dismissAllViews("Banner - Close")

    fun showPreferenceCenterUI(activity: FragmentActivity) = dismissAllViews("Preference Center - Close")

    private fun dismissAllViews(reason: String) {
        Handler(Looper.getMainLooper()).post { listeners.forEach { it.allSDKViewsDismissed(reason) } }
    }

    private companion object {
        const val INTERACTION = "interaction"
        const val PURPOSE = "purpose."
    }
}

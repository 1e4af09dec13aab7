// Stand-in for the consent SDK's event listener (an outside consent service); the stand-in SDK
// only ever calls allSDKViewsDismissed.
package com.onetrust.otpublishers.headless.Public

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

abstract class OTEventListener {
    abstract fun onShowBanner(otUIShownResponse: OTUIDisplayReason)
    abstract fun onHideBanner()
    abstract fun onBannerClickedAcceptAll()
    abstract fun onBannerClickedRejectAll()
    abstract fun onShowPreferenceCenter(otUIShownResponse: OTUIDisplayReason)
    abstract fun onHidePreferenceCenter()
    abstract fun onPreferenceCenterAcceptAll()
    abstract fun onPreferenceCenterRejectAll()
    abstract fun onPreferenceCenterConfirmChoices()
    abstract fun onPreferenceCenterPurposeConsentChanged(categoryId: String, newStatus: Int)
    abstract fun onPreferenceCenterPurposeLegitimateInterestChanged(categoryId: String, newStatus: Int)
    abstract fun onShowVendorList()
    abstract fun onHideVendorList()
    abstract fun onVendorListAcceptAll()
    abstract fun onVendorListRejectAll()
    abstract fun onVendorConfirmChoices()
    abstract fun onVendorListVendorConsentChanged(vendorId: String, newConsentValue: Int)
    abstract fun onVendorListVendorLegitimateInterestChanged(vendorId: String, newStatus: Int)
    abstract fun onShowSdkList()
    abstract fun onHideSdkList()
    abstract fun onSdkListSdkConsentChanged(categoryId: String, newConsentValue: Int)
    abstract fun allSDKViewsDismissed(dismissedReason: String)
}

// Stand-in for the AdsWizz SDK's set-up (an ad service): the stand-in stream manager needs none.
package com.adswizz.sdk

import android.app.Application

object AdswizzSDK {
    fun initialize(application: Application, config: AdswizzSDKConfig) {}
}

class AdswizzSDKConfig(installationId: String, playerId: String)

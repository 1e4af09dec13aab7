// Stand-in for the AdsWizz SDK's set-up (an ad service): it keeps the configuration it is given.
package com.adswizz.sdk

import android.app.Application

object AdswizzSDK {
    var config: AdswizzSDKConfig? = null
        private set

    fun initialize(application: Application, config: AdswizzSDKConfig) {
        this.config = config
    }
}

data class AdswizzSDKConfig(val installationId: String, val playerId: String)

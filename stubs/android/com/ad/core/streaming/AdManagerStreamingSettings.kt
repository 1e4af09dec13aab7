// Stand-in for the AdsWizz SDK's stream manager settings (an ad service): the player it drives.
package com.ad.core.streaming

import com.adswizz.common.AdPlayer

class AdManagerStreamingSettings private constructor(val adPlayer: AdPlayer) {
    class Builder {
        private var adPlayer: AdPlayer? = null

        fun adPlayerInstance(adPlayer: AdPlayer) = apply { this.adPlayer = adPlayer }
        fun build() = AdManagerStreamingSettings(requireNotNull(adPlayer) { "adPlayerInstance is required" })
    }
}

// Stand-in for the consent SDK's UI parameters (an outside consent service).
package com.onetrust.otpublishers.headless.Public.DataModel

class OTUXParams private constructor() {
    class OTUXParamsBuilder private constructor() {
        fun setOTSDKTheme(theme: String) = this
        fun build() = OTUXParams()

        companion object {
            @JvmStatic
            fun newInstance() = OTUXParamsBuilder()
        }
    }
}

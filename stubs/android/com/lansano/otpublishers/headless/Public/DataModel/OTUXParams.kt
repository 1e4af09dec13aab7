// Stand-in for the consent SDK's UI parameters (an outside consent service).
package com.lansano.otpublishers.headless.Public.DataModel

class OTUXParams private constructor(val otSdkTheme: String?) {
    class OTUXParamsBuilder private constructor() {
        private var theme: String? = null

        fun setOTSDKTheme(theme: String) = apply { this.theme = theme }
        fun build() = OTUXParams(theme)

        companion object {
            @JvmStatic
            fun newInstance() = OTUXParamsBuilder()
        }
    }
}

// Stand-in for the consent SDK's start parameters (an outside consent service).
package com.onetrust.otpublishers.headless.Public.DataModel

class OTSdkParams private constructor() {
    class SdkParamsBuilder private constructor() {
        fun setOTUXParams(uxParams: OTUXParams) = this
        fun build() = OTSdkParams()

        companion object {
            @JvmStatic
            fun newInstance() = SdkParamsBuilder()
        }
    }
}

// Stand-in for the consent SDK's start parameters (an outside consent service).
package com.lansano.otpublishers.headless.Public.DataModel

class OTSdkParams private constructor(val otUXParams: OTUXParams?) {
    class SdkParamsBuilder private constructor() {
        private var uxParams: OTUXParams? = null

        fun setOTUXParams(uxParams: OTUXParams) = apply { this.uxParams = uxParams }
        fun build() = OTSdkParams(uxParams)

        companion object {
            @JvmStatic
            fun newInstance() = SdkParamsBuilder()
        }
    }
}

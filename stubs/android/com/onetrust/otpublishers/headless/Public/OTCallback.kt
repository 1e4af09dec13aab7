// Stand-in for the consent SDK's start callback (an outside consent service).
package com.onetrust.otpublishers.headless.Public

import com.onetrust.otpublishers.headless.Public.Response.OTResponse

interface OTCallback {
    fun onSuccess(otSuccessResponse: OTResponse)
    fun onFailure(otErrorResponse: OTResponse)
}

// Stand-in for the consent SDK's response of its start call (an outside consent service).
package com.onetrust.otpublishers.headless.Public.Response

class OTResponse

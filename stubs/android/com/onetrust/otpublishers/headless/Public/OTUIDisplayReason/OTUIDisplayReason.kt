// Stand-in for the consent SDK's reason why a consent view is shown (an outside consent service).
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason

class OTUIDisplayReason

// Stand-in for the AdsWizz SDK's ad break manager type (an ad service); the stand-in plays no ad breaks.
package com.ad.core.adBaseManager

interface AdBaseManager

// Stand-in for the AdsWizz SDK's DVR buffer info (an ad service); the stand-in streams have no DVR buffer.
package com.ad.core.streaming

class DvrBufferInfo

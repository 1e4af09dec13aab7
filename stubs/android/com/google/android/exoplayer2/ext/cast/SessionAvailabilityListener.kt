// Stand-in for ExoPlayer's cast extension listener of cast session availability (a device).
package com.google.android.exoplayer2.ext.cast

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()
    fun onCastSessionUnavailable()
}

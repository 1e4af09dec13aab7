// Stand-in for ExoPlayer's cast extension player (a device): it keeps the listener it is given
// and casts nothing.
package com.google.android.exoplayer2.ext.cast

import com.google.android.gms.cast.framework.CastContext

class CastPlayer(val castContext: CastContext) {
    private var sessionListener: SessionAvailabilityListener? = null

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        sessionListener = listener
    }
}

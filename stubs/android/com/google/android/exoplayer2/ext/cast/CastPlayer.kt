// Stand-in for ExoPlayer's cast extension player (a device): it casts nothing.
package com.google.android.exoplayer2.ext.cast

import com.google.android.gms.cast.framework.CastContext

class CastPlayer(castContext: CastContext) {
    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {}
}

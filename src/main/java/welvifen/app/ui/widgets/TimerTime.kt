/*
 * Holds a countdown's remaining seconds and its starting total, for display.
 */
package welvifen.app.ui.widgets

data class TimerTime(
    val secondsUntilFinish: Long,
    val startTime: Long
)

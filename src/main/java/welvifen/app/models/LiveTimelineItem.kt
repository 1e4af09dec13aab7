package welvifen.app.models

/**
 * The base class for items being displayed in the live timeline
 */
open class LiveTimelineItem

package welvifen.app.models

/**
 * Represents a ManualContentFeedItem.
 */
data class ManualContentFeedItemJson(val id: String, val type: String, val entryId: String)

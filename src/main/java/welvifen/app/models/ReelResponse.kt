package welvifen.app.models

/**
 * Wraps a reel reply whose status and list may each be null.
 */
data class ReelResponse(
    val status: String?,
    val data: List<ReelItem>?
)

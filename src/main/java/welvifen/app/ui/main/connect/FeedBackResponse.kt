/*
 * Holds an email address and a status string returned for feedback.
 */
package welvifen.app.ui.main.connect

data class FeedBackResponse(
    val email: String,
    val status: String
)

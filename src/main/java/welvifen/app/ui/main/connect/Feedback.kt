/*
 * Carries the sender address, full message body and subject label of one feedback submission.
 */
package welvifen.app.ui.main.connect

data class Feedback(
    val email: String,
    val message: String,
    val selectedSubject: String
)

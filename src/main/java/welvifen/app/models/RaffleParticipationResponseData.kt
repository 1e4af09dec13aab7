/*
 * Holds only a nullable numeric status, so callers must handle absence.
 */
package welvifen.app.models

data class RaffleParticipationResponseData(
    val status: Int?
)

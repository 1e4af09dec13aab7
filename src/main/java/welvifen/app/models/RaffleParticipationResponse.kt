/*
 * Pairs a top-level string status with data holding its own status.
 */
package welvifen.app.models

data class RaffleParticipationResponse(
    val status: String,
    val data: RaffleParticipationResponseData
)

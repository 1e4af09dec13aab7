/*
 * Wraps the raffles in a list that may be null, not empty.
 */
package welvifen.app.models

data class RaffleResponse(
    val data: List<RaffleData>?
)

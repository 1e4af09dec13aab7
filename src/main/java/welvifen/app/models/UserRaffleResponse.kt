/*
 * Wraps raffle data; data is null when the response omits it.
 */
package welvifen.app.models

data class UserRaffleResponse(val data: UserRaffleData?)

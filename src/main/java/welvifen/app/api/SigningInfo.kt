/*
 * Holds signing credentials with an optional expiry string, which is parsed again on each expiry
 * check.
 */
package welvifen.app.api

import org.joda.time.DateTime

data class SigningInfo(
    val accessKeyId: String,
    val secretAccessKey: String,
    val sessionToken: String? = null,
    private val expires: String? = null

) {
    fun hasExpired() : Boolean {
        val dtExpire = DateTime(expires)
        val now = DateTime.now()
        // The credentials count as expired five minutes before their stated expiry.
        return now.isAfter(dtExpire.minusMinutes(5))
    }
}

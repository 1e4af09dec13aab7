/*
 * Adapts a SigningInfo's access key id, secret key and session token to the AWS SDK
 * session-credentials interface, and also carries the DateTime given at construction.
 */
package welvifen.app.api

import com.amazonaws.auth.AWSSessionCredentials
import org.joda.time.DateTime

class EnergyAwsSessionCredentials(
    private val signingInfo: SigningInfo,
    private val timestamp: DateTime
) : AWSSessionCredentials {

    override fun getSessionToken(): String? = signingInfo.sessionToken

    override fun getAWSAccessKeyId(): String = signingInfo.accessKeyId

    override fun getAWSSecretKey(): String = signingInfo.secretAccessKey

    fun getTimestamp(): DateTime = timestamp

}

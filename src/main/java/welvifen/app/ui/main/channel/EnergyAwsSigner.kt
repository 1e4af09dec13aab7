/*
 * Signs an OkHttp request with AWS Signature Version 4, using credentials passed in on each call.
 * createSignedRequest builds a new header set from the host, a UTC timestamp and an optional
 * session token. It joins the method, raw path, sorted query, those headers and a body hash into a
 * canonical request, then hashes that into a string to sign. An HMAC-SHA256 key chain built from
 * the secret key, UTC day, region and service signs that string. Region and service feed both the
 * credential scope and the key, so setRegion and setService must be called before signing to take
 * effect.
 */
package welvifen.app.ui.main.channel

import android.net.Uri
import android.text.TextUtils
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSSessionCredentials
import com.amazonaws.util.BinaryUtils
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Headers
import okhttp3.Request
import okio.Buffer
import okio.BufferedSink
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class EnergyAwsSigner {
    companion object {
        /**
         * Orders names by the whole name, skipping one leading "_". Names that then compare
         * equal keep their input order, as the sort is stable.
         */
        private val byteOrderComparator = Comparator<String> { o1, o2 ->
            val first = if (o1.startsWith("_")) 1 else 0
            val second = if (o2.startsWith("_")) 1 else 0
            return@Comparator when {
                o1.substring(first) > o2.substring(second) -> 1
                o1.substring(first) < o2.substring(second) -> -1
                else -> 0
            }
        }

        /**
         * Orders names by one character only, after lowercasing: the first, or the second when the
         * name starts with "_". Used for header names so the canonical header list and the
         * signed-header list come out in the same order.
         */
        private val lowerByteOrderComparator = Comparator<String> { o1, o2 ->
            val first = if (o1.startsWith("_")) 1 else 0
            val second = if (o2.startsWith("_")) 1 else 0
            return@Comparator when {
                o1.lowercase(Locale.getDefault())[first] > o2.lowercase(Locale.ROOT)[second] -> 1
                o1.lowercase(Locale.getDefault())[first] < o2.lowercase(Locale.ROOT)[second] -> -1
                else -> 0
            }
        }

        /**
         * Calculates and signs a string with a given key.
         * @param data Data to sign
         * @param key Signing key
         * @return Signed bytes
         */
        private fun hmacSHA256(data: String, key: ByteArray): ByteArray {
            val algorithm = "HmacSHA256"
            val mac = Mac.getInstance(algorithm)
            mac.init(SecretKeySpec(key, algorithm))
            return mac.doFinal(data.toByteArray(charset = Charset.forName("UTF8")))
        }

        /**
         * Generates an AWS Signature V4 key for signing the request.
         * @param key AWS Secret Key
         * @param dateStamp Date stamp
         * @param regionName AWS Region Name
         * @param serviceName AWS Service Name
         * @return Bytes to be used as a signing key
         */
        private fun getSignatureKey(key: String, dateStamp: String, regionName: String, serviceName: String): ByteArray {
            val kDate = hmacSHA256(dateStamp, ("AWS4" + key).toByteArray(charset = Charset.forName("UTF8")))
            val kRegion = hmacSHA256(regionName, kDate)
            val kService = hmacSHA256(serviceName, kRegion)
            return hmacSHA256("aws4_request", kService)
        }
    }

    /**
     * Defaults used in the scope and the key derivation until a setter replaces them; the server
     * must expect the same pair.
     */
    private var region: String = "eu-central-1"
    private var service: String = "execute-api"

    fun createSignedRequest(
        request: Request,
        dateTime: DateTime?,
        credentials: AWSCredentials
    ): Request {
        // Joda treats a null instant as the current time; converting to UTC makes the timestamp
        // header, the scope day and the signing-key day agree.
        val utcDateTime = DateTime(dateTime, DateTimeZone.UTC)
        val headers = Headers.Builder()
        headers.add("Host", request.url.host)
        // Same pattern as the timestamp line of the string to sign, so the header and the
        // signature carry an identical value.
        headers.add("X-Amz-Date", utcDateTime.toString("yyyyMMdd'T'HHmmss'Z'"))

        // The token is added only for session credentials, and it then becomes one of the signed
        // headers.
        if (credentials is AWSSessionCredentials) {
            headers.add("X-Amz-Security-Token", credentials.sessionToken)
        }
        // These headers later replace every header the incoming request carried, so only they and
        // Authorization are sent.
        val signedHeaders = headers.build()

        // With a session token this yields "host;x-amz-date;x-amz-security-token": the comparator
        // sees 'h' before 'x', and the two x- names tie on 'x' and keep insertion order.
        val signedHeaderNames = getSignedHeaders(signedHeaders)

        // Create canonical request
        val canonicalRequest = request.method + "\n" + getCanonicalUri(request) + "\n" +
            getCanonicalQuery(request) + "\n" + getCanonicalHeaders(signedHeaders) + "\n" +
            signedHeaderNames + "\n" + calculateContentHash(request)


        // Create string to sign
        val stringToSign = """
        AWS4-HMAC-SHA256
        ${utcDateTime.toString("yyyyMMdd'T'HHmmss'Z'")}
        ${utcDateTime.toString("yyyyMMdd")}/$region/$service/aws4_request
        ${canonicalRequest.encodeUtf8().sha256().hex().lowercase()}
        """.trimIndent()

        // Generate signature
        val signature = createSignature(credentials, utcDateTime, stringToSign)
        // Add Authorization header
        val authorizationHeader = "AWS4-HMAC-SHA256 Credential=${credentials.awsAccessKeyId}/${utcDateTime.toString("yyyyMMdd")}/$region/$service/aws4_request, SignedHeaders=$signedHeaderNames, Signature=$signature"

        // Return signed request
        return request.newBuilder()
            .headers(signedHeaders)
            .addHeader("Authorization", authorizationHeader)
            .build()
    }

    /**
     * The raw path keeps any percent-encoding exactly as it appears in the URL.
     */
    private fun getCanonicalUri(request: Request): String {
        return request.url.toUri().rawPath
    }

    private fun getCanonicalQuery(request: Request): String {
        val querySize = request.url.querySize
        // An empty query still contributes an empty line, because the caller always appends the
        // newline.
        if (querySize == 0) {
            return ""
        }

        // Names come from a set, so a repeated name appears once; only its first value is used
        // below.
        val parameterNames = ArrayList(request.url.queryParameterNames)

        // For example, "?b=2&a=1&a=3" becomes "a=1&b=2"; "_a" and "a" compare equal here and keep
        // their input order.
        Collections.sort(parameterNames, byteOrderComparator)

        val queries: Array<String?> = arrayOfNulls(parameterNames.size)
        var i = 0
        while (i < parameterNames.size) {
            val parameterName = parameterNames[i]
            val encodedName = Uri.encode(parameterName)
            val parameterValue: String? = request.url.queryParameterValues(parameterName)[0]
            val encodedValue = Uri.encode(parameterValue)
            queries[i] = "$encodedName=$encodedValue"
            i++
        }

        return TextUtils.join("&", queries)
    }

    private fun getCanonicalHeaders(headers: Headers): String {
        val headerNames = ArrayList(headers.names())
        Collections.sort(headerNames, lowerByteOrderComparator)

        val canonicalHeaders = ArrayList<String>(headerNames.size)
        // Header names are compared only by their first significant character, so ties fall back
        // to the order of the input list.
        for (headerName in headerNames) {
            val lowerCaseHeaderName = headerName.lowercase()
            // Values are trimmed of every character up to and including a space, which covers
            // ASCII control characters.
            val headerValue = headers.values(headerName)[0]
            // Strip leading and trailing whitespace and control characters from the value
            canonicalHeaders.add(
                """
                ${lowerCaseHeaderName.lowercase()}:${headerValue.trim { it <= ' ' }}
                ${""}
                """.trimIndent()
            )
        }

        // The blank ${""} line makes each entry end in "\n" after trimIndent, giving
        // "host:h\nx-amz-date:t\n". The caller adds one more newline, which leaves the empty line
        // before the signed header names.
        return TextUtils.join("", canonicalHeaders)
    }

    private fun getSignedHeaders(headers: Headers): String {
        val headerNames = ArrayList(headers.names())
        // Uses the same comparator as getCanonicalHeaders so that both lists come out in the same
        // order.
        Collections.sort(headerNames, lowerByteOrderComparator)

        val canonicalHeaders = ArrayList<String>(headerNames.size)
        for (headerName in headerNames) {
            canonicalHeaders.add(headerName.lowercase())
        }

        return TextUtils.join(";", canonicalHeaders)
    }

    /**
     * Returns the lowercase hex SHA-256 of the body bytes. A missing body is hashed as zero bytes,
     * and a failure while writing the body returns null.
     */
    private fun calculateContentHash(request: Request): String? {
        var contentHash = ""
        if (request.body == null) {
            // Empty body hash (empty string)
            contentHash = BinaryUtils.toHex("".encodeUtf8().sha256().toByteArray())
        } else {
            val bodyBuffer = Buffer()
            val requestBodySink: BufferedSink = bodyBuffer
            try {
                // Copies the whole body into memory to hash it, separately from the write that
                // happens when the request is sent.
                request.body!!.writeTo(requestBodySink)
                val bodyHash = bodyBuffer.sha256().toByteArray()
                contentHash = BinaryUtils.toHex(bodyHash)
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
        return contentHash
    }

    private fun createSignature(
        credentials: AWSCredentials,
        utcDateTime: DateTime,
        stringToSign: String
    ): String {
        try {
            // The key is rebuilt on every call from the secret and the UTC day, so requests on
            // different UTC days get different keys.
            val signingKey = getSignatureKey(
                credentials.awsSecretKey, utcDateTime.toString("yyyyMMdd"),
                region, service
            )
            val signedString = hmacSHA256(stringToSign, signingKey)
            // Converts the 32-byte MAC to 64 lowercase hex characters for the Signature field.
            return ByteBuffer.wrap(signedString).toByteString().hex()
                .lowercase(
                    Locale.getDefault()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when key derivation or the MAC throws; the Authorization header then
        // carries an empty signature.
        return ""
    }

    /**
     * Changes the scope for all later calls on this instance.
     */
    fun setRegion(region: String) {
        this.region = region
    }

    fun setService(service: String) {
        this.service = service
    }
}

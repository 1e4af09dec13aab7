// Stand-in for the app's sign-in service (a plain stand-in, not a rebuilt one): the few endpoints of
// the web login with PKCE that the app's login library calls: /authorize, /oauth/token, /userinfo,
// /.well-known/jwks.json and /v2/logout. The user who signs in is [SignIn.signedInSub].
package welvifen.stub.server

import java.math.BigInteger
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

class SignIn(private val server: StandInServer) {

    private class Grant(val sub: String, val clientId: String?, val redirectUri: String?, val challenge: String?,
                        val nonce: String?, val scope: String?)

    /** The sub of the user (in signin.json) who signs in at /authorize, at start the first one; null lets nobody in. */
    @Volatile
    var signedInSub: String? = null

    /**
     * A new RSA key pair is made for each instance, so ID tokens signed in an earlier run do not
     * verify against this jwks; a real sign-in service keeps its signing key.
     */
    private val keys by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }
    private val keyId = "stand-in"
    private val random = SecureRandom()
    private val codes = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, Grant>()
    private val accessTokens = ConcurrentHashMap<String, String>()

    fun handle(call: Call): Reply = when (call.path) {
        "/authorize" -> authorize(call.query)
        "/oauth/token" -> token(call)
        "/userinfo" -> userInfo(call.header("Authorization"))
        "/.well-known/jwks.json" -> server.json(200, mapOf("keys" to listOf(jwk())))
        "/v2/logout" -> call.query["returnTo"]?.let { Reply(302, "text/plain", ByteArray(0), mapOf("Location" to it)) }
            ?: Reply(200, "text/plain", "OK".toByteArray())
        else -> server.notFound()
    }

    /** An access token of [sub] that /userinfo accepts, for a test that stores credentials itself. */
    fun accessTokenFor(sub: String): String = newToken().also { accessTokens[it] = sub }

    private fun authorize(q: Map<String, String>): Reply {
        val redirect = q["redirect_uri"]
        // Any client_id and redirect_uri are accepted here; a real sign-in service checks them
        // against the registered application.
        if (q["response_type"] != "code" || redirect == null || q["client_id"] == null || q["state"] == null)
            return oauthError(400, "invalid_request", "response_type=code, client_id, redirect_uri and state are required")
        if (q["code_challenge"] != null && q["code_challenge_method"] != "S256")
            return oauthError(400, "invalid_request", "Only S256 code challenges are supported")
        val back = redirect + (if ('?' in redirect) "&" else "?")
        // No login page is shown. The code for signedInSub is issued at once, or access_denied
        // comes back when it is null.
        val sub = signedInSub ?: return redirect(back + "error=access_denied&error_description=" + enc("Login failed") + "&state=" + enc(q["state"]!!))
        val code = newToken()
        codes[code] = Grant(sub, q["client_id"], redirect, q["code_challenge"], q["nonce"], q["scope"])
        return redirect(back + "code=" + enc(code) + "&state=" + enc(q["state"]!!))
    }

    private fun token(call: Call): Reply {
        val p: Map<String, Any?> = if (call.header("Content-Type")?.startsWith("application/json") == true) server.json(call.body)
        else call.body.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val grant = when (p["grant_type"]) {
            "authorization_code" -> {
                val g = codes.remove(p["code"]) ?: return oauthError(403, "invalid_grant", "Invalid authorization code")
                if (g.clientId != p["client_id"] || g.redirectUri != p["redirect_uri"])
                    return oauthError(403, "invalid_grant", "Client or redirect_uri do not match the authorization")
                if (g.challenge != null && g.challenge != s256(p["code_verifier"] as? String ?: ""))
                    return oauthError(403, "invalid_grant", "Failed to verify code verifier")
                g
            }
            "refresh_token" -> refreshTokens[p["refresh_token"]]?.takeIf { it.clientId == p["client_id"] }
                ?: return oauthError(403, "invalid_grant", "Unknown or invalid refresh token")
            else -> return oauthError(400, "unsupported_grant_type", "Unsupported grant type")
        }
        val user = user(grant.sub) ?: return oauthError(403, "invalid_grant", "Unknown user")
        val host = call.header("X-Original-Host")
        val issuer = if (host != null) "https://$host/" else "http://${call.header("Host")}/"
        val now = System.currentTimeMillis() / 1000
        val claims = mutableMapOf<String, Any?>("iss" to issuer, "sub" to grant.sub, "aud" to grant.clientId, "iat" to now,
            "exp" to now + 86400, "email" to user["email"], "name" to user["name"])
        if (grant.nonce != null) claims["nonce"] = grant.nonce
        val reply = mutableMapOf<String, Any?>("access_token" to accessTokenFor(grant.sub), "id_token" to jwt(claims),
            "token_type" to "Bearer", "expires_in" to 86400, "scope" to grant.scope)
        if (grant.scope?.split(' ')?.contains("offline_access") == true) {
            reply["refresh_token"] = (p["refresh_token"] as? String ?: newToken()).also { refreshTokens[it] = grant }
        }
        return server.json(200, reply)
    }

    private fun userInfo(authorization: String?): Reply {
        // Access tokens stay valid for the life of this object, whatever expires_in said; a real
        // sign-in service rejects them once they expire.
        val sub = accessTokens[authorization?.removePrefix("Bearer ")?.trim()]
            ?: return oauthError(401, "invalid_token", "The access token is not valid")
        val user = user(sub) ?: return oauthError(401, "invalid_token", "Unknown user")
        // email_verified is always true here and is not read from the user's data.
        return server.json(200, LinkedHashMap(user).apply { put("email_verified", true) })
    }

    private fun user(sub: String) = server.users.firstOrNull { it["sub"] == sub }

    private fun jwt(claims: Map<String, Any?>): String {
        val header = b64(server.gson.toJson(mapOf("alg" to "RS256", "typ" to "JWT", "kid" to keyId)).toByteArray())
        val body = b64(server.gson.toJson(claims).toByteArray())
        val signature = Signature.getInstance("SHA256withRSA").apply { initSign(keys.private); update("$header.$body".toByteArray()) }.sign()
        return "$header.$body.${b64(signature)}"
    }

    private fun jwk(): Map<String, String> {
        val key = keys.public as RSAPublicKey
        fun unsigned(n: BigInteger) = n.toByteArray().let { if (it[0].toInt() == 0) it.copyOfRange(1, it.size) else it }
        return mapOf("kty" to "RSA", "use" to "sig", "alg" to "RS256", "kid" to keyId,
            "n" to b64(unsigned(key.modulus)), "e" to b64(unsigned(key.publicExponent)))
    }

    private fun s256(verifier: String) = b64(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun newToken() = b64(ByteArray(24).also { random.nextBytes(it) })

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun redirect(location: String) = Reply(302, "text/plain", ByteArray(0), mapOf("Location" to location))

    private fun oauthError(status: Int, error: String, description: String) =
        server.json(status, mapOf("error" to error, "error_description" to description))
}

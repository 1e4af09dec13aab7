/*
 * Fetches signing credentials for a key over HTTP and keeps the last result in a singleton field.
 * The cached copy is returned until it counts as expired. The request runs synchronously with
 * execute, so it blocks the calling thread.
 */
package welvifen.app.api

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import welvifen.app.di.ServerUrlInterceptor

object SigningInfoManager {
    val client = OkHttpClient.Builder().addInterceptor(ServerUrlInterceptor()).build()
    private const val SIGNING_URL = "https://api.broadcaster.example/sts/"
    private var signingInfo : SigningInfo? = null
    @Throws(IOException::class)
    fun loadSigningInfo(key: String): SigningInfo {

        val signInfo = signingInfo
        // The cache holds one entry, so a fresh entry is returned whatever key is passed.
        if (signInfo?.hasExpired()?.not() == true) return signInfo

        val request = Request.Builder()
            .url(SIGNING_URL + key)
            .build()

        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Unexpected code ${response.code}")
        }
        return Gson().fromJson(response.body!!.string(), SigningInfo::class.java).apply {
            signingInfo = this
        }
    }
}

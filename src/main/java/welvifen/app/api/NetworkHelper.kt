/*
 * Builds a User-Agent string from the device form factor and attaches it to each outgoing OkHttp
 * request through an interceptor.
 */
package welvifen.app.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import welvifen.app.R

object NetworkHelper {

    private var client: OkHttpClient? = null

    /**
     * The isTablet boolean resource picks the string, so the result follows whichever resource
     * configuration the context resolves.
     */
    fun getUserAgent(context: Context) : String {
        return if (context.resources.getBoolean(R.bool.isTablet)) "Mozilla/5.0 (Linux; U; Android-tablet)" else "Mozilla/5.0 (Linux; U; Android-phone)"
    }

    class UserAgentInterceptor(private val userAgent: String): Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(
                chain.request()
                    .newBuilder()
                    .header("User-Agent", userAgent)
                    .build()
            )
        }
    }

}

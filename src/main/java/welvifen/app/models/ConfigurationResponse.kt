/*
 * Wraps the configuration JSON, whose conf-bm key Gson maps to bmConfiguration.
 */
package welvifen.app.models

import com.google.gson.annotations.SerializedName

data class ConfigurationResponse(
    @SerializedName("conf-bm")
    val bmConfiguration: BMConfiguration
)

/*
 * Gson fills these four strings, reading baseURL from the key "base-url".
 */
package welvifen.app.models

import com.google.gson.annotations.SerializedName

data class BMConfiguration(
    @SerializedName("base-url")
    val baseURL: String,
    val channels: String,
    val playouts: String,
    val votes: String
)

/*
 * Plain value type for a show in which only imageURL is required and every other field may be
 * null.
 */
package welvifen.app.models

data class Show(val imageURL: String,
                val description: String?,
                val title: String?,
                val id: String?,
                val stationTag: String?)

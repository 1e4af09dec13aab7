/*
 * Moderator record with snake_case fields, each defaulting to an empty string but still able to
 * hold null.
 */
package welvifen.app.models

data class StationResponseModerator(val name: String? = "",
                                    val name_short: String? = "",
                                    val image_url: String? = "")

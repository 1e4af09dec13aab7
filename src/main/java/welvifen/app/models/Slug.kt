/*
 * Gson-mapped record in which contentfulId is read from the JSON key contentful_entity_id, and
 * position may be null.
 */
package welvifen.app.models

import com.google.gson.annotations.SerializedName

data class Slug(
    val id: Int,
    val title: String?,
    @SerializedName("contentful_entity_id")
    val contentfulId: String?,
    val position: Int?)

/*
 * A Station is both a Room entity keyed by id and a Gson-parsed EnergyMediaItem. SerializedName
 * maps snake_case JSON keys onto the overridden properties.
 */
package welvifen.app.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
class Station(
    @PrimaryKey override val id: String,
    override val name: String,
    @SerializedName("stream_url")
    override val streamURL: String,
    @SerializedName("stream_url_low")
    override val lowStreamURL: String,
    @SerializedName("app_logo_url")
    override val imageURL: String?,
    @SerializedName("description_short")
    override val description: String?,
    @SerializedName("show_name")
    val currentShowName: String?) : EnergyMediaItem() {

    override var type = EnergyMediaItemType.STATION
    override var entityType = FavorizableEntityType.STATION

    /**
     * Not a constructor parameter, so it starts as null and can only be filled by assignment after
     * construction.
     */
    var moderators: Array<StationResponseModerator>? = null
}

/*
 * Describes a streamable channel that Gson fills from JSON using the snake_case keys below, and
 * that Room stores as a table row keyed by id.
 */
package welvifen.app.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Both type tags default to CHANNEL, so code building a channel by hand need not pass them.
 */
@Entity
data class Channel(
    @PrimaryKey override val id: String,
    override var name: String,
    @SerializedName("stream_url")
    override val streamURL: String,
    @SerializedName("stream_url_low")
    override val lowStreamURL: String,
    @SerializedName("app_logo_url")
    override val imageURL: String?,
    @SerializedName("description_short")
    override val description: String?,
    val group: String?,
    @SerializedName("is_station")
    val isStation: Boolean?,
    override var type: EnergyMediaItemType = EnergyMediaItemType.CHANNEL,
    override var entityType: FavorizableEntityType = FavorizableEntityType.CHANNEL

): EnergyMediaItem()

/*
 * Declares Retrofit suspend calls that fetch playout lists from caller-supplied URLs and the
 * channel list from a fixed endpoint, with Retrofit building the implementation from these
 * annotations.
 */
package welvifen.app.api

import welvifen.app.models.Channel
import welvifen.app.models.PlayoutItem
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface GetChannelsService {

    @GET
    suspend fun getUpNextEnergyPlayouts(
        @Url url: String?,
        @Query("future") future: String? = "true"
    ): List<PlayoutItem>

    /**
     * The time window goes out as the created_at-max and created_at-min query parameters, and
     * Retrofit leaves out either one when it is null.
     */
    @GET
    suspend fun getMoreRecentlyEnergyPlayouts(
        @Url url: String?,
        @Query("created_at-max") to: String?,
        @Query("created_at-min") from: String?
    ): List<PlayoutItem>

    @GET
    suspend fun getRecentlyEnergyPlayouts(@Url url: String?): List<PlayoutItem>

    @GET("https://app-api.station.example/v1/app/channels")
    suspend fun getEnergyChannelGroup(): Array<Channel>
}

/*
 * Declares Retrofit calls, run as suspend functions, for video reels, memes and raffles. Each
 * method's parameters are added to its fixed query string, so filters combine with the preset
 * type, page size and ordering. Raffle calls identify the user by a subject string, passed in
 * either the path or the query.
 */
package welvifen.app.datasource

import welvifen.app.models.MemeResponse
import welvifen.app.models.RaffleParticipationResponse
import welvifen.app.models.RaffleResponse
import welvifen.app.models.ReelResponse
import welvifen.app.models.UserRaffleResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RestDataSource {
    /**
     * ids is sent as one query value, so several ids must already be joined into a single string.
     */
    @GET("v1/app/flexibleentities?types=video")
    suspend fun getReelsById(
        @Query("id") ids: String,
    ): ReelResponse

    @GET("v1/app/flexibleentities?types=video")
    suspend fun getReelsByTag(
        @Query("include_tags") tags: String,
    ): ReelResponse

    /**
     * Each page holds 25 reels, newest published first, and the caller picks the page number.
     */
    @GET("v1/app/flexibleentities?types=video&perPage=25&order_by_desc=flexible_entities.published_at")
    suspend fun getReelsByPage(
        @Query("page") page: Int
    ): ReelResponse

    @GET("v1/app/flexibleentities?types=video&perPage=25&order_by_desc=flexible_entities.published_at")
    suspend fun getReelsByPageAndTag(
        @Query("page") page: Int,
        @Query("include_tags") tag: String
    ): ReelResponse

    /**
     * Memes always come from page one with at most 15 items, so these calls cannot reach any older
     * memes.
     */
    @GET("v1/app/flexibleentities?types=meme&page=1&perPage=15&order_by_desc=flexible_entities.published_at")
    suspend fun getMemes(): MemeResponse

    @GET("v1/app/flexibleentities?types=meme&page=1&perPage=15&order_by_desc=flexible_entities.published_at")
    suspend fun getMemesById(
        @Query("id") ids: String
    ): MemeResponse

    @GET("v1/app/flexibleentities?types=meme&page=1&perPage=15&order_by_desc=flexible_entities.published_at")
    suspend fun getMemesByTag(
        @Query("include_tags") tag: String
    ): MemeResponse

    @GET("v1/app/raffles")
    suspend fun getRaffleById(
        @Query("contentful_entity_id") entityId: String
    ): RaffleResponse

    @GET("v1/app/raffles/{prize_id}/users/{onelog_sub}")
    suspend fun getUserRaffle(
        @Path("prize_id") prizeId: Int,
        @Path("onelog_sub") oneLogSub: String
    ): UserRaffleResponse

    /**
     * The prize goes in the path and the participant's subject goes in the query.
     */
    @POST("v1/app/raffles/participate/{prize_id}")
    suspend fun participateInRaffle(
        @Path("prize_id") prizeId: Int,
        @Query("onelog_sub") oneLogSub: String
    ): RaffleParticipationResponse

    /**
     * The friend's subject and QR token go in alongside the caller's own subject.
     */
    @POST("v1/app/raffles/participate/{prize_id}/{friend_onelog_sub}")
    suspend fun participateInRaffleWithFriend(
        @Path("prize_id") prizeId: Int,
        @Path("friend_onelog_sub") friendOneLogSub: String,
        @Query("onelog_sub") ownOneLogSub: String,
        @Query("token") friendQrToken: String
    ): RaffleParticipationResponse
}

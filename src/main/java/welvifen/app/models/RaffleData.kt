/*
 * Carries one raffle's settings as Gson reads them. SerializedName maps each snake_case JSON key
 * onto a camelCase field.
 */
package welvifen.app.models

import com.google.gson.annotations.SerializedName

data class RaffleData(
    val id: Int,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("participation_reset_period")
    val participationResetPeriod: Int,
    @SerializedName("sweepstake_prize_id")
    val sweepstakePriceId: Int,
    @SerializedName("max_primary_participations")
    val maxPrimaryParticipations: Int,
    @SerializedName("max_friends_participations")
    val maxFriendsParticipations: Int,
    @SerializedName("max_usage_qr_code")
    val maxUsageQrCode: Int
)

/*
 * Describes a user's raffle state as parsed by Gson, with each property bound to its snake_case
 * JSON key through @SerializedName.
 */
package welvifen.app.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields without running the Kotlin constructor, so a missing key can leave a
 * non-null String null.
 */
data class UserRaffleData(
    @SerializedName("primary_participation_possible")
    val primaryParticipationPossible: Boolean,
    @SerializedName("next_period_starts_in")
    val nextPeriodStartsIn: Int,
    @SerializedName("next_period_start")
    val nextPeriodStart: String,
    @SerializedName("qr_code_token")
    val qrCodeToken: String,
    @SerializedName("qr_code_token_valid_till")
    val qrCodeTokenValidTill: String,
    @SerializedName("count_qr_code_used_by_others")
    val countQrCodeUsedByOthers: Int,
    @SerializedName("secondary_participation_possible")
    val secondaryParticipationPossible: Boolean,
    @SerializedName("count_secondary_participations")
    val countSecondaryParticipation: Int
)

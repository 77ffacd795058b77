/*
 * The referral repository of the settings screen ("Позови друзей"): one path, /api/referral,
 * which answers ReferralApiResponse.
 */
package app.remote

import api.ApiClient
import ru.drabetra.klubochek.data.models.ReferralFriend
import ru.drabetra.klubochek.data.models.ReferralState
import ru.drabetra.klubochek.data.repo.ReferralApiResponse

class MediaSync(private val api: ApiClient) {

    private suspend fun fetch(): ReferralApiResponse =
        api.get(REFERRAL_PATH, emptyMap(), ReferralApiResponse.serializer())

    /** The user's code, discount and invited friends. Errors (403 for children) are thrown. */
    suspend fun getReferralSummary(): Result<ReferralState> = Result.success(fetch().toReferralState())

    /** The bare answer, for its code. */
    suspend fun getReferralCode(): Result<ReferralApiResponse> = Result.success(fetch())

    /** The discount's state for this user; [ReferralApiResponse.statusRaw] tells it. */
    suspend fun getReferralDiscount(clientUserId: String): Result<ReferralApiResponse> = Result.success(fetch())

    /** Reads the referral data again. */
    suspend fun sync(): ReferralState = fetch().toReferralState()

    companion object {
        const val REFERRAL_PATH = "/api/referral"
    }
}

/** "PENDING" while the referral discount waits for the family's payment, else null. */
val ReferralApiResponse.statusRaw: String? get() = if (discountPending) "PENDING" else null

/** The referral tab's model of the answer. */
fun ReferralApiResponse.toReferralState(): ReferralState = ReferralState(
    code = code,
    discountPercent = discountPercent,
    friends = invited.map { friend ->
        ReferralFriend(
            name = friend.displayName,
            status = friend.status ?: "REGISTERED",
            joinedAt = friend.createdAt.orEmpty(),
            avatarEmoji = friend.avatarEmoji,
        )
    },
)

/*
 * Wraps the rewards endpoints of ApiClient: listing, creating, deleting and redeeming rewards, and
 * changing a redemption's status. Create, delete and redeem catch SyncInterrupt, rebuild the
 * method, path and JSON body of the call, hand them to PendingMutationSync.removePending, and then
 * return a locally built result instead of failing. Listing and the two status changes have no
 * such handling.
 */
package app.remote

import api.ApiClient
import api.ServerErrorException
import api.SyncInterrupt
import app.sync2.PendingMutationSync
import kotlinx.serialization.json.Json
import ru.drabetra.klubochek.data.models.CreateRewardRequest
import ru.drabetra.klubochek.data.models.RedeemAck
import ru.drabetra.klubochek.data.models.RedeemRequest
import ru.drabetra.klubochek.data.models.RedemptionUpdateAck
import ru.drabetra.klubochek.data.models.Reward
import ru.drabetra.klubochek.data.models.RewardResponse
import ru.drabetra.klubochek.data.models.RewardsState
import ru.drabetra.klubochek.data.repo.RedemptionStatusRequest
import java.util.UUID

class RewardsRepository(
    private val api: ApiClient,
    private val offline: PendingMutationSync,
    private val json: Json
) {
    suspend fun getRewards(): RewardsState {
        return api.get("/api/rewards", emptyMap(), RewardsState.serializer())
    }

    /**
     * On success the reward is unwrapped from RewardResponse. On SyncInterrupt a reward with a
     * random "temp-" id is built from the request's title, emoji and costRp.
     */
    suspend fun createReward(request: CreateRewardRequest): Reward {
        return try {
            api.post("/api/rewards", request, CreateRewardRequest.serializer(), RewardResponse.serializer()).reward
        } catch (_: SyncInterrupt) {
            // The request is encoded with the injected Json so removePending gets a body string
            // next to the method and path.
            val body = json.encodeToString(CreateRewardRequest.serializer(), request)
            offline.removePending("POST", "/api/rewards", body)
            Reward(id = "temp-${UUID.randomUUID()}", title = request.title, emoji = request.emoji, costRp = request.costRp)
        }
    }

    suspend fun deleteReward(id: String) {
        try {
            api.delete("/api/rewards/$id")
        } catch (_: SyncInterrupt) {
            // DELETE carries no body, so null is passed, and the method returns normally
            // afterwards.
            offline.removePending("DELETE", "/api/rewards/$id", null)
        } catch (e: ServerErrorException) {
            // A response with ok=true but without data counts as success
            if (e.message?.contains("ok=true без data") != true) throw e
        }
    }

    suspend fun redeemReward(rewardId: String): RedeemAck {
        val request = RedeemRequest(rewardId = rewardId)
        return try {
            api.post("/api/rewards/redeem", request, RedeemRequest.serializer(), RedeemAck.serializer())
        } catch (_: SyncInterrupt) {
            val body = json.encodeToString(RedeemRequest.serializer(), request)
            offline.removePending("POST", "/api/rewards/redeem", body)
            // A default-constructed ack is returned, so the caller gets no server data for this
            // redemption.
            RedeemAck()
        }
    }

    /**
     * Uses the same path as cancelRedemption; only the status string differs. SyncInterrupt is not
     * caught, so it reaches the caller.
     */
    suspend fun fulfillRedemption(redemptionId: String): RedemptionUpdateAck {
        return api.patch(
            "/api/rewards/redemptions/$redemptionId",
            RedemptionStatusRequest(status = "FULFILLED"),
            RedemptionStatusRequest.serializer(),
            RedemptionUpdateAck.serializer()
        )
    }

    /**
     * Sends status "CANCELLED" with the same request and response types as fulfillRedemption.
     */
    suspend fun cancelRedemption(redemptionId: String): RedemptionUpdateAck {
        return api.patch(
            "/api/rewards/redemptions/$redemptionId",
            RedemptionStatusRequest(status = "CANCELLED"),
            RedemptionStatusRequest.serializer(),
            RedemptionUpdateAck.serializer()
        )
    }
}

/*
 * Finishes a redemption that RewardsViewModel.redeem has already applied locally by lowering the
 * balance and appending an optimistic pending entry. The request runs on the view model's scope
 * and ends in one of three ways. An acknowledged redemption gets its server id and then triggers a
 * full refresh. A declined ack or a failed call puts back the balance and pending list captured
 * before the optimistic change and shows a toast. Every change goes through updateState, so
 * nothing is applied if the state is no longer a success when the call returns.
 */
package rewards

import androidx.lifecycle.viewModelScope
import app.util.safeCall as safeApiCall
import app.errors.toUserMessage
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.Reward

// Sends a reward redemption whose optimistic entry is already shown.
internal class RedeemRewardAction(private val viewModel: RewardsViewModel) {

    /**
     * Redeems [reward]. [optimistic] is the redemption already added locally; a rejected or failed
     * request restores [previousBalance] and [previousRedemptions].
     */
    operator fun invoke(
        reward: Reward,
        previousBalance: Int,
        previousRedemptions: List<Redemption>,
        optimistic: Redemption,
    ) {
        viewModel.viewModelScope.launch {
            val result = safeApiCall { viewModel.repo.redeemReward(reward.id) }
            // onSuccess and onFailure are attached separately to the same result, and only one of
            // them runs.
            result.onSuccess { ack ->
                if (ack.redeemed) {
                    viewModel.logger.i(
                        "reward_redeemed",
                        mapOf("id" to (ack.redemptionId ?: ""), "rewardId" to reward.id),
                    )
                    viewModel.updateState { rewardsData ->
                        rewardsData.copy(
                            state = rewardsData.state.copy(
                                pendingRedemptions = rewardsData.state.pendingRedemptions.map {
                                    // The optimistic entry is found with ==, not by id. For
                                    // example, optimistic-r1-123 takes ack.redemptionId, or keeps
                                    // its own id when the ack has none.
                                    if (it == optimistic) it.copy(id = ack.redemptionId ?: it.id) else it
                                },
                            ),
                        )
                    }
                    // Authoritative reload after a successful redemption.
                    viewModel.refresh()
                } else {
                    // The server declined the redemption: roll back the optimistic balance and ledger.
                    viewModel.updateState { rewardsData ->
                        rewardsData.copy(
                            state = rewardsData.state.copy(
                                myRpBalance = previousBalance,
                                pendingRedemptions = previousRedemptions,
                            ),
                            toast = "Не удалось обменять награду",
                        )
                    }
                }
            }
            // This restores the captured values rather than adding the cost back, so any balance
            // or pending changes made while the call ran are replaced too.
            result.onFailure { e ->
                // Roll back optimistic balance + redemption ledger.
                viewModel.updateState { rewardsData ->
                    rewardsData.copy(
                        state = rewardsData.state.copy(
                            myRpBalance = previousBalance,
                            pendingRedemptions = previousRedemptions,
                        ),
                        toast = e.toUserMessage(
                            "Награда или выкуп не найден — возможно, удалён",
                            "Модуль «Награды» выключен владельцем",
                        ),
                    )
                }
            }
        }
    }
}

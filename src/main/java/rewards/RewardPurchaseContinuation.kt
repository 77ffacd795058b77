package rewards

import ru.drabetra.klubochek.data.models.Reward

/**
 * Запрос на выкуп награды.
 */
internal suspend fun RewardsViewModel.reward(reward: Reward) = repo.redeemReward(reward.id)

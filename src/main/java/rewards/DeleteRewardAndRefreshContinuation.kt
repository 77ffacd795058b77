/*
 * Deletes a reward through safeCall. Success logs and shows a toast without refreshing. Failure
 * puts back the caller's reward list and shows an error toast.
 */
package rewards

import app.errors.userMessage
import app.format.UiState
import app.util.safeCall
import ru.drabetra.klubochek.data.models.Reward

/**
 * Удаление награды. При ошибке возвращается переданный список наград.
 */
internal suspend fun RewardsViewModel.deleteRewardAndRefresh(
  rewardId: String,
  rewards: List<Reward>,
) {
  val result = safeCall { repo.deleteReward(rewardId) }
  result.onSuccess {
    logger.i("reward_deleted", mapOf("id" to rewardId))
    val data = currentData()
    // Without current data the success toast is dropped, but the log entry is still written.
    if (data != null) {
      uiState.value = UiState.Content(data.copy(toast = "Награда убрана"))
    }
  }
  result.onFailure { e ->
    val data = currentData()
    if (data != null) {
      uiState.value = UiState.Content(
        data.copy(
          state = data.state.copy(rewards = rewards),
          toast = e.userMessage(
            "Награда или выкуп не найден — возможно, удалён",
            "Модуль «Награды» выключен владельцем",
          ),
        )
      )
    }
  }
}

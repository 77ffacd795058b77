/*
 * Confirms a prize handout through safeCall. Success logs real fulfilments, sets a toast chosen
 * from the ack and refreshes. Failure restores the caller's redemption lists with an error toast,
 * and the balance is left alone.
 */
package rewards

import app.errors.userMessage
import app.format.UiState
import app.util.safeCall
import ru.drabetra.klubochek.data.models.Redemption

/**
 * Подтверждение выдачи приза. При успехе показывается тост и экран
 * перезагружается; при ошибке возвращаются переданные списки выкупов.
 */
internal suspend fun RewardsViewModel.fulfillRedemption(
  redemptionId: String,
  redemptions: List<Redemption>,
  pendingRedemptions: List<Redemption>,
) {
  val result = safeCall { repo.fulfillRedemption(redemptionId) }
  result.onSuccess { ack ->
    if (ack.fulfilled) {
      logger.i("reward_redemption_fulfilled", mapOf("id" to redemptionId))
    }
    // alreadyProcessed is checked first, so it wins over fulfilled; neither flag gives the generic
    // status text.
    val message = if (ack.alreadyProcessed) {
      "Уже обработано"
    } else if (ack.fulfilled) {
      "Выдано"
    } else {
      "Статус выкупа обновлён"
    }
    val data = currentData()
    if (data != null) {
      uiState.value = UiState.Content(data.copy(toast = message))
    }
    // Refresh runs even when there was no current data to hold the toast.
    refresh()
  }
  result.onFailure { e ->
    val data = currentData()
    if (data != null) {
      uiState.value = UiState.Content(
        data.copy(
          state = data.state.copy(
            recentRedemptions = redemptions,
            pendingRedemptions = pendingRedemptions,
          ),
          toast = e.userMessage(
            "Награда или выкуп не найден — возможно, удалён",
            "Модуль «Награды» выключен владельцем",
          ),
        )
      )
    }
  }
}

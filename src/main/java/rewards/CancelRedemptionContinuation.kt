/*
 * Sends a redemption cancel through safeCall and turns the outcome into UI state. On success it
 * logs real cancels, picks a toast from the ack, applies the ack to the data and refreshes. On
 * failure it restores the caller's balance and redemption lists with an error toast.
 */
package rewards

import app.errors.userMessage
import app.format.UiState
import app.util.safeCall
import ru.drabetra.klubochek.data.models.Redemption

/**
 * Отмена выкупа на сервере. При успехе ответ применяется к данным и экран
 * перезагружается; при ошибке возвращаются переданные баланс и списки выкупов.
 */
internal suspend fun RewardsViewModel.cancelRedemption(
  redemptionId: String,
  redemption: Redemption,
  balance: Int,
  redemptions: List<Redemption>,
  pendingRedemptions: List<Redemption>,
) {
  val result = safeCall { repo.cancelRedemption(redemptionId) }
  result.onSuccess { ack ->
    if (ack.cancelled) {
      logger.i("reward_redemption_cancelled", mapOf("id" to redemptionId))
    }
    // alreadyProcessed is checked first, so it wins when cancelled is also true; neither flag
    // gives the generic status text.
    val message = if (ack.alreadyProcessed) {
      "Уже обработано"
    } else if (ack.cancelled) {
      val refunded = ack.refundedRp
      // A refund of null or 0 shows the plain text; a refund of 50 shows "+50 RP".
      if (refunded != null && refunded > 0) "Отменено (+$refunded RP возвращено)" else "Отменено"
    } else {
      "Статус выкупа обновлён"
    }
    updateData { data -> applyCancelAck(data, redemption, ack, message) }
    refresh()
  }
  result.onFailure { e ->
    val data = currentData()
    // With no current data the failure is silent: nothing is restored and no toast appears.
    if (data != null) {
      uiState.value = UiState.Content(
        data.copy(
          state = data.state.copy(
            myRpBalance = balance,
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

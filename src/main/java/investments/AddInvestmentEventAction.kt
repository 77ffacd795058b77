/*
 * Sends one new event for an investment to the repository, logs it, then posts a success message,
 * returns the dialog to the asset list and reloads. Any failure is reported through the dialog
 * instead, and the dialog stays on the event form.
 */
package investments

import api.SyncException
import app.format.SuccessResult
import app.model2.InvestmentEventType
import ru.drabetra.klubochek.data.models.CreateInvestmentEventRequest
import ru.drabetra.klubochek.data.models.Investment
import java.time.LocalDate
import java.util.concurrent.CancellationException

internal suspend fun InvestmentsViewModel.addInvestmentEventAction(action: InvestmentEventType, investment: Investment, form: EventForm, amount: Double, value: Double?) {
    try {
        // Withdrawals are sent with a negative amount
        val signedAmount =
            if (action == InvestmentEventType.WITHDRAW) -amount else amount
        val type = form.type
        // A blank date falls back to today's date in ISO form, produced by LocalDate.toString().
        val date = form.occurredAt.ifBlank { LocalDate.now().toString() }
        // The value argument is sent as quantityDelta, while the sign-adjusted amount goes to
        // amount.
        val requestValue = value
        val request = CreateInvestmentEventRequest(
            type = type,
            quantityDelta = requestValue,
            amount = signedAmount,
            occurredAt = date,
            note = form.note.trim().ifBlank { null }
        )
        // If the response carries no event, the logged id is empty rather than null.
        val eventId = repo.addEvent(investment.id, request).event?.id.orEmpty()
        logger.logEvent(
            "investment_event_added",
            mapOf(
                "id" to eventId,
                "investmentId" to investment.id,
                "type" to type
            )
        )
        // The message is set only when data is already loaded, but the dialog reset and refresh
        // run either way.
        currentData()?.let {
            actionState.value = SuccessResult(
                it.copy(
                    message = "Операция добавлена"
                )
            )
        }
        investmentDialogState.value = AssetListState
        refresh()
    } catch (e: SyncException) {
        updateDialogName(e.message ?: "Не удалось сохранить")
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not caught by the catch-all below and
        // reported as a failed save.
        throw e
    } catch (_: Throwable) {
        updateDialogName("Не удалось добавить операцию")
    }
}

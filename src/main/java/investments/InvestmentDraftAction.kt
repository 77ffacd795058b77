/*
 * Sends an update for one investment built from its loaded fields, replacing only the current
 * value and/or the invested amount that the draft marks as changed. It then logs the event, shows
 * a success toast and refreshes; on failure it shows the error's message as a toast instead.
 */
package investments

// Saves a quick draft from an investment card (new current value and/or invested amount).

import app.format.SuccessResult
import ru.drabetra.klubochek.data.models.CreateInvestmentRequest

/** Saves a draft: the investment as it is, with the drafted value and/or invested amount. */
internal suspend fun InvestmentsViewModel.applyDraftAction(draft: InvestmentDraft) {
    val inv = draft.investment
    try {
        // Every other field is copied from the loaded investment, so the request carries those
        // fields as they were.
        val request = CreateInvestmentRequest(
            title = inv.title, institution = inv.institution, accountNumber = inv.accountNumber,
            invested = if (draft.changeInvested) draft.invested else inv.invested,
            value = if (draft.changeValue) draft.value else inv.value,
            quantity = inv.quantity, unitPrice = inv.unitPrice, interestRate = inv.interestRate, maturityAt = inv.maturityAt,
            capitalization = inv.capitalization, payoutFrequency = inv.payoutFrequency, nextCouponAt = inv.nextCouponAt,
            ticker = inv.ticker, isin = inv.isin, metal = inv.metal, currencyCode = inv.currencyCode, insured = inv.insured,
            iis = inv.iis, notes = inv.notes, notifyEnabled = inv.notifyEnabled,
        )
        repo.updateInvestment(inv.id, request)
        logger.logEvent("investment_updated", mapOf("id" to inv.id))
        currentData()?.let { actionState.value = SuccessResult(it.copy(toast = "Сохранено")) }
        refresh()
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown so the coroutine stops, and the catch-all below never turns it
        // into a failure toast.
        throw e
    } catch (e: Throwable) {
        currentData()?.let { actionState.value = SuccessResult(it.copy(toast = e.message ?: "Не удалось сохранить инструмент")) }
    }
}

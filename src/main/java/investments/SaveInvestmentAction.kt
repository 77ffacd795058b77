/*
 * Builds one request from the editor form and either creates a new investment, when editingId is
 * null, or updates the existing one. It then logs, posts a saved message, closes the editor and
 * reloads. Text fields are trimmed and blanks become null, and numeric fields go through
 * parseDecimal. On error the message goes to the editor, which stays open.
 */
package investments

import api.SyncException
import investments.InvestmentsViewModel.Companion.parseDecimal
import app.format.SuccessResult
import ru.drabetra.klubochek.data.models.CreateInvestmentRequest
import java.util.concurrent.CancellationException

internal suspend fun InvestmentsViewModel.saveInvestmentAction(editingId: String?, type: String?, form: InvestmentForm) {
    try {
        // Dates and metal are only blank-checked, not trimmed, so a value made only of spaces
        // becomes null but surrounding spaces on a real value remain.
        val request = CreateInvestmentRequest(
            type = type,
            title = form.title.trim().ifBlank { null },
            institution = form.institution.trim().ifBlank { null },
            accountNumber = form.accountNumber.trim().ifBlank { null },
            invested = parseDecimal(form.invested),
            value = parseDecimal(form.value),
            quantity = parseDecimal(form.quantity),
            unitPrice = parseDecimal(form.unitPrice),
            interestRate = parseDecimal(form.interestRate),
            maturityAt = form.maturityAt.ifBlank { null },
            payoutFrequency = form.payoutFrequency,
            capitalization = form.capitalization,
            nextCouponAt = form.nextCouponAt.ifBlank { null },
            ticker = form.ticker.trim().ifBlank { null },
            isin = form.isin.trim().ifBlank { null },
            metal = form.metal.ifBlank { null },
            currencyCode = form.currencyCode.trim().ifBlank { null },
            insured = form.insured,
            iis = form.iis,
            notes = form.notes.trim().ifBlank { null },
            notifyEnabled = form.notifyEnabled
        )
        if (editingId == null) {
            // A create response without an investment logs an empty id, and a null type is logged
            // as empty too.
            val id = repo.createInvestment(request).investment?.id.orEmpty()
            logger.logEvent("investment_created", mapOf("id" to id, "type" to type.orEmpty()))
        } else {
            repo.updateInvestment(editingId, request); logger.logEvent("investment_updated", mapOf("id" to editingId))
        }
        // The editor closes and refresh runs even when no data is loaded yet. Neither happens if
        // an earlier step threw.
        currentData()?.let {
            actionState.value = SuccessResult(
                it.copy(
                    message = "Сохранено"
                )
            )
        }; editorState.value = IdleEditorState; refresh()
    } catch (e: SyncException) {
        // Only the editor state gets the error, so the form input is kept for another attempt.
        updateEditorValue(e.message ?: "Не удалось сохранить")
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        updateEditorValue("Не удалось сохранить инструмент")
    }
}

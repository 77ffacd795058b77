/*
 * Pays an amount on a debt through the repository, then updates the month state. On success it
 * logs the payment, shows a toast with the amount paid and the remaining balance, and applies
 * DebtAmountUpdate to the month data. On failure it keeps the current month but restores the debts
 * list passed in.
 */
package app.ui.budget

import androidx.lifecycle.viewModelScope
import api.SyncException
import app.format.MoneyFormat
import app.format.SuccessResult
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.Debt
import ru.drabetra.klubochek.data.models.PayDebtRequest

suspend fun BudgetViewModel.payDebt(debt: Debt, amount: Double, debts: List<Debt>) {
    try {
        val ack = repository.payDebt(debt.debtId, PayDebtRequest(amount), debt)
        logger.i(
            "debt_paid",
            mapOf(
                "id" to debt.debtId,
                "full" to ack.debt_closed.toString(),
            ),
        )
        val paidMessage = buildString {
            append("Оплачено ")
            append(MoneyFormat.formatRubles(amount))
            append(", осталось ")
            // An overpayment makes the balance negative; clamping shows it as 0, for example
            // paying 1500 on 1000 shows 0.
            append(MoneyFormat.formatRubles(ack.new_balance.coerceAtLeast(0.0)))
            if (ack.debt_closed) append(" — долг закрыт")
        }
        updateMonthData { DebtAmountUpdate(debt, amount).invoke(it).copy(toast = paidMessage) }
        if (hasAdminRights()) {
            // Launched separately, so payDebt returns without waiting for the template.
            viewModelScope.launch { applyTemplate() }
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not reported as a failed payment.
        throw e
    } catch (e: SyncException) {
        showPayError(e.message, debts)
    } catch (e: Throwable) {
        showPayError(null, debts)
    }
}

// Keeps the current month data, restores the debt list and reports the failed payment.
private fun BudgetViewModel.showPayError(message: String?, debts: List<Debt>) {
    // With no loaded month there is nothing to restore, and no error is shown.
    val current = currentMonth() ?: return
    monthState.value = SuccessResult(
        current.copy(
            debts = debts,
            toast = message ?: "Не удалось провести платёж",
        ),
    )
}

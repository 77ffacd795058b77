/*
 * Builds an expense request from ExpenseForm and the amounts the caller has already parsed. It
 * then adds a new expense to the asset, or updates the one named by expenseId. On success the
 * event is logged, expenseState is set to DialogMode and data is reloaded. Errors are reported
 * through updateNote instead.
 */
package app.ui.assets

import api.SyncException
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.CreateAssetExpenseRequest

class SaveAssetExpenseAction(
    private val expenseForm: ExpenseForm,
    private val amount: Double?,
    private val secondAmount: Double?,
    private val expenseId: String?,
    private val presenter: AssetEditViewModel,
    private val asset: Asset
) {
    suspend fun invoke() {
        try {
            // quantityLiters comes from secondAmount rather than the form text. fullTank is sent
            // only when the form's quantityLiters text is non-blank, otherwise null. odometerKm
            // becomes null for non-integer input such as "12,5".
            val req = CreateAssetExpenseRequest(
                category = expenseForm.category.trim().toString().takeIf { it.isNotBlank() },
                title = expenseForm.title.trim().toString().takeIf { it.isNotBlank() },
                amount = amount,
                dueDate = expenseForm.dueDate.takeIf { it.isNotBlank() },
                recurrence = expenseForm.recurrence.takeIf { it.isNotBlank() },
                note = expenseForm.note.trim().toString().takeIf { it.isNotBlank() },
                quantityLiters = secondAmount,
                fullTank = if (expenseForm.quantityLiters.isNotBlank()) expenseForm.fullTank else null,
                odometerKm = expenseForm.odometerKm.toIntOrNull(),
                notifyEnabled = expenseForm.notifyEnabled
            )
            if (expenseId == null) {
                val body = presenter.repository.addExpense(asset.id, req)
                // A missing expense in the response yields an empty id, so logging still happens.
                val id = body.expense?.id ?: ""
                presenter.logger.i("asset_expense_created", mapOf("id" to id, "assetId" to asset.id))
            } else {
                presenter.repository.updateExpense(asset.id, expenseId, req)
                presenter.logger.i("asset_expense_updated", mapOf("id" to expenseId, "assetId" to asset.id))
            }
            // Reached only after the repository call succeeds. Errors skip the state change and
            // the reload.
            presenter.expenseState.value = DialogMode
            presenter.loadData()
        } catch (e: SyncException) {
            presenter.updateNote(e.message ?: "Не удалось сохранить")
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating.
            throw e
        } catch (e: Throwable) {
            presenter.updateNote("Не удалось сохранить расход")
        }
    }
}

/*
 * Deletes one expense of an asset by both ids, logs the deletion and reloads the data. Failures
 * become a toast on the loaded value in balanceState.
 */
package app.ui.assets

import api.SyncException
import app.format.SuccessResult
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.AssetExpense
import java.util.concurrent.CancellationException

internal class DeleteAssetExpenseAction(
    private val viewModel: AssetEditViewModel,
    private val asset: Asset,
    private val expense: AssetExpense,
) {
    suspend operator fun invoke() {
        val targetFlow = viewModel.balanceState
        try {
            viewModel.repository.deleteExpense(asset.id, expense.id)
            viewModel.logger.i(
                "asset_expense_deleted",
                mapOf("id" to expense.id, "assetId" to asset.id),
            )
            viewModel.loadData()
        } catch (e: SyncException) {
            // A SyncException without a message falls back to generic text, while other errors get
            // an expense-specific message.
            viewModel.getLoadedUser()?.let { current ->
                viewModel.balanceState.value = SuccessResult(current.copy(toast = e.message ?: "Не удалось удалить"))
            }
        } catch (e: CancellationException) {
            // Cancellation must propagate, so it is caught before the catch-all branch.
            throw e
        } catch (_: Throwable) {
            // If nothing is loaded, no toast is shown.
            viewModel.getLoadedUser()?.let { current ->
                targetFlow.value = SuccessResult(current.copy(toast = "Не удалось удалить расход"))
            }
        }
    }
}

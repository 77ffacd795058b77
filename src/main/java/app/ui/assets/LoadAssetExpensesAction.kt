/*
 * Fetches all assets and publishes them as an AssetListState in balanceState, keeping the previous
 * tab and toast when a prior state exists. On failure it keeps the prior state and adds a toast,
 * or publishes an ErrorResult if there was none.
 */
package app.ui.assets

import api.SyncException
import app.format.ErrorResult
import app.format.SuccessResult
import java.util.concurrent.CancellationException

internal class LoadAssetExpensesAction(
    private val viewModel: AssetEditViewModel,
    private val state: AssetListState?,
    private val showAll: Boolean,
) {
    suspend operator fun invoke() {
        val loadFailedMessage = "Не удалось загрузить имущество"
        val targetFlow = viewModel.balanceState
        try {
            val assets = viewModel.repository.fetchAssets()
            // On the first load the tab defaults to HOUSING, and the refreshing flag is always
            // cleared.
            targetFlow.value = SuccessResult(AssetListState(assets, state?.tab ?: AssetType.HOUSING, showAll, false, state?.toast))
        } catch (e: SyncException) {
            // With a previous state, the list stays visible and only a toast reports the error.
            if (state != null) {
                targetFlow.value = SuccessResult(state.copy(isRefreshing = false, toast = e.message ?: "Не удалось загрузить"))
            } else {
                targetFlow.value = ErrorResult(e.message ?: loadFailedMessage)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            if (state != null) {
                targetFlow.value = SuccessResult(state.copy(isRefreshing = false, toast = loadFailedMessage))
            } else {
                targetFlow.value = ErrorResult(loadFailedMessage)
            }
        }
    }
}

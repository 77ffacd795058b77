/*
 * Deletes one asset through the view model's repository, logs the deletion and reloads the data.
 * On failure it keeps the currently loaded value in balanceState and adds a toast to it.
 */
package app.ui.assets

import api.SyncException
import app.format.SuccessResult
import ru.drabetra.klubochek.data.models.Asset
import java.util.concurrent.CancellationException

internal class DeleteAssetAction(
    private val viewModel: AssetEditViewModel,
    private val asset: Asset,
) {
    suspend operator fun invoke() {
        val targetFlow = viewModel.balanceState
        val assetId = asset.id
        try {
            viewModel.repository.deleteAsset(assetId)
            viewModel.logger.i("asset_deleted", mapOf("id" to assetId))
            // The reload runs only after a successful delete, so a failed delete leaves the shown
            // data unchanged.
            viewModel.loadData()
        } catch (e: SyncException) {
            // If getLoadedUser returns null, the failure is dropped and no toast appears.
            viewModel.getLoadedUser()?.let { current ->
                targetFlow.value = SuccessResult(current.copy(toast = e.message ?: "Не удалось удалить"))
            }
        } catch (e: CancellationException) {
            // This is rethrown so that coroutine cancellation is not swallowed by the Throwable
            // branch below.
            throw e
        } catch (_: Throwable) {
            viewModel.getLoadedUser()?.let { current ->
                targetFlow.value = SuccessResult(current.copy(toast = "Не удалось удалить объект"))
            }
        }
    }
}

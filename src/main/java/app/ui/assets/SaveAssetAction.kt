/*
 * Turns the asset edit form into a CreateAssetRequest and sends it to the repository. It creates a
 * new asset when assetId is null and updates the existing one otherwise. A success is logged and
 * shown as a toast, editState moves to AuthStep, and data is reloaded. Failures skip all of that
 * and pass a message to AssetEditViewModel.updateNameField instead.
 */
package app.ui.assets

import api.SyncException
import app.format.SuccessResult
import app.model2.AssetType
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.CreateAssetRequest

class SaveAssetAction(
    private val assetId: String?,
    private val assetType: AssetType,
    private val assetForm: AssetForm,
    private val presenter: AssetEditViewModel
) {
    suspend fun invoke() {
        try {
            // type is sent only on create and is null on update. Text fields are trimmed and blank
            // ones become null, so a title of "  " is sent as null. Integer fields use
            // toIntOrNull, so "12.5" or "" become null. Money fields go through parseAmount.
            // ownership and the date fields are checked for blank but not trimmed.
            val data = CreateAssetRequest(
                type = if (assetId == null) assetType.name else null,
                title = assetForm.title.trim().toString().takeIf { it.isNotBlank() },
                notes = assetForm.notes.trim().toString().takeIf { it.isNotBlank() },
                address = assetForm.address.trim().toString().takeIf { it.isNotBlank() },
                propertyKind = assetForm.propertyKind.trim().toString().takeIf { it.isNotBlank() },
                areaM2 = assetForm.areaM2.toIntOrNull(),
                ownership = assetForm.ownership.takeIf { it.isNotBlank() },
                rooms = assetForm.rooms.toIntOrNull(),
                floor = assetForm.floor.toIntOrNull(),
                value = presenter.parseAmount(assetForm.value),
                mortgageMonthly = presenter.parseAmount(assetForm.mortgageMonthly),
                mortgageLeft = presenter.parseAmount(assetForm.mortgageLeft),
                mortgageUntil = assetForm.mortgageUntil.takeIf { it.isNotBlank() },
                rentMonthly = presenter.parseAmount(assetForm.rentMonthly),
                deposit = presenter.parseAmount(assetForm.deposit),
                leaseStart = assetForm.leaseStart.takeIf { it.isNotBlank() },
                leaseEnd = assetForm.leaseEnd.takeIf { it.isNotBlank() },
                counterparty = assetForm.counterparty.trim().toString().takeIf { it.isNotBlank() },
                makeModel = assetForm.makeModel.trim().toString().takeIf { it.isNotBlank() },
                plateNumber = assetForm.plateNumber.trim().toString().takeIf { it.isNotBlank() },
                year = assetForm.year.toIntOrNull(),
                vin = assetForm.vin.trim().toString().takeIf { it.isNotBlank() },
                mileageKm = assetForm.mileageKm.toIntOrNull(),
                fuelType = assetForm.fuelType.trim().toString().takeIf { it.isNotBlank() },
                osagoExpiry = assetForm.osagoExpiry.takeIf { it.isNotBlank() },
                inspectionDue = assetForm.inspectionDue.takeIf { it.isNotBlank() },
                serviceIntervalKm = assetForm.serviceIntervalKm.toIntOrNull(),
                nextServiceKm = assetForm.nextServiceKm.toIntOrNull(),
                notifyEnabled = assetForm.notifyEnabled
            )
            if (assetId == null) {
                val body = presenter.repository.createAsset(data)
                // If the response has no asset, the id falls back to an empty string so the log
                // call still runs.
                val id = body.asset?.id ?: ""
                presenter.logger.i("asset_created", mapOf("id" to id, "type" to assetType.name))
            } else {
                presenter.repository.updateAsset(assetId, data)
                presenter.logger.i("asset_updated", mapOf("id" to assetId))
            }
            presenter.getLoadedUser()?.let { loadedUser ->
                presenter.balanceState.value = SuccessResult(
                    loadedUser.copy(tab = null, refreshing = false, toast = "Сохранено")
                )
            }
            // editState changes only after the create or update call returns. A failed save leaves
            // it as it was.
            presenter.editState.value = AuthStep
            presenter.loadData()
        } catch (e: SyncException) {
            // The server's message is preferred, and the generic text is used only when it is
            // null.
            AssetEditViewModel.updateNameField(presenter, e.message ?: "Не удалось сохранить")
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not swallowed by the Throwable branch.
            throw e
        } catch (e: Throwable) {
            AssetEditViewModel.updateNameField(presenter, "Не удалось сохранить объект")
        }
    }
}

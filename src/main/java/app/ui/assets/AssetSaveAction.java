/*
 * Runs one of two actions on an Asset: variant 0 copies the asset into an all-text AssetForm and
 * publishes it as an EditAction on the view model's edit state, and any other variant asks the
 * view model to delete the asset. Both paths check canEditAsset first and, whatever it returns,
 * finish by setting dialogState to null. The copy turns each nullable field into a string: null
 * becomes empty, integers use toString, money amounts go through MoneyFormat.formatAmountPlain,
 * and four date fields keep at most ten characters.
 */
package app.ui.assets;

import androidx.compose.runtime.MutableState;

import app.format.MoneyFormat;

import ru.drabetra.klubochek.data.models.Asset;

public final class AssetSaveAction implements kotlin.jvm.functions.Function0 {
    // 0 starts editing the asset, any other value launches DeleteAssetAction
    public final int variant;
    public final AssetEditViewModel viewModel;
    public final Asset asset;
    /**
     * Cleared to null at the end of both branches, including when canEditAsset refuses, so the
     * caller sees the same state change either way.
     */
    public final MutableState dialogState;

    public AssetSaveAction(AssetEditViewModel viewModel, Asset asset, MutableState dialogState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.asset = asset;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // When editing is not allowed, no form is built and the edit state is left
                // unchanged, yet dialogState is still cleared below.
                if (this.viewModel.canEditAsset()) {
                    Asset asset = this.asset;
                    String notes = asset.notes;
                    String notesText = notes != null ? notes : "";
                    String address = asset.address;
                    String addressText = address != null ? address : "";
                    String propertyKind = asset.propertyKind;
                    String propertyKindText = propertyKind != null ? propertyKind : "";
                    Integer areaM2 = asset.areaM2;
                    // Integers take two steps: an areaM2 of 75 becomes "75", while null stays null
                    // here and becomes "" on the next line; rooms, floor, year, mileageKm,
                    // serviceIntervalKm and nextServiceKm follow the same pattern.
                    String areaM2Value = areaM2 != null ? areaM2.toString() : null;
                    String areaM2Text = areaM2Value != null ? areaM2Value : "";
                    String ownership = asset.ownership;
                    String ownershipText = ownership != null ? ownership : "";
                    Integer rooms = asset.rooms;
                    String roomsValue = rooms != null ? rooms.toString() : null;
                    String roomsText = roomsValue != null ? roomsValue : "";
                    Integer floor = asset.floor;
                    String floorValue = floor != null ? floor.toString() : null;
                    String floorText = floorValue != null ? floorValue : "";
                    Number value = asset.value;
                    // Money fields are read through doubleValue, so whatever Number subtype the
                    // asset holds is formatted from a double; null skips formatting and ends as an
                    // empty string.
                    String valueAmount = value != null ? MoneyFormat.formatAmountPlain(value.doubleValue()) : null;
                    String valueText = valueAmount != null ? valueAmount : "";
                    Number mortgageMonthly = asset.mortgageMonthly;
                    String mortgageMonthlyAmount = mortgageMonthly != null ? MoneyFormat.formatAmountPlain(mortgageMonthly.doubleValue()) : null;
                    String mortgageMonthlyText = mortgageMonthlyAmount != null ? mortgageMonthlyAmount : "";
                    Number mortgageLeft = asset.mortgageLeft;
                    String mortgageLeftAmount = mortgageLeft != null ? MoneyFormat.formatAmountPlain(mortgageLeft.doubleValue()) : null;
                    String mortgageLeftText = mortgageLeftAmount != null ? mortgageLeftAmount : "";
                    // mortgageUntil is passed on as is, while the four other date fields below go
                    // through take(10).
                    String mortgageUntil = asset.mortgageUntil;
                    if (mortgageUntil == null) {
                        mortgageUntil = "";
                    }
                    Number rentMonthly = asset.rentMonthly;
                    String rentMonthlyAmount = rentMonthly != null ? MoneyFormat.formatAmountPlain(rentMonthly.doubleValue()) : null;
                    String rentMonthlyText = rentMonthlyAmount != null ? rentMonthlyAmount : "";
                    Number deposit = asset.deposit;
                    String depositAmount = deposit != null ? MoneyFormat.formatAmountPlain(deposit.doubleValue()) : null;
                    String depositText = depositAmount != null ? depositAmount : "";
                    String leaseStart = asset.leaseStart;
                    // take(10) keeps at most the first ten characters, so an ISO timestamp with a
                    // time part is cut to its yyyy-MM-dd date, and a shorter or empty string stays
                    // as it is.
                    String leaseStartText = kotlin.text.StringsKt.take(leaseStart != null ? leaseStart : "", 10);
                    String leaseEnd = asset.leaseEnd;
                    String leaseEndText = kotlin.text.StringsKt.take(leaseEnd != null ? leaseEnd : "", 10);
                    String counterparty = asset.counterparty;
                    String counterpartyText = counterparty != null ? counterparty : "";
                    String makeModel = asset.makeModel;
                    String makeModelText = makeModel != null ? makeModel : "";
                    String plateNumber = asset.plateNumber;
                    String plateNumberText = plateNumber != null ? plateNumber : "";
                    Integer year = asset.year;
                    String yearValue = year != null ? year.toString() : null;
                    String yearText = yearValue != null ? yearValue : "";
                    String vin = asset.vin;
                    if (vin == null) {
                        vin = "";
                    }
                    Integer mileageKm = asset.mileageKm;
                    String mileageKmValue = mileageKm != null ? mileageKm.toString() : null;
                    String mileageKmText = mileageKmValue != null ? mileageKmValue : "";
                    String fuelType = asset.fuelType;
                    String fuelTypeText = fuelType != null ? fuelType : "";
                    String osagoExpiry = asset.osagoExpiry;
                    String osagoExpiryText = kotlin.text.StringsKt.take(osagoExpiry != null ? osagoExpiry : "", 10);
                    String inspectionDue = asset.inspectionDue;
                    String inspectionDueText = kotlin.text.StringsKt.take(inspectionDue != null ? inspectionDue : "", 10);
                    Integer serviceIntervalKm = asset.serviceIntervalKm;
                    String serviceIntervalKmValue = serviceIntervalKm != null ? serviceIntervalKm.toString() : null;
                    String serviceIntervalKmText = serviceIntervalKmValue != null ? serviceIntervalKmValue : "";
                    Integer nextServiceKm = asset.nextServiceKm;
                    String nextServiceKmValue = nextServiceKm != null ? nextServiceKm.toString() : null;
                    String nextServiceKmText = nextServiceKmValue != null ? nextServiceKmValue : "";
                    // AssetForm receives twenty-eight values by position; title and notifyEnabled
                    // go in unconverted, so a null title is not replaced here, and reordering
                    // AssetForm's parameters requires matching this call.
                    AssetForm form = new AssetForm(asset.title, notesText, addressText, propertyKindText, areaM2Text, ownershipText, roomsText, floorText, valueText, mortgageMonthlyText, mortgageLeftText, mortgageUntil, rentMonthlyText, depositText, leaseStartText, leaseEndText, counterpartyText, makeModelText, plateNumberText, yearText, vin, mileageKmText, fuelTypeText, osagoExpiryText, inspectionDueText, serviceIntervalKmText, nextServiceKmText, asset.notifyEnabled);
                    // The form travels together with the original asset; the third argument is
                    // null.
                    EditAction editAction = new EditAction(asset, form, null);
                    kotlinx.coroutines.flow.MutableStateFlow editState = this.viewModel.getEditState();
                    // Writing the new value to this MutableStateFlow is how the form reaches
                    // collectors of the edit state.
                    editState.setValue(editAction);
                }
                // Runs after the edit state is set, so the form is already published when
                // dialogState becomes null.
                this.dialogState.setValue(null);
                break;
            default:
                if (this.viewModel.canEditAsset()) {
                    // Deletion is handed to the view model with the unchanged asset; this handler
                    // neither waits for it nor sees whether it succeeds.
                    this.viewModel.deleteAsset(this.asset);
                }
                this.dialogState.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Input model for the asset dialogs, with text fields for housing and vehicle details plus a
 * nullable notification flag.
 */
package app.ui.assets

/**
 * Every field is a String, so numeric inputs such as areaM2 or year hold text exactly as typed.
 * All default to empty, so AssetForm() gives a blank form.
 */
data class AssetForm(
    val title: String = "", val notes: String = "", val address: String = "",
    val propertyKind: String = "", val areaM2: String = "", val ownership: String = "", val rooms: String = "", val floor: String = "",
    val value: String = "", val mortgageMonthly: String = "", val mortgageLeft: String = "", val mortgageUntil: String = "",
    val rentMonthly: String = "", val deposit: String = "", val leaseStart: String = "", val leaseEnd: String = "", val counterparty: String = "",
    val makeModel: String = "", val plateNumber: String = "", val year: String = "", val vin: String = "", val mileageKm: String = "",
    val fuelType: String = "", val osagoExpiry: String = "", val inspectionDue: String = "", val serviceIntervalKm: String = "", val nextServiceKm: String = "",
    val notifyEnabled: Boolean? = null,
)

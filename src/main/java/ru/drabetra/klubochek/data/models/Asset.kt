package ru.drabetra.klubochek.data.models

import app.model2.AssetOwnership
import app.model2.AssetType
import kotlinx.serialization.Serializable

/**
 * type and ownership are kept as plain strings and most fields default to null, so records with
 * unknown enum names or missing keys still deserialize.
 */
@Serializable
data class Asset(
    val id: String,
    val type: String,
    val title: String,
    val notes: String? = null,

    // Property
    val address: String? = null,
    val propertyKind: String? = null,
    val areaM2: Int? = null,
    val ownership: String? = null,
    val rooms: Int? = null,
    val floor: Int? = null,
    val value: Double? = null,
    val mortgageMonthly: Double? = null,
    val mortgageLeft: Double? = null,
    val mortgageUntil: String? = null,
    val rentMonthly: Double? = null,
    val deposit: Double? = null,
    val leaseStart: String? = null,
    val leaseEnd: String? = null,
    val counterparty: String? = null,

    // Transport
    val makeModel: String? = null,
    val plateNumber: String? = null,
    val year: Int? = null,
    val vin: String? = null,
    val mileageKm: Int? = null,
    val fuelType: String? = null,
    val osagoExpiry: String? = null,
    val inspectionDue: String? = null,
    val serviceIntervalKm: Int? = null,
    val nextServiceKm: Int? = null,

    val notifyEnabled: Boolean? = null,
    val createdAt: String? = null,
    val expenses: List<AssetExpense> = emptyList(),
) {
    // "MORTGAGED" is accepted as an alias of MORTGAGE; unknown values map to null.
    fun getOwnership(): AssetOwnership? = ownership?.let {
        // Matching is exact, so lowercase spellings also end up null.
        when (it) {
            "MORTGAGE", "MORTGAGED" -> AssetOwnership.MORTGAGE
            else -> runCatching { AssetOwnership.valueOf(it) }.getOrNull()
        }
    }
    /**
     * valueOf is case-sensitive and throws on unknown names, so any type outside AssetType returns
     * null here instead of failing, while the raw string stays in type.
     */
    fun getType(): AssetType? = runCatching { AssetType.valueOf(type) }.getOrNull()
}

/*
 * Describes one asset, either property or transport, as a single flat serializable record; fields
 * that do not apply to an asset's kind stay null. Type and ownership are stored as raw strings and
 * turned into enums only when read, through lookups that return null instead of throwing, so
 * stored data with unexpected values still loads.
 */
package ru.drabetra.klubochek.data.models

import app.model2.AssetOwnership
import app.model2.AssetType
import kotlinx.serialization.Serializable

/**
 * Every property with a default may be absent from the input and decodes to null or an empty
 * expense list; only id, type and title are required.
 */
@Serializable
data class Asset(
    val id: String,
    val type: String,
    @JvmField
    val title: String,
    @JvmField
    val notes: String? = null,

    // Property
    @JvmField
    val address: String? = null,
    @JvmField
    val propertyKind: String? = null,
    @JvmField
    val areaM2: Int? = null,
    @JvmField
    val ownership: String? = null,
    @JvmField
    val rooms: Int? = null,
    @JvmField
    val floor: Int? = null,
    @JvmField
    val value: Double? = null,
    @JvmField
    val mortgageMonthly: Double? = null,
    @JvmField
    val mortgageLeft: Double? = null,
    @JvmField
    val mortgageUntil: String? = null,
    @JvmField
    val rentMonthly: Double? = null,
    @JvmField
    val deposit: Double? = null,
    @JvmField
    val leaseStart: String? = null,
    @JvmField
    val leaseEnd: String? = null,
    @JvmField
    val counterparty: String? = null,

    // Transport
    @JvmField
    val makeModel: String? = null,
    @JvmField
    val plateNumber: String? = null,
    @JvmField
    val year: Int? = null,
    @JvmField
    val vin: String? = null,
    @JvmField
    val mileageKm: Int? = null,
    @JvmField
    val fuelType: String? = null,
    @JvmField
    val osagoExpiry: String? = null,
    @JvmField
    val inspectionDue: String? = null,
    @JvmField
    val serviceIntervalKm: Int? = null,
    @JvmField
    val nextServiceKm: Int? = null,

    @JvmField
    val notifyEnabled: Boolean? = null,
    val createdAt: String? = null,
    val expenses: List<AssetExpense> = emptyList(),
) {
    // "MORTGAGED" is accepted as an alias of MORTGAGE; unknown values map to null.
    fun getOwnership(): AssetOwnership? = ownership?.let {
        // Matching is case-sensitive, so "mortgage" skips the alias branch and resolves only if a
        // constant with that exact name exists.
        when (it) {
            "MORTGAGE", "MORTGAGED" -> AssetOwnership.MORTGAGE
            else -> runCatching { AssetOwnership.valueOf(it) }.getOrNull()
        }
    }
    /**
     * type itself is never null, so null here means no constant matched.
     */
    fun getType(): AssetType? = runCatching { AssetType.valueOf(type) }.getOrNull()
}

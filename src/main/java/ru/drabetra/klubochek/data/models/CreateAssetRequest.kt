/*
 * Carries the fields for creating an asset, with every property nullable and defaulting to null so
 * one class can hold housing, lease and vehicle details together. Callers set only the fields that
 * apply, and date values travel as plain strings.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer; with default Json settings, properties still at
 * their null default are left out of the encoded output.
 */
@Serializable
data class CreateAssetRequest(
    val type: String? = null,
    val title: String? = null,
    val notes: String? = null,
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
)

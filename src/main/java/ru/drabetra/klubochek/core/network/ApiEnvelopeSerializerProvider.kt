/*
 * Wraps a given element serializer into the serializer for ApiEnvelope of that element type.
 */
package ru.drabetra.klubochek.core.network

import kotlinx.serialization.KSerializer

internal class ApiEnvelopeSerializerProvider {
    fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<ApiEnvelope<T>> =
        ApiEnvelope.serializer(typeSerial0)
}

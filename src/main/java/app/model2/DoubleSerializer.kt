package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.jsonPrimitive

/** Nullable double serializer that goes through the JSON tree when a JSON codec is used. */
class DoubleSerializer : KSerializer<Double?> {
    companion object {
        @JvmField
        val INSTANCE = DoubleSerializer()
        @JvmField
        val doubleSerializer: KSerializer<Double?> = Double.serializer().nullable
        @JvmField
        val descriptor: SerialDescriptor = doubleSerializer.descriptor
    }

    override fun deserialize(decoder: Decoder): Double? {
        // Only a JSON decoder takes the tree path. Any other decoder falls back to the plain
        // nullable double serializer.
        val input = decoder as? JsonDecoder
        return if (input == null) doubleSerializer.deserialize(decoder)
                else input.json.decodeFromJsonElement(doubleSerializer, input.decodeJsonElement().jsonPrimitive)
    }

    override val descriptor: SerialDescriptor
        get() = DoubleSerializer.descriptor

    override fun serialize(encoder: Encoder, value: Double?) {
        val d = value
        val output = encoder as? JsonEncoder
        // A null value always takes the plain serializer, even on a JSON encoder, so the tree
        // branch never sees null.
        if (output == null || d == null) {
            doubleSerializer.serialize(encoder, d)
        } else {
            val json = output.json
            val numberType = Double.serializer()
            output.encodeJsonElement(json.encodeToJsonElement(numberType, d).jsonPrimitive)
        }
    }
}

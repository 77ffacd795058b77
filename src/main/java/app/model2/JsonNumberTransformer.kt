package app.model2

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonTransformingSerializer

/** Shared instance built on the double serializer. */
class JsonNumberTransformer
/**
 * Every instance is built with the same double serializer, so all are configured alike.
 */
    : JsonTransformingSerializer<Double>(Double.serializer()) {
    companion object {
        @JvmField
        val INSTANCE = JsonNumberTransformer()
    }
}

/*
 * One callable whose behaviour is chosen by kind, with first and second cast to the types that
 * branch expects. Kind 0 stores a template into a Compose state. Kind 1 returns enumWrapper.b, or
 * when that is null a value from t1.t filled with each entry name. Any other kind builds a map
 * from the JSON names of a descriptor's elements to their indices. A mismatched kind and argument
 * pair fails with ClassCastException.
 */
package app.ui.tasks

import androidx.compose.runtime.MutableState
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import ru.drabetra.klubochek.data.models.TaskTemplate

internal class SwitchLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val firstRef = first as TaskTemplate
                val stateRef = second as MutableState<TaskTemplate?>
                stateRef.value = firstRef
                Unit
            }
            1 -> {
                // Дескриптор enum-сериализатора: готовый либо собранный из имён констант.
                val enumWrapper = first as t1.u_2
                val serialName = second as String
                var existing = enumWrapper.b
                if (existing == null) {
                    val parts = enumWrapper.a
                    // Called with the serial name and the entry count; k is then called once per
                    // entry, in order, with its name and false.
                    existing = t1.t(
                        serialName,
                        parts.size
                    )
                    for (entry in parts) {
                        existing.k(entry.name, false)
                    }
                }

                val cachedDescriptor = existing
                val descriptorValue = cachedDescriptor
                descriptorValue
            }
            else -> {
                // Карта JSON-имён элементов дескриптора в их индексы.
                val schema = first as SerialDescriptor
                val jsonFormat = second as Json
                // Alternate keys are lowercased only when the Json instance decodes enums
                // case-insensitively and the descriptor is an enum.
                val allowAlternate = jsonFormat.configuration.decodeEnumsCaseInsensitive &&
                    schema.kind == SerialKind.ENUM

                val mapping = kotlin.collections.mutableMapOf<String, Int>()
                v1.n_2.o(schema, jsonFormat)

                val size = schema.elementsCount
                for (idx in 0 until size) {
                    val jsonNamesList = mutableListOf<JsonNames>()
                    for (ann in schema.getElementAnnotations(idx)) {
                        if (ann is JsonNames) jsonNamesList.add(ann)
                    }
                    // Only an element carrying exactly one JsonNames annotation contributes its
                    // alternate names; none or several add nothing here.
                    var candidate = if (jsonNamesList.size == 1) jsonNamesList[0] else null
                    if (candidate != null) {
                        for (alt in candidate.names) {
                            val key = if (allowAlternate) alt.lowercase() else alt
                            v1.n_2.f(
                                mapping,
                                schema,
                                key,
                                idx
                            )
                        }
                    }

                    // The element's own name is added only in case-insensitive mode, lowercased,
                    // so an enum constant named Red gives key red mapped to its index.
                    val plainKey = if (allowAlternate) schema.getElementName(idx).lowercase() else null
                    plainKey?.let {
                        v1.n_2.f(
                            mapping,
                            schema,
                            it,
                            idx
                        )
                    }
                }

                // An empty mapping is returned as emptyMap() rather than the mutable map.
                mapping.takeIf { it.isNotEmpty() } ?: emptyMap()
            }
        }
    }
}

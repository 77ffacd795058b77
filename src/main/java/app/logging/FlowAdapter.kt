package app.logging

import app.flow.TaggedCollector
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class FlowAdapter : Flow<Any?> {
    // Selects which of the merged flow implementations this instance is.
    private val kind: Int
    /**
     * Its type depends on kind: a Flow for 0 and 2, a suspend block for 1, and an array of flows
     * for any other kind.
     */
    private val source: Any?

    constructor(source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    constructor(block: suspend (FlowCollector<Any?>) -> Unit) {
        kind = 1
        source = block
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Upstream values pass through a wrapping collector before reaching the downstream one.
            0 -> (source as Flow<Any?>).collect(TaggedCollector(collector, 1))
            // Runs the block against a context-checking collector, as the flow builder does.
            1 -> flow(source as suspend (FlowCollector<Any?>) -> Unit).collect(collector)
            2 -> {
                val ref = source
                // coroutineScope returns only after its children finish, and a failure inside it
                // cancels the collection.
                coroutineScope {
                    (ref as Flow<*>).collect(collector)
                }
            }
            else -> {
                // combine waits until every source has emitted, then emits the latest values as an
                // array.
                val srcs = source as Array<Flow<Any?>>
                combine(*srcs) { it }.collect(collector)
            }
        }
    }
}

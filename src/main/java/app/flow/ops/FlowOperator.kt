/*
 * Picks one of several ways to collect a flow from the integer op, and reads the untyped fields
 * first and second differently for each op with unchecked casts. Op 0 runs a start action and then
 * collects the upstream. Op 1 collects the upstream again while a predicate allows it. Ops 2, 4
 * and the default wrap the downstream collector in another collector. Op 3 ends quietly on its own
 * abort. The secondary constructors fix which op goes with which field order, so a mismatch only
 * fails when collect casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow.ops

import app.flow.relay.RelayCollector
import app.flow.support.TrackingCollector
import app.target.EmitTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/** Flow whose collection behaviour is selected by [op]. */
class FlowOperator<T>(
    val op: Int,
    val first: Any?,
    val second: Any?,
) : Flow<T> {

    /**
     * Op 1 keeps the predicate in first and the upstream in second, which is the reverse of the
     * two constructors below.
     */
    constructor(upstream: Flow<T>, predicate: suspend FlowCollector<T>.(Throwable, Long) -> Boolean) : this(1, predicate, upstream)
    constructor(upstream: Flow<T>, transform: suspend (Any?) -> Any?) : this(4, upstream, transform)
    /**
     * Passing a SourceFlow selects op 3, whose collect catches its own abort, rather than op 4.
     */
    constructor(upstream: SourceFlow<T>, transform: suspend (Any?) -> Any?) : this(3, upstream, transform)

    override suspend fun collect(collector: FlowCollector<T>) {
        when (op) {
            0 -> {
                // runs the start action on a safe collector before collecting the upstream
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (first as suspend FlowCollector<T>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs in finally so the safe collector is released even when the start action
                    // throws.
                    safeCollector.releaseIntercepted()
                }
                (second as Flow<T>).collect(collector)
            }
            1 -> {
                // re-collects the upstream while the predicate allows another attempt
                var attempt = 0L
                while (true) {
                    // catchImpl yields null when the upstream completes normally, which ends the
                    // loop, and otherwise yields the upstream's exception.
                    val cause = (second as Flow<T>).catchImpl(collector) ?: break
                    // attempt starts at 0: with a predicate of attempt < 2, failures at 0 and 1
                    // retry and the failure at 2 is rethrown, so the upstream runs three times.
                    val retry = (first as suspend FlowCollector<T>.(Throwable, Long) -> Boolean).invoke(collector, cause, attempt)
                    if (!retry) {
                        throw cause
                    }
                    attempt++
                }
            }
            2 -> {
                // A fresh holder for each collect call, so repeated collections never share
                // tracked state.
                val state = Ref.ObjectRef<Any?>()
                (first as Flow<T>).collect(TrackingCollector(state, collector, second as CollectFilter))
            }
            3 -> {
                val gate = TransformingCollector(second as suspend (Any?) -> Any?, collector)
                try {
                    (first as SourceFlow<T>).collect(gate)
                } catch (e: AbortFlowException) {
                    // only an abort raised by this collector ends the collection quietly
                    if (e.owner !== gate) throw e
                }
            }
            4 -> {
                val handler = second as suspend (Any?) -> Any?
                (first as Flow<T>).collect(TransformingCollector(collector, handler))
            }
            else -> {
                (first as Flow<T>).collect(RelayCollector(4, collector, second as EmitTarget))
            }
        }
    }
}

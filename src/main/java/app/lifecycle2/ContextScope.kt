/*
 * A CoroutineScope over a given context whose close cancels that context's Job, and does nothing
 * if the context holds no Job.
 */
package app.lifecycle2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class ContextScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel(cause = null)
    }
}

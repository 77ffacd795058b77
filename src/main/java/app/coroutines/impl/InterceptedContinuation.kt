/*
 * Binds a continuation to a coroutine context and lazily wraps it with that context's interceptor,
 * caching the wrapper. intercepted() builds the wrapper once and reuses it. releaseIntercepted()
 * returns the wrapper to the same interceptor and leaves b_2.b in the cache.
 */
package app.coroutines.impl

import N0.a_2
import N0.b_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class InterceptedContinuation : a_2 {
    /**
     * The context comes from completion, so a null completion leaves it null and reading context
     * then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion?.context, completion)

    constructor(context: CoroutineContext?, completion: Continuation<Any?>?) : super(completion) {
        this._context = context
    }

    private val _context: CoroutineContext?

    @Transient
    private var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = _context!!

    /**
     * When the context has no interceptor, this itself is cached, so later calls skip the lookup.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]
                ?.interceptContinuation(this)
                ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Skips the release when nothing was wrapped or when the cached value is this itself.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // b_2.b is non-null, so a later intercepted() returns it instead of wrapping again.
        this.intercepted = b_2.b
    }
}

package app.select

import app.resume.CoroutineLauncher
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Registration function of a timeout clause. A non-positive timeout completes the select at once;
 * otherwise the selection is scheduled after the timeout and its handle is kept for disposal.
 */
internal object RegisterFunction : FunctionReferenceImpl(
    3,
    TimeoutClause::class.java,
    "register",
    "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0,
), (TimeoutClause, SelectInstance<*>, Any?) -> Any? {

    /**
     * A timeout of zero or less skips scheduling and sets the result directly, so no timer handle
     * is ever stored.
     */
    override fun invoke(clause: TimeoutClause, select: SelectInstance<*>, param: Any?): Any? {
        val timeout = clause.timeout
        if (timeout <= 0L) {
            (select as SelectImplementation<*>).result = Unit
            return Unit
        }
        // The timer only tries to select this clause; it still races with the other clauses of the
        // same select.
        val action = Runnable { select.trySelect(clause, Unit) }
        select as SelectImplementation<*>
        val context = select.context
        // Storing the handle lets a select that finishes first cancel the pending timer.
        select.disposable = CoroutineLauncher.delayOf(context).invokeOnTimeout(timeout, action, context)
        return Unit
    }
}

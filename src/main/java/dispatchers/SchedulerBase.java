/*
 * Base for dispatchers that hand every block to a CoroutineScheduler; the two paths differ only in
 * the flag and trailing number passed to dispatch$default.
 */
package dispatchers;

import app.resume.ExecutorCoroutineDispatcher;
import coroutines.CoroutineContext;

public abstract class SchedulerBase extends ExecutorCoroutineDispatcher {
    /**
     * Must be assigned before any dispatch; DefaultDispatcher sets it in its static initializer.
     */
    public CoroutineScheduler scheduler;

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        CoroutineScheduler.dispatch$default(scheduler, block, false, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        CoroutineScheduler.dispatch$default(scheduler, block, true, 2);
    }
}

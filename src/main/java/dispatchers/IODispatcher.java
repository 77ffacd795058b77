/*
 * Runs coroutine blocks on the same CoroutineScheduler as DefaultDispatcher.INSTANCE, always
 * passing true as the first flag so tasks go in as blocking; dispatch and dispatchYield differ
 * only in the second flag.
 */
package dispatchers;

import app.resume.CoroutineDispatcher;
import coroutines.CoroutineContext;
import internal.LimitedDispatcherKt;
import internal.NamedDispatcher;

/**
 * "Dispatchers.IO": shares the default scheduler and submits its tasks as blocking.
 */
public final class IODispatcher extends CoroutineDispatcher {
    public static final IODispatcher INSTANCE;

    static {
        IODispatcher instance;
        instance = new IODispatcher();
        INSTANCE = instance;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // Reading DefaultDispatcher.INSTANCE here triggers its static initializer if needed, so
        // the shared scheduler exists before the first dispatch.
        DefaultDispatcher.INSTANCE.scheduler.dispatch(block, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.scheduler.dispatch(block, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        // Compared against MAX_POOL_SIZE, where DefaultDispatcher compares against CORE_POOL_SIZE;
        // smaller values fall through to the inherited limiting.
        if (parallelism >= TasksKt.MAX_POOL_SIZE) {
            CoroutineDispatcher resumeDispatcher;
            if (name != null) {
                resumeDispatcher = new NamedDispatcher(this, name);
            } else {
                resumeDispatcher = this;
            }
            return resumeDispatcher;
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}

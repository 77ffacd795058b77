package dispatchers;

import app.resume.CoroutineDispatcher;
import internal.LimitedDispatcherKt;
import internal.NamedDispatcher;

/**
 * The default dispatcher ("Dispatchers.Default"), backed by a {@link CoroutineScheduler}
 * built from the default pool settings. It cannot be closed.
 */
public final class DefaultDispatcher extends SchedulerBase {
    /**
     * Published only after its scheduler is set in the static block, so classes reading INSTANCE,
     * such as IODispatcher, get a scheduler already attached.
     */
    public static final DefaultDispatcher INSTANCE;

    static {
        String schedulerName;
        long keepAliveNanos;
        int maxPoolSize;
        int corePoolSize;
        corePoolSize = TasksKt.CORE_POOL_SIZE;
        maxPoolSize = TasksKt.MAX_POOL_SIZE;
        keepAliveNanos = TasksKt.IDLE_WORKER_KEEP_ALIVE_NS;
        schedulerName = TasksKt.DEFAULT_SCHEDULER_NAME;
        DefaultDispatcher instance;
        instance = new DefaultDispatcher();
        // This one scheduler also runs all Dispatchers.IO work, so its pool settings apply to both
        // dispatchers.
        instance.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, keepAliveNanos, schedulerName);
        INSTANCE = instance;
    }

    @Override
    public final void close() {
        // Closing is always refused because the scheduler is shared with Dispatchers.IO.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    // At or above the core pool size no limit is needed; only the name is applied.
    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        if (parallelism >= TasksKt.CORE_POOL_SIZE) {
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
        return "Dispatchers.Default";
    }
}

/*
 * Wraps a Runnable as a scheduler Task, delegating run to it and keeping the submission time and
 * blocking flag in the inherited fields.
 */
package dispatchers;

import app.resume.DebugStringsKt;

/**
 * Task that runs a wrapped {@link Runnable}.
 */
public final class ScheduledTask extends Task {
    public final Runnable block;

    public ScheduledTask(Runnable block, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.block = block;
    }

    @Override
    public final void run() {
        block.run();
    }

    @Override
    public final String toString() {
        // Produces text such as "Task[MyRunnable@<hex address>, 1500, Non-blocking]" for a
        // non-blocking task submitted at time 1500.
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = block;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugStringsKt.getHexAddress(runnable));
        sb.append(", ");
        sb.append(submissionTime);
        sb.append(", ");
        sb.append(blocking ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}

/*
 * Continuation for AppLogger.loadPreference. On resume it records the result, marks the label and
 * calls loadPreference again with false and itself, so execution picks up from the saved label.
 */
package app.logging;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoggingFlowContinuation extends ContinuationImpl {
    /**
     * Z$0 and L$0 keep a boolean and an AppLogger alive across a suspension point.
     */
    public boolean Z$0;
    public AppLogger L$0;
    public int label;
    public final AppLogger owner;
    public Object result;

    public LoggingFlowContinuation(AppLogger owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag re-entry so the suspend function reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPreference(false, this);
    }
}

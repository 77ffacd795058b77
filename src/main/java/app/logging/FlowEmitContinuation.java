/*
 * Continuation object for the suspending emit of H.y_2. It stores the resumed result and label,
 * then calls emit again with itself so the call continues from its saved label.
 */
package app.logging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    public final H.y_2 owner;
    public Object result;

    public FlowEmitContinuation(H.y_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag re-entry so the suspend function reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * Continuation for AuthApi.handleLoginResponse. It saves the resumed result, sets the label's top
 * bit and calls handleLoginResponse with null arguments and itself, so work continues from the
 * saved label.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public final AuthApi owner;
    public Object result;

    public ResumeContinuation(AuthApi owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag re-entry so the suspend function reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleLoginResponse(null, null, this);
    }
}

/*
 * Continuation step whose body rethrows a failed result and otherwise returns the incoming result
 * unchanged, with its context fixed by RestrictedContinuationImpl.
 */
package app.coroutines;

import app.coroutines.impl.RestrictedContinuationImpl;

import continuation.Continuation;

import runtime.ResultKt;

public final class RestrictedSuspendLambda extends RestrictedContinuationImpl {
    public RestrictedSuspendLambda(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwIfFailure(result);
        return result;
    }
}

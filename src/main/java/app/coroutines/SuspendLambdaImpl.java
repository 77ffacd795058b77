/*
 * Continuation step built over an intercepted continuation with an explicit context; invokeSuspend
 * throws if the incoming result is a failure and otherwise passes it straight through.
 */
package app.coroutines;

import app.coroutines.impl.InterceptedContinuation;

import continuation.Continuation;
import continuation.CoroutineContext;

import runtime.ResultKt;

public final class SuspendLambdaImpl extends InterceptedContinuation {
    public SuspendLambdaImpl(CoroutineContext coroutineContext, Continuation continuation) {
        super(coroutineContext, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwIfFailure(result);
        return result;
    }
}

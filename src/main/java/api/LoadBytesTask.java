/*
 * Coroutine body, run with a CoroutineScope receiver, that reads the whole body of one
 * HttpResponse as bytes. create makes a copy for a new continuation bound to the same response,
 * and invoke builds that copy and runs it at once with Unit.
 */
package api;

import app.http.HttpResponse;
import app.http.body.ResponseBody;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadBytesTask extends SuspendLambda implements Function2 {

    public final HttpResponse source;

    public LoadBytesTask(HttpResponse response, Continuation continuation) {
        super(2, continuation);
        this.source = response;
    }

    @Override
    public final Continuation create(Object continuation, Continuation continuation2) {
        return new LoadBytesTask(this.source, continuation2);
    }

    @Override
    public final Object invoke(Object continuation, Object continuation2) {
        return ((LoadBytesTask) create((CoroutineScope) continuation, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here before the body is touched. With no body the
        // result is an empty array, never null.
        ResultKt.throwOnFailure(obj);
        ResponseBody body = this.source.body;
        return body != null ? body.bytes() : new byte[0];
    }
}

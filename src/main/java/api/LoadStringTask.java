/*
 * Coroutine body that reads one HttpResponse body as text. create and invoke build a fresh copy
 * bound to the same response and run it at once with Unit.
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

public final class LoadStringTask extends SuspendLambda implements Function2 {

    public final HttpResponse source;

    public LoadStringTask(HttpResponse response, Continuation continuation) {
        super(2, continuation);
        this.source = response;
    }

    @Override
    public final Continuation create(Object continuation, Continuation continuation2) {
        return new LoadStringTask(this.source, continuation2);
    }

    @Override
    public final Object invoke(Object continuation, Object continuation2) {
        return ((LoadStringTask) create((CoroutineScope) continuation, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the body is read.
        ResultKt.throwOnFailure(obj);
        ResponseBody body = this.source.body;
        // Both a missing body and a null text() give "", so the result is never null.
        String text = body != null ? body.text() : null;
        return text == null ? "" : text;
    }
}

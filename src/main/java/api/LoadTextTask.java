/*
 * Coroutine body that returns one HttpResponse body as a string. create makes a copy for a new
 * continuation bound to the same response, and invoke runs that copy at once with Unit.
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

public final class LoadTextTask extends SuspendLambda implements Function2 {

    public final HttpResponse source;

    public LoadTextTask(HttpResponse response, Continuation continuation) {
        super(2, continuation);
        this.source = response;
    }

    @Override
    public final Continuation create(Object continuation, Continuation continuation2) {
        return new LoadTextTask(this.source, continuation2);
    }

    @Override
    public final Object invoke(Object continuation, Object continuation2) {
        return ((LoadTextTask) create((CoroutineScope) continuation, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the body is read.
        ResultKt.throwOnFailure(obj);
        ResponseBody body = this.source.body;
        // A missing body and a null text() both end as "", so callers always receive a string.
        String text = body != null ? body.text() : null;
        return text == null ? "" : text;
    }
}

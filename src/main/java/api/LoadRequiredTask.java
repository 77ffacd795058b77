/*
 * Coroutine body that reads one HttpResponse body as bytes and fails when the response has no body
 * at all. create and invoke work as in the other load tasks: a fresh copy bound to the same
 * response and key runs at once with Unit.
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

public final class LoadRequiredTask extends SuspendLambda implements Function2 {

    public final String key;

    public final HttpResponse source;

    public LoadRequiredTask(HttpResponse response, String str, Continuation continuation) {
        super(2, continuation);
        this.source = response;
        this.key = str;
    }

    @Override
    public final Continuation create(Object continuation, Continuation continuation2) {
        return new LoadRequiredTask(this.source, this.key, continuation2);
    }

    @Override
    public final Object invoke(Object continuation, Object continuation2) {
        return ((LoadRequiredTask) create((CoroutineScope) continuation, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            ResponseBody body = this.source.body;
            if (body != null) {
                return body.bytes();
            }
            // A missing body is an error, unlike an empty body, which still returns a zero-length
            // array. The message ends with the key, and no cause is attached.
            throw new ServerErrorException("Пустой ответ для " + this.key, null);
        } catch (Throwable th) {
            // Every throwable from the try block is rethrown as is, not wrapped. This includes a
            // failed resume value and the ServerErrorException above.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Wraps one call to ApiClient.parseResponse as a two-argument suspendable function; the captured
 * response, page index, query string and serializer are passed on unchanged, with a final false
 * flag.
 */
package app.remote;

import api.ApiClient;
import app.coroutines.impl.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.resume.CoroutineScope;
import app.lang.ResultKt;
import app.lang.Unit;
import app.coroutines.Continuation;
import kotlinx.serialization.KSerializer;
import app.http.HttpResponse;

public final class FetchSyncLambda extends ArityContinuationLambda implements TwoArgFunction {
    public final ApiClient session;
    public final HttpResponse request;
    public final int pageIndex;
    public final String query;
    public final KSerializer serializer;

    public FetchSyncLambda(ApiClient session, HttpResponse request, int pageIndex, String query, KSerializer serializer, Continuation completion) {
        super(2, completion);
        this.session = session;
        this.request = request;
        this.pageIndex = pageIndex;
        this.query = query;
        this.serializer = serializer;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored: the copy keeps the same five captured values, and only
        // its completion differs from this instance.
        var handler = new FetchSyncLambda(session, request, pageIndex, query, serializer, completion);
        return handler;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Casts the scope to CoroutineScope, which throws ClassCastException for any other type,
        // builds a fresh copy, and starts it at once with Unit, so the failure check in
        // invokeSuspend passes on this path.
        return ((FetchSyncLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        var response = this.request;
        var page = this.pageIndex;
        var sortKey = this.query;
        var cachePolicy = this.serializer;
        return session.parseResponse(response, page, sortKey, cachePolicy, false);
    }
}

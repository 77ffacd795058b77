/*
 * Wraps one call to ApiClient.parseResponse as a two-argument suspendable function; the captured
 * response, page index, query string and LocalDataSource go through unchanged, with a final true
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
import app.local.LocalDataSource;
import app.http.HttpResponse;

public final class FetchCachedTasksLambda extends ArityContinuationLambda implements TwoArgFunction {
    public final ApiClient session;
    public final HttpResponse request;
    public final int pageIndex;
    public final String query;
    public final LocalDataSource cache;

    public FetchCachedTasksLambda(ApiClient session, HttpResponse request, int pageIndex, String query, LocalDataSource cache, Continuation completion) {
        super(2, completion);
        this.session = session;
        this.request = request;
        this.pageIndex = pageIndex;
        this.query = query;
        this.cache = cache;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is dropped: the copy keeps the same five captured values, and only
        // its completion differs from this instance.
        var handler = new FetchCachedTasksLambda(session, request, pageIndex, query, cache, completion);
        return handler;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Casts the scope to CoroutineScope, which throws ClassCastException for any other type,
        // builds a fresh copy, and runs it at once with Unit, so the failure check in
        // invokeSuspend passes on this path.
        return ((FetchCachedTasksLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        var response = this.request;
        var page = this.pageIndex;
        var sortKey = this.query;
        var cachePolicy = this.cache;
        return session.parseResponse(response, page, sortKey, cachePolicy, true);
    }
}

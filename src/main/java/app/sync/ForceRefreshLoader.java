/*
 * Coroutine body that calls ApiClient.parseResponse with the captured response, page number, query
 * and local data source, always passing true as the last argument. A caller runs invoke with a
 * scope and a continuation; invoke builds a fresh copy bound to that continuation through create
 * and starts it at once with invokeSuspend. The body has no suspension points of its own, so it
 * returns whatever parseResponse returns.
 */
package app.sync;

import api.ApiClient;

import app.data.LocalDataSource;
import app.functions.TwoArgFunction;
import app.net.HttpResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class ForceRefreshLoader extends SuspendLambda implements TwoArgFunction {
    public final ApiClient repository;
    public final HttpResponse options;
    public final int pageNumber;
    public final String query;
    public final LocalDataSource filter;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all five captured values into a new instance bound to the given continuation; the
        // scope argument is not stored anywhere.
        return new ForceRefreshLoader(this.repository, this.options, this.pageNumber, this.query, this.filter, continuation);
    }

    public ForceRefreshLoader(ApiClient apiClient, HttpResponse httpResponse, int i, String str, LocalDataSource localDataSource, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.repository = apiClient;
        this.options = httpResponse;
        this.pageNumber = i;
        this.query = str;
        this.filter = localDataSource;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((ForceRefreshLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; on first start invoke passes Unit, so
        // nothing is thrown there.
        ResultKt.throwOnFailure(obj);
        return this.repository.parseResponse(this.options, this.pageNumber, this.query, this.filter, true);
    }
}

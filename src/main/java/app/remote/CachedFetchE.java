/*
 * Keeps one request's arguments and, when run, forwards them to ApiClient.parseResponseWithStore
 * with true as the final flag, returning that call's result. create copies the service, request,
 * page index, key and store into a new instance with a new completion. invoke calls create, then
 * invokeSuspend on the new object.
 */
package app.remote;

import api.ApiClient;
import H0.C_2;
import H0.a_2;
import L0.d_2;
import N0.i_2;
import U0.e_2;
import network.HttpResponse;
import storage.LocalDataSource;

public final class CachedFetchE extends i_2 implements e_2 {
    public final ApiClient service;
    public final HttpResponse request;
    public final int pageIndex;
    public final String key;
    public final LocalDataSource store;

    public CachedFetchE(
            ApiClient service,
            HttpResponse request,
            int pageIndex,
            String key,
            LocalDataSource store,
            d_2 completion
    ) {
        // The constant 2 and the completion go to the base class; the fields are final and set
        // once here.
        super(2, completion);
        this.service = service;
        this.request = request;
        this.pageIndex = pageIndex;
        this.key = key;
        this.store = store;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        return new CachedFetchE(service, request, pageIndex, key, store, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CachedFetchE) create(scope, (d_2) completion)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result passes through a_2.e before parseResponseWithStore is called.
        a_2.e(result);
        return this.service.parseResponseWithStore(this.request, this.pageIndex, this.key, this.store, true);
    }
}

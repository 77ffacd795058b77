/*
 * Packs one ApiClient.parseResponse call into a two-argument suspend lambda that passes a
 * LocalDataSource with the flag true, unlike the KSerializer lambdas, which pass false. invoke
 * builds a continuation-bound clone through create and runs invokeSuspend on it, which returns
 * parseResponse's value unchanged.
 */
package app.remote;

import api.ApiClient;
import app.coroutines.impl.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.resume.y_2;
import H0.a_2;
import H0.C_2;
import L0.d_2;
import source.LocalDataSource;
import x1.w_2;

public final class ProductSyncLambda extends ArityContinuationLambda implements TwoArgFunction {
    public ProductSyncLambda(ApiClient store, w_2 request, int limit, String key, LocalDataSource cacheEntry, d_2 continuation) {
        // 2 is invoke's argument count.
        super(2, continuation);
        this.store = store;
        this.request = request;
        this.limit = limit;
        this.key = key;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        ApiClient client = this.store;
        w_2 req = this.request;
        int i = this.limit;
        String str = this.key;
        LocalDataSource dataSource = this.cacheEntry;
        // The clone shares the same data source and client references; only the continuation is
        // new, and obj is dropped.
        ProductSyncLambda lambda = new ProductSyncLambda(client, req, i, str, dataSource, continuation);
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Type checks on both arguments come before any data is read.
        return ((ProductSyncLambda) create((y_2) obj, (d_2) continuation)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.e(obj);
        w_2 r = this.request;
        int i = this.limit;
        String str = this.key;
        LocalDataSource dataSource = this.cacheEntry;
        // The LocalDataSource sits where the other lambdas put a serializer, and the flag is true.
        return this.store.parseResponse(r, i, str, dataSource, true);
    }

    public final ApiClient store;
    public final w_2 request;
    public final int limit;
    public final String key;
    public final LocalDataSource cacheEntry;
}

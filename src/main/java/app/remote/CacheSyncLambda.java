/*
 * Captures an ApiClient, a w_2 request, an int limit, a key and a KSerializer, and replays them as
 * one parseResponse call inside a two-argument suspend lambda. invoke clones the lambda with
 * create for the given continuation and then calls invokeSuspend on the clone. The clone returns
 * whatever parseResponse yields.
 */
package app.remote;

import api.ApiClient;
import app.coroutines.impl.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.resume.y_2;
import H0.a_2;
import H0.C_2;
import L0.d_2;
import kotlinx.serialization.KSerializer;
import x1.w_2;

public final class CacheSyncLambda extends ArityContinuationLambda implements TwoArgFunction {
    public CacheSyncLambda(ApiClient store, w_2 request, int limit, String key, KSerializer serializer, d_2 continuation) {
        // The value 2 is the number of arguments invoke takes.
        super(2, continuation);
        this.store = store;
        this.request = request;
        this.limit = limit;
        this.key = key;
        this.serializer = serializer;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        ApiClient client = this.store;
        w_2 req = this.request;
        int i = this.limit;
        String str = this.key;
        KSerializer ser = this.serializer;
        // A new lambda is made for every run, so one captured set of values can serve many calls
        // without shared mutable state in this class.
        CacheSyncLambda lambda = new CacheSyncLambda(client, req, i, str, ser, continuation);
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Both casts happen before any request work, so a mistyped argument stops the call before
        // parseResponse runs.
        return ((CacheSyncLambda) create((y_2) obj, (d_2) continuation)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.e(obj);
        w_2 r = this.request;
        int i = this.limit;
        String str = this.key;
        // A false final argument pairs with the serializer path; the LocalDataSource variants pass
        // true.
        return this.store.parseResponse(r, i, str, this.serializer, false);
    }

    public final ApiClient store;
    public final w_2 request;
    public final int limit;
    public final String key;
    public final KSerializer serializer;
}

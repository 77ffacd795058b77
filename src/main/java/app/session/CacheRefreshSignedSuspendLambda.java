/*
 * Two-argument suspend lambda holding an ApiClient, key, page, path and t1.o0_2 client;
 * invokeSuspend forwards them to parseResponse with true as the fifth argument and returns its
 * result.
 */
package app.session;

import api.ApiClient;

public final class CacheRefreshSignedSuspendLambda extends N0.i_2 implements U0.e_2 {
    public final ApiClient cache;
    public final x1.w_2 key;
    public final int page;
    public final String path;
    public final t1.o0_2 client;

    public CacheRefreshSignedSuspendLambda(ApiClient apiClient, x1.w_2 key, int page, String path, t1.o0_2 client, L0.d_2 continuation) {
        super(2, continuation);
        this.cache = apiClient;
        this.key = key;
        this.page = page;
        this.path = path;
        this.client = client;
    }

    @Override
    public final L0.d_2 create(Object value, L0.d_2 continuation) {
        return new CacheRefreshSignedSuspendLambda(this.cache, this.key, this.page, this.path, this.client, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Each invoke works on a fresh copy from create, so separate invocations never share a
        // continuation; a receiver that is not an f1.y_2 throws ClassCastException.
        return ((CacheRefreshSignedSuspendLambda) create((f1.y_2) receiver, (L0.d_2) continuation)).invokeSuspend(H0.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        H0.a_2.e(result);
        return this.cache.parseResponse(this.key, this.page, this.path, this.client, true);
    }
}

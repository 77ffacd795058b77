/*
 * Two-argument suspend lambda that, once run, calls parseResponse on its ApiClient with the
 * captured key, page, path, KSerializer and false, returning that call's result.
 */
package app.session;

import api.ApiClient;
import kotlinx.serialization.KSerializer;

public final class CacheSyncSuspendLambda extends N0.i_2 implements U0.e_2 {
    public final ApiClient cache;
    public final x1.w_2 key;
    public final int page;
    public final String path;
    public final KSerializer serializer;

    public CacheSyncSuspendLambda(ApiClient apiClient, x1.w_2 key, int page, String path, KSerializer kSerializer, L0.d_2 continuation) {
        super(2, continuation);
        this.cache = apiClient;
        this.key = key;
        this.page = page;
        this.path = path;
        this.serializer = kSerializer;
    }

    @Override
    public final L0.d_2 create(Object value, L0.d_2 continuation) {
        // Builds the per-run copy; the captured final fields refer to the same objects in every
        // copy, and value is discarded.
        return new CacheSyncSuspendLambda(this.cache, this.key, this.page, this.path, this.serializer, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // A receiver that is not an f1.y_2 fails the cast with ClassCastException before create
        // runs.
        return ((CacheSyncSuspendLambda) create((f1.y_2) receiver, (L0.d_2) continuation)).invokeSuspend(H0.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        H0.a_2.e(result);
        return this.cache.parseResponse(this.key, this.page, this.path, this.serializer, false);
    }
}

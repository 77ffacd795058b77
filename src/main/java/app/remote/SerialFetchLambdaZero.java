/*
 * Wraps a single page fetch as a two-argument lambda object that holds an ApiClient, a page index,
 * a page size, a key and a KSerializer. invoke goes through create to get a fresh instance and
 * then runs invokeSuspend right away, which returns ApiClient.parseResponse called with the held
 * values and false, unlike the LocalDataSource variants, which pass true. Nothing here suspends.
 */
package app.remote;

import api.ApiClient;
import N0.i_2;
import U0.e_2;
import H0.a_2;
import H0.C_2;
import kotlinx.serialization.KSerializer;
import L0.d_2;
import x1.w_2;

public final class SerialFetchLambdaZero extends i_2 implements e_2 {
    public final ApiClient this$0;
    public final w_2 $pageIndex;
    public final int $pageSize;
    public final String $key;
    public final KSerializer $serializer;

    public SerialFetchLambdaZero(ApiClient apiClient, w_2 pageIndex, int pageSize, String key, KSerializer serializer, d_2 continuation) {
        super(2, continuation);
        this.this$0 = apiClient;
        this.$pageIndex = pageIndex;
        this.$pageSize = pageSize;
        this.$key = key;
        this.$serializer = serializer;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new SerialFetchLambdaZero(this.this$0, this.$pageIndex, this.$pageSize, this.$key, this.$serializer, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Every call builds a new instance through create, so repeated invocations share no
        // per-run state.
        return ((SerialFetchLambdaZero) create(value, (d_2) continuation)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs the call on obj before fetching, and then returns parseResponse's result directly.
        a_2.e(obj);
        return this.this$0.parseResponse(this.$pageIndex, this.$pageSize, this.$key, this.$serializer, false);
    }
}

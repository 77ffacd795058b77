/*
 * Wraps a single page fetch as a two-argument lambda object that holds an ApiClient, a page index,
 * a page size, a key and a LocalDataSource. invoke goes through create to get a fresh instance and
 * then runs invokeSuspend immediately, which returns ApiClient.parseResponse called with the held
 * values and true. Nothing here suspends, because there is no label or saved-local state.
 */
package app.remote;

import api.ApiClient;
import N0.i_2;
import U0.e_2;
import H0.a_2;
import H0.C_2;
import L0.d_2;
import data.LocalDataSource;
import x1.w_2;

public final class MappedFetchLambdaThree extends i_2 implements e_2 {
    public final ApiClient this$0;
    public final w_2 $pageIndex;
    public final int $pageSize;
    public final String $key;
    public final LocalDataSource $mapper;

    public MappedFetchLambdaThree(ApiClient apiClient, w_2 pageIndex, int pageSize, String key, LocalDataSource mapper, d_2 continuation) {
        super(2, continuation);
        this.this$0 = apiClient;
        this.$pageIndex = pageIndex;
        this.$pageSize = pageSize;
        this.$key = key;
        this.$mapper = mapper;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new MappedFetchLambdaThree(this.this$0, this.$pageIndex, this.$pageSize, this.$key, this.$mapper, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Every call builds a new instance through create, so repeated invocations share no
        // per-run state.
        return ((MappedFetchLambdaThree) create(value, (d_2) continuation)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs the call on obj before fetching, and then returns the result of parseResponse
        // without further steps.
        a_2.e(obj);
        return this.this$0.parseResponse(this.$pageIndex, this.$pageSize, this.$key, this.$mapper, true);
    }
}

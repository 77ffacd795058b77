/*
 * Runs one ApiClient.parseResponse call as a suspendable lambda: invoke copies it for the caller's
 * completion and runs invokeSuspend, which passes the captured context, index, key, cache object
 * and true.
 */
package app.remote;

import api.ApiClient;

public final class LoadCachedLambdaN1 extends N0.i_2 implements U0.e_2 {
    public final ApiClient source;
    public final x1.w_2 context;
    public final int index;
    public final String key;
    public final t1.o0_2 cache;

    public LoadCachedLambdaN1(ApiClient source, x1.w_2 context, int index, String key, t1.o0_2 cache, L0.d_2 completion) {
        super(2, completion);
        this.source = source;
        this.context = context;
        this.index = index;
        this.key = key;
        this.cache = cache;
    }

    @Override
    public final L0.d_2 create(Object value, L0.d_2 completion) {
        x1.w_2 context = this.context;
        L0.d_2 lambda = new LoadCachedLambdaN1(source, context, index, key, cache, completion);
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // scope is cast to f1.y_2 but create ignores it, so only the completion reaches the new
        // copy.
        Object result = ((LoadCachedLambdaN1) this.create((f1.y_2) scope, (L0.d_2) completion)).invokeSuspend(H0.C_2.a);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        H0.a_2.e(source);
        // this.source is the captured ApiClient; the parameter also named source only goes to
        // H0.a_2.e above.
        Object result = this.source.parseResponse(this.context, this.index, this.key, this.cache, true);
        return result;
    }
}

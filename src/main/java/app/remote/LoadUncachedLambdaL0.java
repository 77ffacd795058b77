/*
 * Runs one ApiClient.parseResponse call as a suspendable lambda: invoke copies it for the caller's
 * completion and runs invokeSuspend, which passes the captured context, index, key, KSerializer
 * and false.
 */
package app.remote;

import api.ApiClient;
import kotlinx.serialization.KSerializer;

public final class LoadUncachedLambdaL0 extends N0.i_2 implements U0.e_2 {
    public final ApiClient source;
    public final x1.w_2 context;
    public final int index;
    public final String key;
    public final KSerializer serializer;

    public LoadUncachedLambdaL0(ApiClient source, x1.w_2 context, int index, String key, KSerializer serializer, L0.d_2 completion) {
        super(2, completion);
        this.source = source;
        this.context = context;
        this.index = index;
        this.key = key;
        this.serializer = serializer;
    }

    /**
     * Builds a new instance with the same captured references and the given completion; value is
     * unused.
     */
    @Override
    public final L0.d_2 create(Object value, L0.d_2 completion) {
        x1.w_2 context = this.context;
        L0.d_2 lambda = new LoadUncachedLambdaL0(source, context, index, key, serializer, completion);
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // scope is cast to f1.y_2 but create drops it.
        Object result = ((LoadUncachedLambdaL0) this.create((f1.y_2) scope, (L0.d_2) completion)).invokeSuspend(H0.C_2.a);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        H0.a_2.e(source);
        // this.source is the captured ApiClient; the parameter also named source only goes to
        // H0.a_2.e.
        Object result = this.source.parseResponse(this.context, this.index, this.key, this.serializer, false);
        return result;
    }
}

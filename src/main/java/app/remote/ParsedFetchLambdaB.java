/*
 * Suspend block holding an ApiClient, a callback, an int, a method string and a t1.o0_2 value.
 * Running it calls parseResponse once with those values and true.
 */
package app.remote;

import api.ApiClient;

/** Suspend block that calls ApiClient.parseResponse with the flag set. */
public final class ParsedFetchLambdaB extends N0.i_2 implements U0.e_2 {
    public final ApiClient $caller; public final x1.w_2 $callback; public final int $namedTypes; public final String $method; public final t1.o0_2 $pruning;
    public ParsedFetchLambdaB(ApiClient caller, x1.w_2 callback, int namedTypes, String method, t1.o0_2 pruning, L0.d_2 completion) {
        super(2, completion);
        this.$caller = caller; this.$callback = callback; this.$namedTypes = namedTypes;
        this.$method = method; this.$pruning = pruning;
    }
    @Override public final L0.d_2 create(Object value, L0.d_2 completion) { return new ParsedFetchLambdaB($caller, $callback, $namedTypes, $method, $pruning, completion); }
    /**
     * Each call works on a new instance from create, so this object's fields are only read, never
     * changed.
     */
    @Override public final Object invoke(Object scope, Object completion) { return ((ParsedFetchLambdaB) create(scope, (L0.d_2) completion)).invokeSuspend(H0.C_2.a); }
    @Override public final Object invokeSuspend(Object result) {
        H0.a_2.e(result);
        // The literal true is the only difference in the call shape from the blocks that pass a
        // KSerializer and false.
        return $caller.parseResponse($callback, this.$namedTypes, this.$method, this.$pruning, true);
    }
}

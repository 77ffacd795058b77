/*
 * Suspend block that captures an ApiClient, a callback, an int, a method string and a KSerializer.
 * Running it forwards these to parseResponse with false as the flag and returns what comes back.
 */
package app.remote;

import api.ApiClient;
import kotlinx.serialization.KSerializer;

/** Suspend block that calls ApiClient.parseResponse with a serializer. */
public final class SerializedFetchLambdaJ extends N0.i_2 implements U0.e_2 {
    public final ApiClient $caller; public final x1.w_2 $callback; public final int $namedTypes; public final String $method; public final KSerializer $serializer;
    public SerializedFetchLambdaJ(ApiClient caller, x1.w_2 callback, int namedTypes, String method, KSerializer serializer, L0.d_2 completion) {
        super(2, completion);
        this.$caller = caller; this.$callback = callback; this.$namedTypes = namedTypes;
        this.$method = method; this.$serializer = serializer;
    }
    /**
     * create copies the five captured fields into a new block with the given completion.
     */
    @Override public final L0.d_2 create(Object value, L0.d_2 completion) { return new SerializedFetchLambdaJ($caller, $callback, $namedTypes, $method, $serializer, completion); }
    /**
     * Each invoke runs a copy built by create, never this instance, so the captured fields are
     * only read.
     */
    @Override public final Object invoke(Object scope, Object completion) { return ((SerializedFetchLambdaJ) create(scope, (L0.d_2) completion)).invokeSuspend(H0.C_2.a); }
    @Override public final Object invokeSuspend(Object result) {
        // The resumed result goes through H0.a_2.e before the parse call.
        H0.a_2.e(result);
        return $caller.parseResponse($callback, this.$namedTypes, this.$method, this.$serializer, false);
    }
}

/*
 * Holds one request's arguments and a KSerializer and, when run, passes them to
 * ApiClient.parseResponse with the flag set to false, returning the result as its own. create
 * rebuilds the object with every captured field and a new completion. invoke calls create, then
 * invokeSuspend on the new instance with C_2.a as its input.
 */
package app.remote;

import api.ApiClient;
import H0.C_2;
import H0.a_2;
import L0.d_2;
import N0.i_2;
import U0.e_2;
import kotlinx.serialization.KSerializer;
import network.HttpResponse;

public final class SerializedFetchF extends i_2 implements e_2 {
    public final ApiClient service;
    public final HttpResponse request;
    public final int pageIndex;
    public final String key;
    public final KSerializer serializer;

    public SerializedFetchF(
            ApiClient service,
            HttpResponse request,
            int pageIndex,
            String key,
            KSerializer serializer,
            d_2 completion
    ) {
        // Passes the constant 2 and the completion to the base constructor, then fixes the final
        // fields.
        super(2, completion);
        this.service = service;
        this.request = request;
        this.pageIndex = pageIndex;
        this.key = key;
        this.serializer = serializer;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        return new SerializedFetchF(service, request, pageIndex, key, serializer, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SerializedFetchF) create(scope, (d_2) completion)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result goes through a_2.e before the parse call is made.
        a_2.e(result);
        return this.service.parseResponse(this.request, this.pageIndex, this.key, this.serializer, false);
    }
}

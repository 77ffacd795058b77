/*
 * Holds the suspended state of ApiClient.readErrorBody; resuming it stores the delivered value and
 * calls readErrorBody again, with this object as its continuation, so it continues from the state
 * kept here.
 */
package api;

import app.http.HttpResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {

    public String key;

    public Object result;

    public final ApiClient owner;

    public ApiClient store;

    public HttpResponse source;

    public int label;

    public ConfigContinuation(ApiClient client, ContinuationImpl continuation) {
        super(continuation);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label marks this call as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readErrorBody(null, null, this);
    }
}

/*
 * Holds the suspended state of ApiClient.post; resuming it stores the delivered value and calls
 * post again, with this object as the continuation.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {

    public String key;

    public Object result;

    public final ApiClient owner;

    public ApiClient store;

    public int label;

    public SaveContinuation(ApiClient client, ContinuationImpl continuation) {
        super(continuation);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit of label is the resume flag the re-entered method reads.
        this.label |= Integer.MIN_VALUE;
        return this.owner.post(null, null, this);
    }
}

/*
 * Suspended state of PushService.handle. Resuming it stores the value, sets the sign bit of label
 * as a resume flag and calls the static handle with the owner and this object.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {

    public Object result;

    public final PushService owner;

    public int label;

    public TaskContinuation(PushService service, ContinuationImpl continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return PushService.handle(this.owner, this);
    }
}

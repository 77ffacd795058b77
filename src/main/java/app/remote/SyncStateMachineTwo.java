/*
 * Holds the paused state of SecurityApi.setupPin: a String and an ApiClient saved across the
 * pause, plus result and label.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;

public final class SyncStateMachineTwo extends c_2 {
    public String L$0;
    public ApiClient L$1;
    public Object result;
    public int label;
    public final SecurityApi this$0;

    public SyncStateMachineTwo(SecurityApi securityApi, c_2 continuation) {
        super(continuation);
        this.this$0 = securityApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters setupPin with null for all three leading arguments and itself as the
        // continuation.
        return this.this$0.setupPin(null, null, null, this);
    }
}

/*
 * Holds the paused state of SecurityApi.updateProfile: a String and an ApiClient saved across the
 * pause, plus result and label.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;

public final class SyncStateMachineThree extends c_2 {
    public String L$0;
    public ApiClient L$1;
    public Object result;
    public int label;
    public final SecurityApi this$0;

    public SyncStateMachineThree(SecurityApi securityApi, c_2 continuation) {
        super(continuation);
        this.this$0 = securityApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateProfile with a null first argument and itself as the continuation.
        return this.this$0.updateProfile(null, this);
    }
}

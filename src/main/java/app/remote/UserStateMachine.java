/*
 * Holds the paused state of ApiRepository.updateNotificationPrefs: a String and an ApiClient saved
 * across the pause, plus result and label.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;

public final class UserStateMachine extends c_2 {
    public String L$0;
    public ApiClient L$1;
    public Object result;
    public int label;
    public final ApiRepository this$0;

    public UserStateMachine(ApiRepository apiRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = apiRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateNotificationPrefs with null and false and itself as the continuation.
        return this.this$0.updateNotificationPrefs(null, false, this);
    }
}

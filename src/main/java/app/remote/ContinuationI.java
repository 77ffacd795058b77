/*
 * Calls back into ApiRepository.syncNotifications on resume, after storing the value it was
 * resumed with. The call passes this object as the only argument.
 */
package app.remote;

import N0.c_2;
import ru.drabetra.klubochek.data.models.NotificationsResponse;

public final class ContinuationI extends c_2 {
    public ApiRepository store;
    public NotificationsResponse notifications;
    public Object result;
    public int label;
    public final ApiRepository owner;

    public ContinuationI(ApiRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets the sign bit and keeps the low bits, so a label of 0
        // becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncNotifications(this);
    }
}

/*
 * Resume holder for CalendarRepository.revokeCalendarFeed: invokeSuspend stores the incoming
 * value, sets the sign bit of label and calls revokeCalendarFeed again with only itself as
 * argument.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;

public final class MessageStepContinuation extends InterceptedContinuation {
    public MessageStepContinuation(CalendarRepository calendarRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, 0 becomes Integer.MIN_VALUE and 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return owner.revokeCalendarFeed(this);
    }

    public final CalendarRepository owner;
    public ApiClient store;
    /**
     * Not set in this class.
     */
    public String key;
    public Object result;
    public int label;
}

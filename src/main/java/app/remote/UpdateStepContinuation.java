/*
 * Resume holder for CalendarRepository.fetchEvents: invokeSuspend stores the incoming value, sets
 * the sign bit of label and calls fetchEvents again with two nulls and itself.
 */
package app.remote;

import app.coroutines.impl.InterceptedContinuation;
import api.ApiClient;

public final class UpdateStepContinuation extends InterceptedContinuation {
    public UpdateStepContinuation(CalendarRepository calendarRepository, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label's low bits are kept; e.g. 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return owner.fetchEvents(null, null, this);
    }

    public final CalendarRepository owner;
    public ApiClient store;
    /**
     * Not assigned in this class.
     */
    public String key;
    public Object result;
    public int label;
}

/*
 * Holds the state of one pending EventsApi.createEventException call; invokeSuspend stores what it
 * is resumed with in outcome, marks labelBits and passes itself back to createEventException.
 */
package app.remote;

import api.ApiClient;
import ru.drabetra.klubochek.data.models.CreateEventExceptionRequest;

public final class CreateEventContinuation extends N0.c_2 {
    public ApiClient client;
    public EventsApi result;
    public String eventId;
    public String title;
    public CreateEventExceptionRequest request;
    /**
     * Each invokeSuspend sets the top bit and keeps the low bits: 1 becomes 0x80000001, which is
     * -2147483647 as an int.
     */
    public int labelBits;
    public final EventsApi eventsApi;

    public CreateEventContinuation(EventsApi eventsApi, N0.c_2 completion) {
        super(completion);
        this.eventsApi = eventsApi;
    }

    public Object outcome;

    @Override
    public final Object invokeSuspend(Object data)
    {
        this.outcome = data;
        // flag resumption so the callee reuses this continuation
        this.labelBits |= Integer.MIN_VALUE;
        // outcome and labelBits are updated first so createEventException sees both; the two other
        // arguments are null.
        Object res=this.eventsApi.createEventException(null, null, this);
        return res;
    }
}

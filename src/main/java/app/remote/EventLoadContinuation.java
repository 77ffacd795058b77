/*
 * Holds the state of a pending EventsApi.deleteEvent call; invokeSuspend saves the value it gets
 * in outcome, sets the top bit of labelBits and gives itself to deleteEvent.
 */
package app.remote;

import api.ApiClient;

public final class EventLoadContinuation extends N0.c_2 {
    public ApiClient client;
    public Object result;
    public String name;
    public String date;
    public EventLoadContinuation previous;
    /**
     * ORing with Integer.MIN_VALUE keeps the low bits: 2 becomes 0x80000002, and a repeat leaves
     * it unchanged.
     */
    public int labelBits;
    public final EventsApi eventsApi;

    public EventLoadContinuation(EventsApi eventsApi, N0.c_2 completion) {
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
        // The first argument is null; this object goes second, already carrying outcome and the
        // flag.
        Object res=this.eventsApi.deleteEvent(null, this);
        return res;
    }
}

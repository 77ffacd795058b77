/*
 * Resumes EventsApi.deleteEventCategory. It has two text slots and an EventsApi slot, and
 * re-enters deleteEventCategory with two nulls and itself when resumed.
 */
package app.remote;

/** Resumes EventsApi.deleteEventCategory. */
public final class SeriesOperationContinuation extends N0.c_2 {
    public EventsApi savedApi; public String savedFirstText; public String savedSecondText; public Object result; public int label;
    public final EventsApi eventsApi;
    public SeriesOperationContinuation(EventsApi eventsApi, N0.c_2 completion) {
        super(completion); this.eventsApi = eventsApi;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Setting the sign bit keeps the low bits, so label 1 becomes -2147483647.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.eventsApi.deleteEventCategory(null, null, this);
    }
}

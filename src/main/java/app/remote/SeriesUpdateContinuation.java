/*
 * Resumes EventsApi.updateEventFields. It stores the resumed value and calls updateEventFields
 * again with null texts, false and itself.
 */
package app.remote;

/** Resumes EventsApi.updateEventFields. */
public final class SeriesUpdateContinuation extends N0.c_2 {
    public EventsApi savedApi; public String savedFirstText; public String savedSecondText; public Object result; public int label;
    public final EventsApi eventsApi;
    public SeriesUpdateContinuation(EventsApi eventsApi, N0.c_2 completion) {
        super(completion); this.eventsApi = eventsApi;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // ORing in Integer.MIN_VALUE keeps the low bits: label 2 becomes -2147483646.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.eventsApi.updateEventFields(null, null, false, this);
    }
}

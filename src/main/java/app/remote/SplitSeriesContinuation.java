/*
 * Resumes EventsApi.splitSeries. It has three text slots, a SplitSeriesRequest, a value and an
 * ApiClient, and re-enters splitSeries with itself when resumed.
 */
package app.remote;

import api.ApiClient;
import ru.drabetra.klubochek.data.models.SplitSeriesRequest;

/** Resumes EventsApi.splitSeries. */
public final class SplitSeriesContinuation extends N0.c_2 {
    /**
     * The three String slots are separate fields, so each text keeps its own place across a
     * suspension.
     */
    public Object savedValue; public String savedFirstText; public String savedSecondText; public SplitSeriesRequest savedRequest; public String savedThirdText; public ApiClient savedClient; public Object result; public int label;
    public final EventsApi eventsApi;
    public SplitSeriesContinuation(EventsApi eventsApi, N0.c_2 completion) {
        super(completion); this.eventsApi = eventsApi;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // All four arguments before the continuation are null; only this object and its fields
        // reach splitSeries.
        this.result = result; this.label |= Integer.MIN_VALUE;
        return this.eventsApi.splitSeries(null, null, null, null, this);
    }
}

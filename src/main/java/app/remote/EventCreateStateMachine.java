/*
 * Holds the paused state of EventsApi.createEvent: the saved request, String and ApiClient in L$1
 * to L$3, the resumed value in result, and the current step in label.
 */
package app.remote;

import api.ApiClient;
import N0.c_2;
import ru.drabetra.klubochek.data.models.CreateEventRequest;

public final class EventCreateStateMachine extends c_2 {
    public Object L$0;
    public CreateEventRequest L$1;
    public String L$2;
    public ApiClient L$3;
    public Object result;
    public int label;
    public final EventsApi this$0;

    public EventCreateStateMachine(EventsApi eventsApi, c_2 continuation) {
        super(continuation);
        this.this$0 = eventsApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption of this state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters createEvent with a null request and this object as its continuation, so
        // createEvent continues from label and the saved fields.
        return this.this$0.createEvent(null, this);
    }
}

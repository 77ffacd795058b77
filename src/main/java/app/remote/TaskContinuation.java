/*
 * Continuation that, on resumption, stores the incoming result and calls
 * EventsApi.createCalendarFeed again, passing only itself.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
   public String type;
   public ApiClient client;
   public int label;
   public Object result;
   public final EventsApi api;

   public TaskContinuation(EventsApi eventsApi, ContinuationImpl continuation) {
      super(continuation);
      this.api = eventsApi;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      // A label of 0 before the OR now reads -2147483648; the returned value passes back
      // unchanged.
      return this.api.createCalendarFeed(this);
   }
}

/*
 * Continuation for EventsApi.createEventCategory: on resumption it stores the incoming result and
 * calls createEventCategory again with three null arguments and itself as continuation.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.drabetra.klubochek.data.repo.EventCategoryCreateRequest;

public final class EventCategoryContinuation extends ContinuationImpl {
   /**
    * invokeSuspend neither reads nor writes these fields; only result and state change here.
    */
   public Object L$0;
   public String description;
   public String icon;
   public String name;
   public EventCategoryCreateRequest request;
   public String L$5;
   public ApiClient client;
   public Object result;
   public int state;
   public final EventsApi api;

   public EventCategoryContinuation(EventsApi eventsApi, ContinuationImpl continuation) {
      super(continuation);
      this.api = eventsApi;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.state |= Integer.MIN_VALUE;
      // With state at 0 before the OR, it is now -2147483648, the bare top bit.
      return this.api.createEventCategory(null, null, null, this);
   }
}

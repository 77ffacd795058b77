/*
 * Continuation whose resumption stores the incoming result and calls TaskRepository.useTemplate
 * again, with null as its first argument and itself as continuation.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DayPlanContinuation extends ContinuationImpl {
   public String name;
   public ApiClient client;
   public Object result;
   public int state;
   public final TaskRepository api;

   public DayPlanContinuation(TaskRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.api = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.state |= Integer.MIN_VALUE;
      // Whatever useTemplate returns, a value or the suspension marker, goes straight back to the
      // resumer.
      return this.api.useTemplate(null, this);
   }
}

/*
 * Continuation that, when resumed, stores the incoming result and calls
 * MealRepository.getTemplates again with itself as the only argument.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MealDeleteContinuation extends ContinuationImpl {
   public String name;
   /**
    * next has this class's own type; invokeSuspend never reads or sets it.
    */
   public MealDeleteContinuation next;
   public ApiClient client;
   public Object result;
   public int state;
   public final MealRepository api;

   public MealDeleteContinuation(MealRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.api = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.state |= Integer.MIN_VALUE;
      return this.api.getTemplates(this);
   }
}

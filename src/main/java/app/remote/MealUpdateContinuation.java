/*
 * Continuation that, when resumed, stores the incoming result and calls MealRepository.deleteMeal
 * again with a null first argument and itself.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MealUpdateContinuation extends ContinuationImpl {
   public Object L$0;
   public String name;
   public String L$2;
   public MealUpdateContinuation next;
   public ApiClient client;
   public int label;
   public Object result;
   public final MealRepository api;

   public MealUpdateContinuation(MealRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.api = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      // deleteMeal's return value, a result or the suspension marker, is passed back unchanged to
      // whoever resumed this continuation.
      return this.api.deleteMeal(null, this);
   }
}

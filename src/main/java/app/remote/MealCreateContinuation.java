/*
 * Continuation for MealRepository.createMeal: when resumed it stores the incoming result and calls
 * createMeal again with a null request and itself as continuation.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.drabetra.klubochek.data.models.CreateMealRequest;

public final class MealCreateContinuation extends ContinuationImpl {
   public Object L$0;
   public CreateMealRequest request;
   public String name;
   public ApiClient client;
   public int label;
   public Object result;
   public final MealRepository api;

   public MealCreateContinuation(MealRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.api = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      // The flag goes in label; a label of 1 becomes -2147483647.
      return this.api.createMeal(null, this);
   }
}

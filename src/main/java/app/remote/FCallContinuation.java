/*
 * Keeps the state of ShoppingListRepository.getLists between suspension points and re-enters
 * getLists with itself when the awaited result comes back.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FCallContinuation extends ContinuationImpl {
   public ShoppingListRepository repository;
   public Object data;
   public ApiClient apiClient;
   public Object result;
   /**
    * Low bits give the step to resume at; step 1 with the sign bit set is -2147483647.
    */
   public int label;
   public final ShoppingListRepository service;

   public FCallContinuation(ShoppingListRepository service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stored first so the resumed code can read the awaited value or failure from this field.
      this.result = result;
      // flags that the call is resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      return this.service.getLists(this);
   }
}

/*
 * Keeps the state of ShoppingListRepository.duplicateList across a suspension and calls back into
 * it when resumed, so the method continues from the step saved in label.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ECallContinuation extends ContinuationImpl {
   public ShoppingListRepository repository;
   public String argument;
   public String path;
   public ApiClient apiClient;
   public Object result;
   /**
    * The low bits name the resume step; after the OR, step 2 reads as -2147483646.
    */
   public int label;
   public final ShoppingListRepository service;

   public ECallContinuation(ShoppingListRepository service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags that the call is resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      // The explicit argument is null; this object is the only state handed to the call.
      return this.service.duplicateList(null, this);
   }
}

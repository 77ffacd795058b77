/*
 * Keeps the state of ShoppingListRepository.updateList, including the UpdateListRequest, while the
 * call is suspended, and re-enters updateList with itself when resumed so it continues from the
 * saved step.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.drabetra.klubochek.data.models.UpdateListRequest;

public final class GCallContinuation extends ContinuationImpl {
   public ShoppingListRepository repository;
   public String argument;
   public UpdateListRequest request;
   public String path;
   public ApiClient apiClient;
   public Object result;
   /**
    * Low bits give the resume step; step 1 with the sign bit set is -2147483647.
    */
   public int label;
   public final ShoppingListRepository service;

   public GCallContinuation(ShoppingListRepository service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags that the call is resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      // Both explicit arguments are null, so this object is the only state passed in.
      return this.service.updateList(null, null, this);
   }
}

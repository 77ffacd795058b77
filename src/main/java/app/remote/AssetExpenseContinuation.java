/*
 * Continuation for AssetRepository.addExpense that, on resumption, stores the incoming result and
 * re-enters addExpense with itself as the only non-null argument.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.drabetra.klubochek.data.models.CreateAssetExpenseRequest;

public final class AssetExpenseContinuation extends ContinuationImpl {
   public Object L$0;
   public String name;
   public CreateAssetExpenseRequest request;
   public String L$3;
   public ApiClient client;
   public Object result;
   public int state;
   public final AssetRepository api;

   /**
    * super(continuation) makes the caller's continuation the completion that ContinuationImpl
    * resumes when addExpense finishes.
    */
   public AssetExpenseContinuation(AssetRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.api = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.state |= Integer.MIN_VALUE;
      return this.api.addExpense(null, null, this);
   }
}

/*
 * Keeps the state of TaskRepository.deleteTask while it waits and, when resumed, re-enters
 * deleteTask with itself as the continuation.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EDataContinuation extends ContinuationImpl {
   public TaskRepository repository;
   public String argument;
   public String path;
   public ApiClient apiClient;
   public Object result;
   /**
    * Low bits give the step; step 0 with the sign bit set is -2147483648.
    */
   public int label;
   public final TaskRepository target;

   public EDataContinuation(TaskRepository target, ContinuationImpl completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags that the call is resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      // The explicit argument is null, so only this object carries state into the call.
      return this.target.deleteTask(null, this);
   }
}

/*
 * Keeps the state of TaskRepository.getTasks between suspension points and re-enters getTasks with
 * itself when the awaited value arrives.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GDataContinuation extends ContinuationImpl {
   public TaskRepository repository;
   public Object data;
   public ApiClient apiClient;
   public Object result;
   /**
    * Step counter; OR-ing Integer.MIN_VALUE leaves the low bits, so step 2 becomes -2147483646.
    */
   public int label;
   public final TaskRepository target;

   public GDataContinuation(TaskRepository target, ContinuationImpl completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stored first so the resumed code can read the awaited value or failure from this field.
      this.result = result;
      // flags that the call is resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      return this.target.getTasks(this);
   }
}

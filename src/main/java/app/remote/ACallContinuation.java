/*
 * Keeps the state of AuthService.fetch while it is suspended, and re-enters fetch with itself once
 * the awaited value arrives.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ACallContinuation extends ContinuationImpl {
   public AuthService authService;
   public Object data;
   public ApiClient apiClient;
   public Object result;
   /**
    * Step counter; OR-ing Integer.MIN_VALUE sets only the sign bit, so step 1 becomes -2147483647
    * and the low bits still give the step.
    */
   public int label;
   public final AuthService service;

   public ACallContinuation(AuthService service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags that the call is resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      return this.service.fetch(this);
   }
}

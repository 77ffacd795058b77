/*
 * Keeps the state of SecurityApi.sendStepUpCode between suspension points and re-enters
 * sendStepUpCode with itself when resumed.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NCallContinuation extends ContinuationImpl {
   public String argument;
   public ApiClient apiClient;
   public Object result;
   /**
    * Low bits give the resume step; step 0 with the sign bit set is -2147483648.
    */
   public int label;
   public final SecurityApi service;

   public NCallContinuation(SecurityApi service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stored first so the resumed code can read the awaited value or failure from this field.
      this.result = result;
      // flags that the call is resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      return this.service.sendStepUpCode(this);
   }
}

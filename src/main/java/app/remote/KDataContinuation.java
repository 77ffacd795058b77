/*
 * Keeps the state of ApiRepository.updateDigestState while it waits and re-enters
 * updateDigestState with itself when the awaited value arrives.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KDataContinuation extends ContinuationImpl {
   public String argument;
   public ApiClient apiClient;
   public Object result;
   /**
    * Low bits give the step; step 1 with the sign bit set is -2147483647.
    */
   public int label;
   public final ApiRepository service;

   public KDataContinuation(ApiRepository service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags that the call is resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      // The explicit argument is null, so only this object carries the state.
      return this.service.updateDigestState(null, this);
   }
}

/*
 * Continuation that, on resumption, stores the incoming result and calls
 * RewardsRepository.cancelRedemption again with a null first argument and itself.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RewardContinuation extends ContinuationImpl {
   public String name;
   public ApiClient client;
   public Object result;
   public int state;
   public final RewardsRepository api;

   public RewardContinuation(RewardsRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.api = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.state |= Integer.MIN_VALUE;
      // With state at 3 before the OR, it now reads -2147483645.
      return this.api.cancelRedemption(null, this);
   }
}

/*
 * Continuation that, on resumption, stores the incoming result and calls ShareApi.createShare
 * again with two null arguments and itself.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RewardDeleteContinuation extends ContinuationImpl {
   public String name;
   public ApiClient client;
   public Object result;
   public int state;
   public final ShareApi api;

   public RewardDeleteContinuation(ShareApi shareApi, ContinuationImpl continuation) {
      super(continuation);
      this.api = shareApi;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.state |= Integer.MIN_VALUE;
      // createShare's return value, a result or the suspension marker, goes back unchanged.
      return this.api.createShare(null, null, this);
   }
}

/*
 * Continuation for RewardsRepository.createReward: resuming it stores the incoming result and
 * re-enters createReward with a null request and itself as continuation.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.drabetra.klubochek.data.models.CreateRewardRequest;

public final class RewardCreateContinuation extends ContinuationImpl {
   public Object L$0;
   public CreateRewardRequest request;
   public String name;
   public ApiClient client;
   public Object result;
   public int state;
   public final RewardsRepository api;

   /**
    * super(continuation) names the caller's continuation as the completion that ContinuationImpl
    * resumes once createReward completes.
    */
   public RewardCreateContinuation(RewardsRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.api = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.state |= Integer.MIN_VALUE;
      return this.api.createReward(null, this);
   }
}

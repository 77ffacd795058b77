/*
 * Continuation for GoalRemoteRepository.addProgress: resuming it records the incoming result and
 * re-enters addProgress with two null arguments and itself as continuation.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.drabetra.klubochek.data.models.GoalProgressRequest;

public final class GoalProgressContinuation extends ContinuationImpl {
   public Object L$0;
   public String name;
   public GoalProgressRequest request;
   public String L$3;
   public ApiClient client;
   public Object result;
   public int state;
   public final GoalRemoteRepository api;

   public GoalProgressContinuation(GoalRemoteRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.api = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // result holds the resume value, which may carry a failure; it is stored before addProgress
      // is re-entered.
      this.result = result;
      // flag the call as a resumption of this continuation
      this.state |= Integer.MIN_VALUE;
      return this.api.addProgress(null, null, this);
   }
}

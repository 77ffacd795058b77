/*
 * Continuation for GoalRemoteRepository.createGoal: on resumption it keeps the incoming value in
 * result and calls createGoal again with a null request and itself.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.drabetra.klubochek.data.models.CreateGoalRequest;

public final class GoalCreateContinuation extends ContinuationImpl {
   public Object L$0;
   public CreateGoalRequest request;
   public String name;
   public ApiClient client;
   public Object result;
   public int state;
   public final GoalRemoteRepository api;

   public GoalCreateContinuation(GoalRemoteRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.api = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.state |= Integer.MIN_VALUE;
      // A state of 2 before the OR above now reads -2147483646; the lower bits are untouched.
      return this.api.createGoal(null, this);
   }
}

/*
 * Continuation for TaskRepository.toggleSubtask: when resumed it stores the incoming result and
 * re-enters toggleSubtask with two nulls, false and itself as continuation.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.drabetra.klubochek.data.models.ToggleSubtaskRequest;

public final class SubtaskToggleContinuation extends ContinuationImpl {
   /**
    * L$0 through L$3 are typed fields that invokeSuspend neither reads nor writes.
    */
   public TaskRepository L$0;
   public String L$1;
   public ToggleSubtaskRequest L$2;
   public String L$3;
   public ApiClient client;
   public int label;
   public Object result;
   public final TaskRepository api;

   public SubtaskToggleContinuation(TaskRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.api = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      // label now has its top bit set; a label of 1 reads -2147483647.
      return this.api.toggleSubtask(null, null, false, this);
   }
}

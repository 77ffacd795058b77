/*
 * Keeps the state of FamilyRepository.transferOwnership, including the TransferRequest, while it
 * is suspended, and re-enters transferOwnership with itself when the awaited value arrives.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.drabetra.klubochek.data.repo.TransferRequest;

public final class MDataContinuation extends ContinuationImpl {
   public FamilyRepository repository;
   public TransferRequest request;
   public Object data;
   public ApiClient apiClient;
   public Object result;
   /**
    * Low bits give the step; step 2 with the sign bit set is -2147483646.
    */
   public int label;
   public final FamilyRepository service;

   public MDataContinuation(FamilyRepository service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags that the call is resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      // The explicit argument is null, so this object alone carries the state in.
      return this.service.transferOwnership(null, this);
   }
}

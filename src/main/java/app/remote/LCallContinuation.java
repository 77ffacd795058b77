/*
 * Keeps the state of FamilyRepository.toggleModule, including the ModuleToggleRequest, across a
 * suspension and re-enters toggleModule with itself when resumed, so it continues from the saved
 * step.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.drabetra.klubochek.data.models.ModuleToggleRequest;

public final class LCallContinuation extends ContinuationImpl {
   public Object value;
   public ModuleToggleRequest request;
   public String path;
   public LCallContinuation continuation;
   public ApiClient apiClient;
   public Object result;
   /**
    * Low bits give the resume step; step 3 with the sign bit set is -2147483645.
    */
   public int label;
   public final FamilyRepository service;

   public LCallContinuation(FamilyRepository service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags that the call is resumed from this continuation
      this.label |= Integer.MIN_VALUE;
      // The null and false arguments are what gets passed on re-entry; this object carries the
      // state.
      return this.service.toggleModule(null, false, this);
   }
}

/*
 * Continuation for AssetRepository.createAsset: when resumed it saves the incoming result and
 * calls createAsset again, passing itself in place of a request.
 */
package app.remote;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.drabetra.klubochek.data.models.CreateAssetRequest;

public final class AssetContinuation extends ContinuationImpl {
   public Object L$0;
   public CreateAssetRequest request;
   public String name;
   public ApiClient client;
   public Object result;
   public int state;
   public final AssetRepository api;

   public AssetContinuation(AssetRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.api = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of this continuation
      this.state |= Integer.MIN_VALUE;
      // The request is passed as null; with the top bit set, a state of 1 now reads -2147483647.
      return this.api.createAsset(null, this);
   }
}

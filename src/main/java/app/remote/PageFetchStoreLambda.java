/*
 * Suspend lambda that calls ApiClient.parseResponse with the captured decoder, ttlMs, path and
 * KSerializer and false as the last argument, passing its return value back to the caller.
 */
package app.remote;

import api.ApiClient;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import x1.w_2;

public final class PageFetchStoreLambda extends SuspendLambda implements Function2 {
   public final w_2 $decoder;
   public final KSerializer $deserializer;
   public final String $path;
   public final int $ttlMs;
   public final ApiClient this$0;

   public PageFetchStoreLambda(ApiClient client, w_2 decoder, int ttlMs, String path, KSerializer deserializer, Continuation completion) {
      super(2, completion);
      this.this$0 = client;
      this.$decoder = decoder;
      this.$ttlMs = ttlMs;
      this.$path = path;
      this.$deserializer = deserializer;
   }

   /**
    * value is discarded; all five captured values move into a new instance bound to completion, so
    * each launch keeps separate coroutine state.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PageFetchStoreLambda(this.this$0, this.$decoder, this.$ttlMs, this.$path, this.$deserializer, completion);
   }

   /**
    * The casts throw ClassCastException unless scope is a CoroutineScope and completion a
    * Continuation.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PageFetchStoreLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // H0.a_2.e gets the resume value first; parseResponse runs only if it returns.
      H0.a_2.e(result);
      return this.this$0.parseResponse(this.$decoder, this.$ttlMs, this.$path, this.$deserializer, false);
   }
}

/*
 * Suspend lambda whose body calls ApiClient.parseResponse with the captured decoder, ttlMs, path
 * and KSerializer and false as the last argument, and returns that call's result.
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

public final class PageFetchCacheLambda extends SuspendLambda implements Function2 {
   public final w_2 $decoder;
   public final KSerializer $deserializer;
   public final String $path;
   public final int $ttlMs;
   public final ApiClient this$0;

   /**
    * The 2 given to SuspendLambda is the arity of invoke: a scope and a completion.
    */
   public PageFetchCacheLambda(ApiClient client, w_2 decoder, int ttlMs, String path, KSerializer deserializer, Continuation completion) {
      super(2, completion);
      this.this$0 = client;
      this.$decoder = decoder;
      this.$ttlMs = ttlMs;
      this.$path = path;
      this.$deserializer = deserializer;
   }

   /**
    * value is unused; the new instance shares the captured values but has its own state, bound to
    * completion.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PageFetchCacheLambda(this.this$0, this.$decoder, this.$ttlMs, this.$path, this.$deserializer, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PageFetchCacheLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // H0.a_2.e sees the resume value first; a throw there skips parseResponse.
      H0.a_2.e(result);
      return this.this$0.parseResponse(this.$decoder, this.$ttlMs, this.$path, this.$deserializer, false);
   }
}

/*
 * Suspend lambda that, run in a coroutine scope, calls ApiClient.parseResponse with its captured
 * decoder, ttlMs, path and LocalDataSource, and true as the last argument.
 */
package app.remote;

import api.ApiClient;
import data.LocalDataSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import x1.w_2;

public final class EventFetchForcedLambda extends SuspendLambda implements Function2 {
   public final w_2 $decoder;
   public final String $path;
   public final int $ttlMs;
   public final LocalDataSource $dataSource;
   public final ApiClient this$0;

   public EventFetchForcedLambda(ApiClient client, w_2 decoder, int ttlMs, String path, LocalDataSource dataSource, Continuation completion) {
      // Arity 2 matches Function2: a scope plus the continuation.
      super(2, completion);
      this.this$0 = client;
      this.$decoder = decoder;
      this.$ttlMs = ttlMs;
      this.$path = path;
      this.$dataSource = dataSource;
   }

   /**
    * value is ignored; each call yields a new lambda with the same captured values bound to
    * completion, so the fetch can be started again without sharing progress.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new EventFetchForcedLambda(this.this$0, this.$decoder, this.$ttlMs, this.$path, this.$dataSource, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((EventFetchForcedLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If H0.a_2.e throws, parseResponse is never reached.
      H0.a_2.e(result);
      return this.this$0.parseResponse(this.$decoder, this.$ttlMs, this.$path, this.$dataSource, true);
   }
}

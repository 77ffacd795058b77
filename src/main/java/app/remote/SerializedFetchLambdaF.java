/*
 * Wraps a single ApiClient.parseResponse call as a suspend lambda over a coroutine scope and a
 * continuation. The request, page index, key and KSerializer are captured at construction. invoke
 * makes a fresh copy for the caller's continuation and runs it right away, and invokeSuspend
 * returns whatever parseResponse returns, passing the serializer as the fourth argument.
 */
package app.remote;

import api.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import network.HttpResponse;

public final class SerializedFetchLambdaF extends SuspendLambda implements Function2 {
   public final ApiClient repository;
   public final HttpResponse request;
   public final int pageIndex;
   public final String key;
   public final KSerializer serializer;

   public SerializedFetchLambdaF(ApiClient repository, HttpResponse request, int pageIndex, String key, KSerializer serializer, Continuation completion) {
      // Arity 2 matches Function2, which takes the scope and the continuation.
      super(2, completion);
      this.repository = repository;
      this.request = request;
      this.pageIndex = pageIndex;
      this.key = key;
      this.serializer = serializer;
   }

   /**
    * Returns a new instance carrying the captured values and the given completion; the scope
    * argument is not kept because the body does not read it.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SerializedFetchLambdaF(this.repository, this.request, this.pageIndex, this.key, this.serializer, completion);
   }

   /**
    * Each call gets a fresh instance started with Unit, so no state is shared between calls.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SerializedFetchLambdaF)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Throws if the start value holds a failure.
      ResultKt.throwOnFailure(result);
      // parseResponse is given no continuation, so it runs as a direct call with false as the last
      // argument.
      return this.repository.parseResponse(this.request, this.pageIndex, this.key, this.serializer, false);
   }
}

/*
 * Packages one ApiClient.parseResponse call as a suspend lambda over a coroutine scope and a
 * continuation. The request, page index, key and LocalDataSource are captured when it is built.
 * invoke binds a fresh copy to the caller's continuation and runs it immediately, and
 * invokeSuspend returns what parseResponse returns.
 */
package app.remote;

import api.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import network.HttpResponse;
import storage.LocalDataSource;

public final class FetchWithCacheLambdaH extends SuspendLambda implements Function2 {
   public final ApiClient repository;
   public final HttpResponse request;
   public final int pageIndex;
   public final String key;
   public final LocalDataSource entity;

   public FetchWithCacheLambdaH(ApiClient repository, HttpResponse request, int pageIndex, String key, LocalDataSource entity, Continuation completion) {
      // Arity 2, matching Function2's scope and continuation parameters.
      super(2, completion);
      this.repository = repository;
      this.request = request;
      this.pageIndex = pageIndex;
      this.key = key;
      this.entity = entity;
   }

   /**
    * Makes a new instance from the captured values and the given completion; the scope is dropped
    * because the body does not read it.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FetchWithCacheLambdaH(this.repository, this.request, this.pageIndex, this.key, this.entity, completion);
   }

   /**
    * Each call starts a new instance with Unit, so calls never share one instance's state.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchWithCacheLambdaH)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Throws the failure carried by the start value, if there is one.
      ResultKt.throwOnFailure(result);
      // parseResponse is called directly with no continuation and true as the last argument.
      return this.repository.parseResponse(this.request, this.pageIndex, this.key, this.entity, true);
   }
}

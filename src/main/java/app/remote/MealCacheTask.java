/*
 * Defers one ApiClient.parseResponse call. invoke makes a copy through create with a new
 * completion, and the copy's invokeSuspend forwards session, pageNumber, query, the
 * LocalDataSource and true.
 */
package app.remote;

import api.ApiClient;
import http.HttpResponse;
import local.LocalDataSource;

public final class MealCacheTask extends N0.i_2 implements U0.e_2 {
   public final ApiClient owner;
   public final HttpResponse session;
   public final int pageNumber;
   public final String query;
   public final LocalDataSource source;

   public MealCacheTask(ApiClient owner, HttpResponse session, int pageNumber, String query, LocalDataSource source, L0.d_2 completion) {
      super(2, completion);
      this.owner = owner;
      this.session = session;
      this.pageNumber = pageNumber;
      this.query = query;
      this.source = source;
   }

   /**
    * value is ignored; all five fields go into a new instance bound to completion, so this one is
    * not reused.
    */
   @Override
   public final L0.d_2 create(Object value, L0.d_2 completion) {
      return new MealCacheTask(this.owner, this.session, this.pageNumber, this.query, this.source, completion);
   }

   /**
    * p1 must be an f1.y_2 and p2 an L0.d_2, or the casts throw ClassCastException.
    */
   @Override
   public final Object invoke(Object p1, Object p2)
   {
       MealCacheTask r = (MealCacheTask) this.create((f1.y_2)p1, (L0.d_2)p2);
       Object o=r.invokeSuspend(H0.C_2.a);
       return o;
   }

   /**
    * H0.a_2.e runs on $result before any field is read.
    */
   @Override
   public final Object invokeSuspend(Object $result)
   {        H0.a_2.e($result);
            HttpResponse run=this.session;
               int count=this.pageNumber;String mf=this.query;
            LocalDataSource loc=this.source;
            // The LocalDataSource tasks pass true here, the KSerializer ones false.
            return this.owner.parseResponse(run,count,mf,loc,true);
    }
}

/*
 * Defers one ApiClient.parseResponse call. invoke makes a copy through create with a new
 * completion, and the copy's invokeSuspend forwards session, pageNumber, query, the KSerializer
 * and false.
 */
package app.remote;

import api.ApiClient;
import http.HttpResponse;
import kotlinx.serialization.KSerializer;

public final class MealSerialFetchTask extends N0.i_2 implements U0.e_2 {
   public final ApiClient owner;
   public final HttpResponse session;
   public final int pageNumber;
   public final String query;
   public final KSerializer serializer;

   public MealSerialFetchTask(ApiClient owner, HttpResponse session, int pageNumber, String query, KSerializer serializer, L0.d_2 completion) {
      super(2, completion);
      this.owner = owner;
      this.session = session;
      this.pageNumber = pageNumber;
      this.query = query;
      this.serializer = serializer;
   }

   /**
    * value is ignored; all five fields go into a new instance bound to completion, so this one is
    * not reused.
    */
   @Override
   public final L0.d_2 create(Object value, L0.d_2 completion) {
      return new MealSerialFetchTask(this.owner, this.session, this.pageNumber, this.query, this.serializer, completion);
   }

   /**
    * p1 must be an f1.y_2 and p2 an L0.d_2, or the casts throw ClassCastException.
    */
   @Override
   public final Object invoke(Object p1, Object p2)
   {
       MealSerialFetchTask r = (MealSerialFetchTask) this.create((f1.y_2)p1, (L0.d_2)p2);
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
            KSerializer loc=this.serializer;
            // The KSerializer tasks pass false here, the LocalDataSource ones true.
            return this.owner.parseResponse(run,count,mf,loc,false);
    }
}

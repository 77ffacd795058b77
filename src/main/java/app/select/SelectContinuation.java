/*
 * Continuation that records the value it is resumed with and passes itself back into selectImpl.d,
 * returning whatever that call gives.
 */
package app.select;

import app.select.e_2;

public final class SelectContinuation extends N0.c_2 {
   public e_2 selectState;
   /**
    * Set once at construction; every resume is routed to this object.
    */
   public final e_2 selectImpl;
   public Object result;
   public int label;

   public SelectContinuation(e_2 selectImpl, N0.c_2 completion) {
      super(completion);
      this.selectImpl = selectImpl;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags that this continuation is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.selectImpl.d(this);
   }
}

/*
 * A shared three-argument function that ignores every argument and always returns null.
 */
package app.select;

import U0.f_2;

public final class NullSelectFunction implements f_2 {
   public static final NullSelectFunction INSTANCE = new NullSelectFunction();

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      return null;
   }
}

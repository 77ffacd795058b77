/*
 * Builds three ComposableLambda singletons once, when the class is first initialised, from two
 * PreviewLambdaA instances and CancelButtonLabel2.INSTANCE.
 */
package app.notes;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
   public static final ComposableLambda firstLambda;
   public static final ComposableLambda secondLambda;
   public static final ComposableLambda thirdLambda;

   static {
      // Each wrapper gets its own fixed key and false as the tracked argument; because the fields
      // are static final, each is created once and shared.
      firstLambda = ComposableLambdaKt.composableLambdaInstance(-837959840, false, PreviewLambdaA.firstInstance);
      secondLambda = ComposableLambdaKt.composableLambdaInstance(368711049, false, PreviewLambdaA.secondInstance);
      thirdLambda = ComposableLambdaKt.composableLambdaInstance(2133068302, false, CancelButtonLabel2.INSTANCE);
   }
}

/*
 * Holds six composable lambdas, each built once when the class is initialized. Each wraps a shared
 * instance under a fixed integer key, so recomposition reuses the same lambda object. lambda1
 * wraps AddInstrumentIcon and is the content of the investments FAB in ScreenFabContent; the
 * others wrap button and dialog bodies.
 */
package investments;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsInvestmentsScreen {
    /**
     * The key must stay equal to the trace key inside AddInstrumentIcon.invoke, and false creates
     * an untracked lambda.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(256752537, false, AddInstrumentIcon.instance);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(148234279, false, AddOperationButtonContent.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-903063819, false, ScreenCancelButton.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1091450576, false, CloseButtonContent.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1871471858, false, ButtonColors2.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1812226380, false, DialogComposableSingletons.INSTANCE);
}

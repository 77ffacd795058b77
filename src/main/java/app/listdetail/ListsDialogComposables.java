/*
 * Holds four static ComposableLambda singletons. Each is created once at class load from a fixed
 * key, the untracked flag and a body object, so every composition that reads a field gets the same
 * instance.
 */
package app.listdetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListsDialogComposables {
    public static final ComposableLambda ListsDialogLambdaA = ComposableLambdaKt.composableLambdaInstance(-715150444, false, SharedLambdas.lambdaF);
    public static final ComposableLambda ListsDialogLambdaB = ComposableLambdaKt.composableLambdaInstance(328637525, false, SharedLambdas.lambdaG);
    public static final ComposableLambda ListsDialogLambdaC = ComposableLambdaKt.composableLambdaInstance(-1510151385, false, SharedLambdas.lambdaH);
    public static final ComposableLambda ListsDialogLambdaD = ComposableLambdaKt.composableLambdaInstance(-429665470, false, ListEditCancelLambda.instance);
}

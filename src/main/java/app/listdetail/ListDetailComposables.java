/*
 * Holds the composable lambdas of the list detail screen as static singletons, each built once at
 * class load from a group key, a tracked flag and a body object. Callers such as
 * NavIconButtonComposable pass these fields straight to Compose components, so the same lambda
 * instance survives every recomposition.
 */
package app.listdetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListDetailComposables {
    /**
     * The first argument is the group key. Where the body is shown, it equals the key that body
     * passes to traceEventStart, for example -1573223604 for AddIconLambda. false creates an
     * untracked instance. NavIconButtonComposable kind 0 uses this field as its button icon.
     */
    public static final ComposableLambda ListDetailLambdaA = ComposableLambdaKt.composableLambdaInstance(874746379, false, BackIconContent.instance);
    public static final ComposableLambda ListDetailLambdaB = ComposableLambdaKt.composableLambdaInstance(1213626130, false, ShareListIcon.instance);
    public static final ComposableLambda ListDetailLambdaC = ComposableLambdaKt.composableLambdaInstance(773231165, false, MoreMenuIcon.instance);
    public static final ComposableLambda ListDetailLambdaD = ComposableLambdaKt.composableLambdaInstance(-1977637443, false, ClearCheckedLabel.instance);
    public static final ComposableLambda ListDetailLambdaE = ComposableLambdaKt.composableLambdaInstance(-386992684, false, SwipeDeleteBackground.instance);
    public static final ComposableLambda ListDetailLambdaF = ComposableLambdaKt.composableLambdaInstance(-1551315153, false, SharedLambdas.lambdaC);
    public static final ComposableLambda ListDetailLambdaG = ComposableLambdaKt.composableLambdaInstance(-1448838160, false, SharedLambdas.lambdaD);
    public static final ComposableLambda ListDetailLambdaH = ComposableLambdaKt.composableLambdaInstance(1669108440, false, SharedLambdas.lambdaE);
    public static final ComposableLambda AddIconLambda = ComposableLambdaKt.composableLambdaInstance(-1573223604, false, AddIconComposable.INSTANCE);
    public static final ComposableLambda ListDetailLambdaJ = ComposableLambdaKt.composableLambdaInstance(-2004749233, false, DeleteItemIcon.instance);
}

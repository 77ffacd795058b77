/*
 * Wraps four singleton lambdas as ComposableLambda objects, created once when this class
 * initializes.
 */
package app.ui.scaffold;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScaffoldLambdas {
    /**
     * Each key equals the one its lambda passes to traceEventStart, and false makes the instance
     * untracked. The static final fields mean every reference shares the same wrapper.
     */
    public static final ComposableLambda statusBarSpacerLambda = ComposableLambdaKt.composableLambdaInstance(900683463, false, StatusBarSpacerLambda.instance);
    public static final ComposableLambda emptyContentLambda = ComposableLambdaKt.composableLambdaInstance(1911483012, false, EmptyContentLambda.instance);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1889412007, false, BackIconLambda.instance);
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(555130452, false, CloseIconLambda.instance);
}

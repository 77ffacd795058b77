/*
 * Holds eight shared composable lambdas, each built once when the class is first initialised and
 * then reused by every caller. Each wraps a content object from this package under its own fixed
 * group key, so call sites read these fields instead of creating a new lambda on each
 * recomposition.
 */
package ui.goals;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons3 {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;

    static {
        // Each instance gets a distinct key, and the false argument creates it untracked.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-635017412, false, GoalDialogLambdas.progressPlaceholder);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-532540419, false, GoalProgressAddContent.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1133803109, false, GoalDialogLambdas.progressTitlePlaceholder);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(829945574, false, GoalProgressRemoveContent.INSTANCE);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(2120275176, false, GoalDialogLambdas.progressAmountLabel);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(1909529297, false, NoteLabelLambda.instance);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(2078870496, false, CancelButtonContent2.INSTANCE);
        lambda8 = ComposableLambdaKt.composableLambdaInstance(87852745, false, DoneButtonContent.INSTANCE);
    }
}

/*
 * Creates five shared composable lambdas once at class initialisation: the add icon, three label
 * objects and the delete-goal title, for reuse across the goals screen.
 */
package ui.goals;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GoalsScreenLambdas {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;

    static {
        // Key 1137212185 is the same key AddIconLambda passes to traceEventStart, and lambda5
        // likewise matches DeleteGoalTitleLambda.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1137212185, false, AddIconLambda.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1325725143, false, CancelLabel.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-635040893, false, DeleteLabel.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(763912709, false, DismissLabel.INSTANCE);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-1259714870, false, DeleteGoalTitleLambda.INSTANCE);
    }
}

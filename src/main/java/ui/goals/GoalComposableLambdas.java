/*
 * Holds static ComposableLambda wrappers around label and button blocks, created once when the
 * class is first used and shared by every composition that reads them. Each wrapper is built
 * untracked (the false argument) around a fixed Function2 instance. For the GoalDialogLambdas and
 * UnitLabelLambda blocks, the wrapper key equals the key that block passes to traceEventStart. For
 * example, titleLabelLambda uses -323218675, the same key as case 0 of GoalDialogLambdas.
 */
package ui.goals;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Shared composable lambda instances used by the goal screens. */
public abstract class GoalComposableLambdas {
    /**
     * Reading these static fields initializes GoalDialogLambdas first, so its static instances
     * exist before they are wrapped.
     */
    public static final ComposableLambda titleLabelLambda =
            ComposableLambdaKt.composableLambdaInstance(-323218675, false, GoalDialogLambdas.titleLabel);
    public static final ComposableLambda descriptionLabelLambda =
            ComposableLambdaKt.composableLambdaInstance(1547653700, false, GoalDialogLambdas.descriptionLabel);
    public static final ComposableLambda amountLabelLambda =
            ComposableLambdaKt.composableLambdaInstance(482686469, false, GoalDialogLambdas.amountLabel);
    public static final ComposableLambda unitOptionalLambda =
            ComposableLambdaKt.composableLambdaInstance(-582280762, false, UnitLabelLambda.instance);
    public static final ComposableLambda unitLabelLambda =
            ComposableLambdaKt.composableLambdaInstance(1710375205, false, GoalDialogLambdas.unitLabel);
    /**
     * For the last four fields, go by the wrapped instance rather than the field name:
     * contextLambda, for instance, wraps CancelButtonContent, and cardLambda wraps
     * OkButtonContent.
     */
    public static final ComposableLambda contextLambda =
            ComposableLambdaKt.composableLambdaInstance(1071463839, false, CancelButtonContent.INSTANCE);
    public static final ComposableLambda filterLambda =
            ComposableLambdaKt.composableLambdaInstance(337164755, false, ResetButtonContent.INSTANCE);
    public static final ComposableLambda cardLambda =
            ComposableLambdaKt.composableLambdaInstance(-1541174557, false, OkButtonContent.INSTANCE);
    public static final ComposableLambda dialogLambda =
            ComposableLambdaKt.composableLambdaInstance(-1471526683, false, CancelButtonLabel.INSTANCE);
}

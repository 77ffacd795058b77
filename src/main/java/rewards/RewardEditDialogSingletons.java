/*
 * Builds the reward edit dialog's five composable lambdas once, when the class is initialized, so
 * every use shares the same instances. Each is created with tracking off, and the first three keys
 * equal the trace keys used inside RewardEditDialogLambdas for indexes 0, 1 and 2.
 */
package rewards;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RewardEditDialogSingletons {
    public static final ComposableLambda nameLabelLambda = ComposableLambdaKt.composableLambdaInstance(1200358736, false, RewardEditDialogLambdas.instanceNameLabel);

    public static final ComposableLambda costLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1223736185, false, RewardEditDialogLambdas.instanceCostLabel);

    public static final ComposableLambda costRangeLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1720186796, false, RewardEditDialogLambdas.instanceCostRangeLabel);

    public static final ComposableLambda cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1699926046, false, CancelButtonLabel.instance);

    public static final ComposableLambda createButtonLambda = ComposableLambdaKt.composableLambdaInstance(1428977561, false, CreateButtonLabel.instance);
}

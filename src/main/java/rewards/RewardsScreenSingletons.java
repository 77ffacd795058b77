/*
 * Creates the rewards screen's fifteen composable lambda wrappers once, in the static initializer,
 * so every composition shares the same instances. Each wraps a fixed body with tracking off under
 * an integer key. Where the body is shown (RewardsScreenIconLambda, DeleteRewardTextLambda and
 * CancelPurchaseTextLambda), the key equals the one that body passes to traceEventStart.
 */
package rewards;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RewardsScreenSingletons {
    /**
     * Field names do not always describe the body they hold; for example, emptyStateLambda wraps
     * WaitingConfirmationItem and priceLambda wraps RemoveButtonLabel. Go by the assignment, not
     * the name.
     */
    public static final ComposableLambda rewardsIconLambda;
    public static final ComposableLambda emptyStateLambda;
    public static final ComposableLambda rewardCostLambda;
    public static final ComposableLambda redeemDialogLambda;
    public static final ComposableLambda deleteDialogLambda;
    public static final ComposableLambda cancelDialogLambda;
    public static final ComposableLambda rewardRowLambda;
    public static final ComposableLambda redemptionLambda;
    public static final ComposableLambda balanceLambda;
    public static final ComposableLambda priceLambda;
    public static final ComposableLambda confirmLambda;
    public static final ComposableLambda deleteTextLambda;
    public static final ComposableLambda cancelTextLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda cancelPurchaseLambda;

    static {
        // If any of these initializers throws, the whole class fails to initialize and none of its
        // fields can be used.
        rewardsIconLambda = ComposableLambdaKt.composableLambdaInstance(1103168921, false, RewardsScreenIconLambda.instance);
        emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(292869562, false, WaitingConfirmationItem.INSTANCE);
        // Several bodies come from getter functions rather than static fields, so this class keeps
        // whatever each getter returns when the class loads.
        rewardCostLambda = ComposableLambdaKt.composableLambdaInstance(-1731234, false, ShowcaseItemLambdaKt.getShowcaseItemLambda());
        redeemDialogLambda = ComposableLambdaKt.composableLambdaInstance(1889153282, false, RecentExchangesLambdaKt.getRecentExchangesLambda());
        deleteDialogLambda = ComposableLambdaKt.composableLambdaInstance(-1658839491, false, BottomSpacerLambdaKt.getBottomSpacerLambda());
        cancelDialogLambda = ComposableLambdaKt.composableLambdaInstance(477704467, false, CancelButtonLambdaKt.getCancelButtonLambda());
        rewardRowLambda = ComposableLambdaKt.composableLambdaInstance(-840516011, false, ConfirmButtonLambdaKt.getConfirmButtonLambda());
        redemptionLambda = ComposableLambdaKt.composableLambdaInstance(-1696720939, false, CloseButtonLambdaKt.getCloseButtonLambda());
        balanceLambda = ComposableLambdaKt.composableLambdaInstance(1851330868, false, RemoveRewardRowLambdaKt.getRemoveRewardRowLambda());
        priceLambda = ComposableLambdaKt.composableLambdaInstance(-6707837, false, RemoveButtonLabel.INSTANCE);
        confirmLambda = ComposableLambdaKt.composableLambdaInstance(-1794577659, false, CancelButtonLabel2.INSTANCE);
        // Key 464577866 must stay equal to the key traced in DeleteRewardTextLambda, -1204094565
        // to the one in CancelPurchaseTextLambda, and 1103168921 to the one in
        // RewardsScreenIconLambda.
        deleteTextLambda = ComposableLambdaKt.composableLambdaInstance(464577866, false, DeleteRewardTextLambda.instance);
        cancelTextLambda = ComposableLambdaKt.composableLambdaInstance(-1675380268, false, CancelPurchaseButtonLabel.INSTANCE);
        headerLambda = ComposableLambdaKt.composableLambdaInstance(831717206, false, CancelDialogButtonLabel.INSTANCE);
        cancelPurchaseLambda = ComposableLambdaKt.composableLambdaInstance(-1204094565, false, CancelPurchaseTextLambda.instance);
    }
}

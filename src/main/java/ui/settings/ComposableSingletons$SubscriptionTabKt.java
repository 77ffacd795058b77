/*
 * Holds twenty-five shared ComposableLambda objects for the subscription tab. Each one is built
 * once, when the class is initialized, by wrapping a body object with composableLambdaInstance and
 * the tracked flag set to false. The bodies come from SharedLambdaBodies, SubscriptionLambdaBodies
 * or single-instance body classes. Callers read these static fields instead of building a new
 * lambda on each composition; DialogButtonLambda, for example, passes lambda22 as the content of a
 * text button.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract, so it cannot be instantiated directly, and all of its members are static
 * fields.
 */
public abstract class ComposableSingletons$SubscriptionTabKt {
    /**
     * The first argument is the group key given to Compose for this lambda. All twenty-five keys
     * in this holder are distinct, and any new entry needs a distinct key as well.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1132757022, false, SharedLambdaBodies.subscriptionLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(639846422, false, SubscriptionLambdaBodies.subscriptionLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1169049022, false, SharedLambdaBodies.subscriptionLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1012404973, false, SharedLambdaBodies.subscriptionLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(23734811, false, SharedLambdaBodies.subscriptionLambda5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(212330737, false, SharedLambdaBodies.subscriptionLambda6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1311226035, false, SubscriptionLambda7Body.INSTANCE);
    /**
     * Wraps the single PaymentAlreadyInitTextSingleton. The key 330217806 matches the key that
     * body passes to traceEventStart, so the instance and its trace section carry the same number.
     */
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(330217806, false, PaymentAlreadyInitTextSingleton.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(556183248, false, SharedLambdaBodies.subscriptionLambda9);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-360430894, false, SharedLambdaBodies.subscriptionLambda10);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(729024361, false, SubscriptionLambda11Body.INSTANCE);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1529643794, false, SubscriptionLambda12Body.INSTANCE);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(601465027, false, SubscriptionLambdaBodies.subscriptionLambda13);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-30211540, false, SubscriptionLambdaBodies.subscriptionLambda14);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(454425291, false, SubscriptionLambdaBodies.subscriptionLambda15);
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(74618097, false, SubscriptionLambda16Body.INSTANCE);
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(367442754, false, SubscriptionLambda17Body.INSTANCE);
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(865999556, false, SubscriptionLambda18Body.INSTANCE);
    public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(-1048783351, false, SubscriptionLambda19Body.INSTANCE);
    public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(-799504950, false, SubscriptionLambdaBodies.subscriptionLambda20);
    public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(1143306817, false, SubscriptionLambdaBodies.subscriptionLambda21);
    /**
     * lambda22 is the content of the plan chooser dialog's text button, which case 1 of
     * DialogButtonLambda builds.
     */
    public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(342828770, false, SubscriptionLambda22Body.INSTANCE);
    /**
     * Wraps TitleTextSingleton, the one-line plan choice title. As with lambda8, this key equals
     * the trace key used inside that body.
     */
    public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(-428688963, false, TitleTextSingleton.INSTANCE);
    public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(-1606211511, false, SubscriptionLambda24Body.INSTANCE);
    /**
     * lambda25 is the last entry and takes its body from SharedLambdaBodies, like lambda1, lambda3
     * to lambda6, lambda9 and lambda10.
     */
    public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(-1669525106, false, SharedLambdaBodies.subscriptionLambda25);
}

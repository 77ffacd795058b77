/*
 * Builds the register screen's composable bodies once, when the class loads, as static
 * ComposableLambda fields. Each field wraps a shared instance or a RegisterHintLambda variant
 * under a fixed integer key, with tracking passed as false. Where the wrapped body is shown, its
 * key equals the key it passes to traceEventStart, and the field's number equals the lambda number
 * in its trace label, so keep both in step when editing. The class is abstract and holds only
 * static members.
 */
package app.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RegisterComposables2 {
    /**
     * Keys are used exactly as written, and each of the twenty-seven differs from all the others.
     */
    public static final ComposableLambda registerLambda1 = ComposableLambdaKt.composableLambdaInstance(-522765822, false,
            RegisterHeadingLambda.INSTANCE);
    public static final ComposableLambda registerLambda2 = ComposableLambdaKt.composableLambdaInstance(1188512545, false,
            NameTextLambda.INSTANCE);
    public static final ComposableLambda registerLambda3 = ComposableLambdaKt.composableLambdaInstance(-1395176384, false,
            PersonIconLambda.INSTANCE);
    /**
     * Wraps RegisterTitleText, a single ellipsized line read from a string resource.
     */
    public static final ComposableLambda registerLambda4 = ComposableLambdaKt.composableLambdaInstance(890961721, false,
            RegisterTitleText.INSTANCE);
    /**
     * Wraps RegisterNameSample, which shows a fixed sample name on one line.
     */
    public static final ComposableLambda registerLambda5 = ComposableLambdaKt.composableLambdaInstance(456998040, false,
            RegisterNameSample.INSTANCE);
    /**
     * Wraps RegisterBadgeIcon; key 23034359 matches the key it traces with.
     */
    public static final ComposableLambda registerLambda6 = ComposableLambdaKt.composableLambdaInstance(23034359, false,
            RegisterBadgeIcon.INSTANCE);
    /**
     * Wraps RegisterSubtitleText, another single string-resource line, under key 482938106.
     */
    public static final ComposableLambda registerLambda7 = ComposableLambdaKt.composableLambdaInstance(482938106, false,
            RegisterSubtitleText.INSTANCE);
    /**
     * Wraps RegisterEmailSample, the fixed sample email text.
     */
    public static final ComposableLambda registerLambda8 = ComposableLambdaKt.composableLambdaInstance(48974425, false,
            RegisterEmailSample.INSTANCE);
    /**
     * Wraps RegisterEmailIcon, the outlined email icon, under key -384989256.
     */
    public static final ComposableLambda registerLambda9 = ComposableLambdaKt.composableLambdaInstance(-384989256, false,
            RegisterEmailIcon.INSTANCE);
    public static final ComposableLambda registerLambda10 = ComposableLambdaKt.composableLambdaInstance(74914491, false,
            RegisterSubheadingLambda.INSTANCE);
    public static final ComposableLambda registerLambda11 = ComposableLambdaKt.composableLambdaInstance(-793012871, false,
            RegisterLockIconLambda.INSTANCE);
    public static final ComposableLambda registerLambda12 = ComposableLambdaKt.composableLambdaInstance(-333109124, false,
            RegisterSignUpTextLambda.INSTANCE);
    public static final ComposableLambda registerLambda13 = ComposableLambdaKt.composableLambdaInstance(-1201036486, false,
            RegisterFieldIconLambda.INSTANCE);
    public static final ComposableLambda registerLambda14 = ComposableLambdaKt.composableLambdaInstance(-741132739, false,
            RegisterPasswordTextLambda.INSTANCE);
    public static final ComposableLambda registerLambda15 = ComposableLambdaKt.composableLambdaInstance(-1609060101, false,
            RegisterKeyIconLambda.INSTANCE);
    /**
     * First of three fields built from RegisterHintLambda; each uses a different variant member
     * and its own key, so the three remain separate composable groups.
     */
    public static final ComposableLambda registerLambda16 = ComposableLambdaKt.composableLambdaInstance(-1960567798, false,
            RegisterHintLambda.firstVariant);
    public static final ComposableLambda registerLambda17 = ComposableLambdaKt.composableLambdaInstance(-1149156354, false,
            RegisterTextLambda.INSTANCE);
    public static final ComposableLambda registerLambda18 = ComposableLambdaKt.composableLambdaInstance(-2017083716, false,
            GiftIconLambda.INSTANCE);
    public static final ComposableLambda registerLambda19 = ComposableLambdaKt.composableLambdaInstance(1926375883, false,
            RegisterHintLambda.secondVariant);
    public static final ComposableLambda registerLambda20 = ComposableLambdaKt.composableLambdaInstance(-1557179969, false,
            CodeTextLambda.INSTANCE);
    public static final ComposableLambda registerLambda21 = ComposableLambdaKt.composableLambdaInstance(1869859965, false,
            OfferIconLambda.INSTANCE);
    public static final ComposableLambda registerLambda22 = ComposableLambdaKt.composableLambdaInstance(1518352268, false,
            RegisterHintLambda.thirdVariant);
    public static final ComposableLambda registerLambda23 = ComposableLambdaKt.composableLambdaInstance(-1572448859, false,
            RowButtonLabelSingleton.INSTANCE);
    public static final ComposableLambda registerLambda24 = ComposableLambdaKt.composableLambdaInstance(1323291558, false,
            MailIconSingleton.INSTANCE);
    public static final ComposableLambda registerLambda25 = ComposableLambdaKt.composableLambdaInstance(1757030799, false,
            MailHintContent.INSTANCE);
    public static final ComposableLambda registerLambda26 = ComposableLambdaKt.composableLambdaInstance(-578203925, false,
            ErrorTextLambda.INSTANCE);
    /**
     * Last of the fields, registerLambda1 through registerLambda27, all created in declaration
     * order at class load.
     */
    public static final ComposableLambda registerLambda27 = ComposableLambdaKt.composableLambdaInstance(807927876, false,
            RegisterScreenButtonText.INSTANCE);
}

/*
 * Builds the menu screen's composable lambdas once, when the class is first initialised, and keeps
 * them in static fields so every composition reuses the same instances instead of allocating new
 * ones.
 */
package menu;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MenuComposables {
    /**
     * Fields are numbered in creation order and carry no meaning beyond which body they wrap, so
     * the body passed in the static block is the only guide to what each one draws.
     */
    public static final ComposableLambda composableLambda1;
    public static final ComposableLambda composableLambda2;
    public static final ComposableLambda composableLambda3;
    public static final ComposableLambda composableLambda4;
    public static final ComposableLambda composableLambda5;
    public static final ComposableLambda composableLambda6;
    public static final ComposableLambda composableLambda7;
    public static final ComposableLambda composableLambda8;
    public static final ComposableLambda composableLambda9;
    public static final ComposableLambda composableLambda10;
    public static final ComposableLambda composableLambda11;
    public static final ComposableLambda composableLambda12;
    public static final ComposableLambda composableLambda13;
    public static final ComposableLambda composableLambda14;
    public static final ComposableLambda composableLambda15;
    public static final ComposableLambda composableLambda16;
    public static final ComposableLambda composableLambda17;
    public static final ComposableLambda composableLambda18;
    public static final ComposableLambda composableLambda19;
    public static final ComposableLambda composableLambda20;
    public static final ComposableLambda composableLambda21;

    static {
        // Each call passes a distinct integer key, false as the tracked flag, and a singleton
        // body; the key identifies the lambda's group in the composition.
        composableLambda1 = ComposableLambdaKt.composableLambdaInstance(1881261600, false, CopyIconComposable.INSTANCE);

        // CancelButtonLabel and CancelButtonLabel2 are separate bodies with their own entries, the
        // third and the twentieth.
        composableLambda2 = ComposableLambdaKt.composableLambdaInstance(-1502091654, false, CopyButtonLabel.INSTANCE);

        composableLambda3 = ComposableLambdaKt.composableLambdaInstance(1175435192, false, CancelButtonLabel.INSTANCE);

        // The key here matches the one CopyLastWeekLambda passes to traceEventStart, tying this
        // entry to that body in traces.
        composableLambda4 = ComposableLambdaKt.composableLambdaInstance(1110156883, false, CopyLastWeekLambda.INSTANCE);

        // This body comes from a named static field rather than an INSTANCE singleton.
        composableLambda5 = ComposableLambdaKt.composableLambdaInstance(-1846046990, false, MenuLabelLambda.menuHistoryText);

        // Matches the key ShareIconLambda traces with.
        composableLambda6 = ComposableLambdaKt.composableLambdaInstance(1432762312, false, ShareIconLambda.INSTANCE);

        composableLambda7 = ComposableLambdaKt.composableLambdaInstance(-485225966, false, WeekOverviewButtonLabel.INSTANCE);

        composableLambda8 = ComposableLambdaKt.composableLambdaInstance(-508837660, false, LoadingIndicator.INSTANCE);

        composableLambda9 = ComposableLambdaKt.composableLambdaInstance(1869563833, false, AddDishButtonContent.INSTANCE);

        composableLambda10 = ComposableLambdaKt.composableLambdaInstance(2141717908, false, CloseIconComposable.INSTANCE);

        composableLambda11 = ComposableLambdaKt.composableLambdaInstance(-364681283, false, ShareIconComposable.INSTANCE);

        composableLambda12 = ComposableLambdaKt.composableLambdaInstance(2007415900, false, TemplateIconComposable.INSTANCE);

        // Several bodies expose their singleton as lowercase instance rather than INSTANCE; the
        // field name used here must match the body class.
        composableLambda13 = ComposableLambdaKt.composableLambdaInstance(-92111895, false, LoadingIndicatorComposable.instance);

        composableLambda14 = ComposableLambdaKt.composableLambdaInstance(-22670912, false, PrevWeekIconComposable.INSTANCE);

        composableLambda15 = ComposableLambdaKt.composableLambdaInstance(-1444935753, false, NextWeekIconComposable.INSTANCE);

        composableLambda16 = ComposableLambdaKt.composableLambdaInstance(-308531427, false, TodayButtonLabel.instance);

        composableLambda17 = ComposableLambdaKt.composableLambdaInstance(-1976638468, false, CloseButtonLabel.instance);

        composableLambda18 = ComposableLambdaKt.composableLambdaInstance(-1505352765, false, TemplateTextComposable.INSTANCE);

        composableLambda19 = ComposableLambdaKt.composableLambdaInstance(277755389, false, AddMealButtonLabel.instance);

        composableLambda20 = ComposableLambdaKt.composableLambdaInstance(616042939, false, CancelButtonLabel2.INSTANCE);

        // All 21 keys in this block differ, so each entry can be told apart by its key in traces.
        composableLambda21 = ComposableLambdaKt.composableLambdaInstance(-1078281578, false, ApplyTemplateTextComposable.INSTANCE);
    }
}

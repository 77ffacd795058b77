/*
 * Holds twenty-nine shared ComposableLambda singletons. Each wraps an existing Function2 instance
 * under a fixed integer key, so call sites can pass ready-made composable content instead of
 * allocating it. The fields are initialized in declaration order the first time the class is used,
 * which also loads each class whose static instance is wrapped. PinCardButtonLambda and
 * PinCardContent read lambda3, lambda16 and lambda17 as button content.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract, with only static fields, so all access goes through the fields and no instance is made
 * here.
 */
public abstract class SettingsComposables4 {
    /**
     * composableLambdaInstance takes the group key, the tracked flag and the block. Every entry
     * here passes false, and the wrapped blocks are static final instances that are never
     * replaced.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-139341006, false, AssetEditViewModel.securityLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1678226954, false, ActionMenuItem.INSTANCE);
    /**
     * Button content for the non-zero branch of PinCardButtonLambda.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1693572916, false, TransactionDialogState.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1907673137, false, FilterOwner.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1526742877, false, EditorDetails.securityLambda5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-723596206, false, CalendarRepository.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1648120660, false, ExpenseTarget.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-212250279, false, DialogState.INSTANCE);
    /**
     * The key 26604394 equals the one SettingsTextLambdas case 0 passes to traceEventStart, so
     * lambda9 draws that one-line app-code label.
     */
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(26604394, false, SettingsTextLambdas.appCodeLabel);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(1758430725, false, EditorDetails.securityLambda10);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-290818903, false, GoalsListContent.INSTANCE);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(1643175600, false, CategoryTarget.INSTANCE);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(870075013, false, EditorDetails.securityLambda13);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-570990646, false, EditorDetails.securityLambda14);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-1643915644, false, AssetEditViewModel.securityLambda15);
    /**
     * Label of the confirm button in PinCardContent.
     */
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(140697366, false, EmptyTarget.INSTANCE);
    /**
     * Button content for the kind 0 branch of PinCardButtonLambda.
     */
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(478984916, false, LimitTarget.INSTANCE);
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(-1215339601, false, FilterState.INSTANCE);
    public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(-281011325, false, EditorDetails.securityLambda19);
    public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(-981450956, false, EditorDetails.securityLambda20);
    public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(-2063698462, false, EditorDetails.securityLambda21);
    public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(1892337241, false, EditorDetails.securityLambda22);
    public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(1753630108, false, EditorDetails.securityLambda23);
    public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(-1120158089, false, EditorDetails.securityLambda24);
    public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(-1845537338, false, EditorDetails.securityLambda25);
    public static final ComposableLambda lambda26 = ComposableLambdaKt.composableLambdaInstance(1008364299, false, EditorDetails.securityLambda26);
    public static final ComposableLambda lambda27 = ComposableLambdaKt.composableLambdaInstance(1635504160, false, AssetEditViewModel.securityLambda27);
    public static final ComposableLambda lambda28 = ComposableLambdaKt.composableLambdaInstance(-40067191, false, AssetEditViewModel.securityLambda28);
    public static final ComposableLambda lambda29 = ComposableLambdaKt.composableLambdaInstance(-1465110471, false, EditorDetails.securityLambda29);
}

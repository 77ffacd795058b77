/*
 * Holds 28 shared ComposableLambda wrappers, each built once when the class initialises around a
 * stateless body's INSTANCE and a fixed integer key. Callers read these static fields instead of
 * allocating a new wrapper per composition. The class is abstract and declares no members other
 * than these fields, so it is used only through its statics.
 */
package app.ui.assets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {

    /**
     * Every field is final and assigned exactly once in the static block below; the declaration
     * order differs from the numeric order, which Java permits because only assignment before
     * initialisation completes matters.
     */
    public static final ComposableLambda lambda1;

    public static final ComposableLambda lambda10;

    public static final ComposableLambda lambda11;

    public static final ComposableLambda lambda12;

    public static final ComposableLambda lambda13;

    public static final ComposableLambda lambda14;

    public static final ComposableLambda lambda15;

    public static final ComposableLambda lambda16;

    public static final ComposableLambda lambda17;

    public static final ComposableLambda lambda18;

    public static final ComposableLambda lambda19;

    public static final ComposableLambda lambda2;

    public static final ComposableLambda lambda20;

    public static final ComposableLambda lambda21;

    public static final ComposableLambda lambda22;

    public static final ComposableLambda lambda23;

    public static final ComposableLambda lambda24;

    public static final ComposableLambda lambda25;

    public static final ComposableLambda lambda26;

    public static final ComposableLambda lambda27;

    public static final ComposableLambda lambda28;

    public static final ComposableLambda lambda3;

    public static final ComposableLambda lambda4;

    public static final ComposableLambda lambda5;

    public static final ComposableLambda lambda6;

    public static final ComposableLambda lambda7;

    public static final ComposableLambda lambda8;

    public static final ComposableLambda lambda9;

    static {
        // Each call passes false as the tracking flag; the wrapped bodies capture no state, so
        // they have nothing to invalidate when inputs change. Keys must stay distinct and stable
        // across builds because Compose uses them to match groups between recompositions.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(560651498, false, NameLabelComposable.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-205850527, false, EditDialogLambda2.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(496897788, false, DialogCancelButton.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-1645538573, false, EditDialogLambda4.INSTANCE);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-797022726, false, TextLambda5.INSTANCE);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(712550550, false, EditDialogLambda6.INSTANCE);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(422491455, false, TextLambda7.INSTANCE);
        lambda8 = ComposableLambdaKt.composableLambdaInstance(-1234514786, false, TextLambda8.INSTANCE);
        // This key equals the one the cost label passes to its own trace start, tying the wrapper
        // and its body together in trace output.
        lambda9 = ComposableLambdaKt.composableLambdaInstance(891011683, false, CostLabelComposable.INSTANCE);
        lambda10 = ComposableLambdaKt.composableLambdaInstance(17962626, false, PaymentLabelComposable.INSTANCE);
        lambda11 = ComposableLambdaKt.composableLambdaInstance(1279466859, false, DebtRemainderLabelComposable.INSTANCE);
        lambda12 = ComposableLambdaKt.composableLambdaInstance(-851597150, false, CollateralLabelComposable.INSTANCE);
        lambda13 = ComposableLambdaKt.composableLambdaInstance(-378078207, false, DialogState.INSTANCE);
        lambda14 = ComposableLambdaKt.composableLambdaInstance(-1412542325, false, TransactionTarget.INSTANCE);
        lambda15 = ComposableLambdaKt.composableLambdaInstance(97030951, false, LoadMonthStats.INSTANCE);
        lambda16 = ComposableLambdaKt.composableLambdaInstance(-193028144, false, EditDialogLambda16.INSTANCE);
        lambda17 = ComposableLambdaKt.composableLambdaInstance(275492084, false, VinLabelLambda.INSTANCE);
        lambda18 = ComposableLambdaKt.composableLambdaInstance(-723535728, false, MileageLabelLambda.INSTANCE);
        lambda19 = ComposableLambdaKt.composableLambdaInstance(1440080846, false, EditDialogLambda19.INSTANCE);
        lambda20 = ComposableLambdaKt.composableLambdaInstance(1866164791, false, NextServiceLabelLambda.INSTANCE);
        lambda21 = ComposableLambdaKt.composableLambdaInstance(-1517489580, false, EditDialogLambda21.INSTANCE);
        lambda22 = ComposableLambdaKt.composableLambdaInstance(2145801149, false, SumLabelLambda.INSTANCE);
        lambda23 = ComposableLambdaKt.composableLambdaInstance(-1664529316, false, NoteHintLambda.INSTANCE);
        lambda24 = ComposableLambdaKt.composableLambdaInstance(-1363310311, false, VolumeLabelLambda.INSTANCE);
        lambda25 = ComposableLambdaKt.composableLambdaInstance(-413205694, false, TextLambda25.INSTANCE);
        lambda26 = ComposableLambdaKt.composableLambdaInstance(-2044336510, false, EditDialogCancelButton.INSTANCE);
        lambda27 = ComposableLambdaKt.composableLambdaInstance(1742761835, false, EditDialogSaveButton.INSTANCE);
        lambda28 = ComposableLambdaKt.composableLambdaInstance(1910317248, false, TextLambda28.INSTANCE);
    }
}

/*
 * Holds 28 composable lambdas, created once when the class is initialized, that supply labels,
 * placeholders, hints and buttons for the investment edit dialog. Each one wraps a body from
 * InvestmentEditDialogLambdas or a button singleton under its own integer key. Because of this,
 * recomposition reuses the same lambda object instead of allocating a new one. Lambdas 9 through
 * 24 can also be reached through static getters; the rest are read directly as fields.
 */
package investments;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InvestmentsScreenLambdas {
    /**
     * Every field here uses a distinct integer key, and the key of a given lambda must not change.
     * false creates an untracked lambda, and the wrapped body is fixed once the field is assigned.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1872289268, false, InvestmentEditDialogLambdas.nameLabel);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(397794307, false, InvestmentEditDialogLambdas.brokerLabel);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1466422524, false, InvestmentEditDialogLambdas.accountNumberLabel);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1194205712, false, InvestmentEditDialogLambdas.investedAmountLabel);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1176485799, false, InvestmentEditDialogLambdas.currentValueLabel);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(964327941, false, InvestmentEditDialogLambdas.noteHint);
    /**
     * Lambdas 7 and 8 wrap the edit dialog's cancel and save button bodies. These are separate
     * objects from the CancelButtonLabel and SaveButtonLabel that lambdas 26 and 27 use.
     */
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(936285982, false, EditDialogCancelButton.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-2112816747, false, EditDialogSaveButton.INSTANCE);
    /**
     * From here to lambda 24, each field also has a static getter below; renumbering a field means
     * keeping its getter in step.
     */
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-1042654016, false, InvestmentEditDialogLambdas.annualRateLabel);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-2005230409, false, InvestmentEditDialogLambdas.quantityUnitsLabel);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-1717068064, false, InvestmentEditDialogLambdas.nominalPriceLabel);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1547924289, false, InvestmentEditDialogLambdas.couponLabel);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-1378780514, false, InvestmentEditDialogLambdas.isinLabel);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(841730040, false, InvestmentEditDialogLambdas.quantityLabel);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(1129892385, false, InvestmentEditDialogLambdas.pricePerUnitLabel);
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(1299036160, false, InvestmentEditDialogLambdas.tickerLabel);
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(1468179935, false, InvestmentEditDialogLambdas.isinPlaceholder);
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(-606276807, false, InvestmentEditDialogLambdas.massLabel);
    public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(-318114462, false, InvestmentEditDialogLambdas.pricePerGramLabel);
    public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(-2054283654, false, InvestmentEditDialogLambdas.quantityHint);
    public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(-1766121309, false, InvestmentEditDialogLambdas.ratePerUnitLabel);
    public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(792676795, false, InvestmentEditDialogLambdas.tickerPlaceholder);
    public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(1080839140, false, InvestmentEditDialogLambdas.quantityInputLabel);
    public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(1249982915, false, InvestmentEditDialogLambdas.priceLabel);
    /**
     * Lambdas 25 to 28 have no getters, so callers reach them only through the public fields.
     */
    public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(-890497896, false, InvestmentEditDialogLambdas.noteLabel);
    public static final ComposableLambda lambda26 = ComposableLambdaKt.composableLambdaInstance(-352006221, false, CancelButtonLabel.INSTANCE);
    public static final ComposableLambda lambda27 = ComposableLambdaKt.composableLambdaInstance(893858346, false, SaveButtonLabel.INSTANCE);
    public static final ComposableLambda lambda28 = ComposableLambdaKt.composableLambdaInstance(-139085066, false, InvestmentEditDialogLambdas.dateFormatHint);

    /**
     * Each getter returns the same field instance on every call, so callers can compare these
     * lambdas by identity across recompositions.
     */
    public static ComposableLambda getLambda10() { return lambda10; }
    public static ComposableLambda getLambda11() { return lambda11; }
    public static ComposableLambda getLambda12() { return lambda12; }
    public static ComposableLambda getLambda13() { return lambda13; }
    public static ComposableLambda getLambda14() { return lambda14; }
    public static ComposableLambda getLambda15() { return lambda15; }
    public static ComposableLambda getLambda16() { return lambda16; }
    public static ComposableLambda getLambda17() { return lambda17; }
    public static ComposableLambda getLambda18() { return lambda18; }
    public static ComposableLambda getLambda19() { return lambda19; }
    public static ComposableLambda getLambda20() { return lambda20; }
    public static ComposableLambda getLambda21() { return lambda21; }
    public static ComposableLambda getLambda22() { return lambda22; }
    public static ComposableLambda getLambda23() { return lambda23; }
    public static ComposableLambda getLambda24() { return lambda24; }

    /**
     * getLambda9 sits after the others but behaves the same way; lambdas 1 to 8 and 25 to 28 have
     * no getter.
     */
    public static ComposableLambda getLambda9() { return lambda9; }
}

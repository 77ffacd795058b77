/*
 * Builds the seventeen shared composable lambdas of the transaction edit dialog in one static
 * block, pairing each with a fixed group key. Slots 1, 3, 5, 6, 7 and 9 reuse fields of
 * ComposableLambdas. The other slots wrap singletons, including the Expense, Income, Family and
 * Personal text lambdas. The first read of any field initializes all of them.
 */
package app.ui.budget;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract and never instantiated; it only holds the static fields.
 */
public abstract class TransactionEditComposables {
    /**
     * The fields are declared in text order (1, 10 to 17, then 2 to 9) but assigned in numeric
     * order below. The static block assigns every field before class initialization completes, so
     * the declaration order has no effect.
     */
    public static final ComposableLambda transactionEditLambda1;
    public static final ComposableLambda transactionEditLambda10;
    public static final ComposableLambda transactionEditLambda11;
    public static final ComposableLambda transactionEditLambda12;
    public static final ComposableLambda transactionEditLambda13;
    public static final ComposableLambda transactionEditLambda14;
    public static final ComposableLambda transactionEditLambda15;
    public static final ComposableLambda transactionEditLambda16;
    public static final ComposableLambda transactionEditLambda17;
    public static final ComposableLambda transactionEditLambda2;
    public static final ComposableLambda transactionEditLambda3;
    public static final ComposableLambda transactionEditLambda4;
    public static final ComposableLambda transactionEditLambda5;
    public static final ComposableLambda transactionEditLambda6;
    public static final ComposableLambda transactionEditLambda7;
    public static final ComposableLambda transactionEditLambda8;
    public static final ComposableLambda transactionEditLambda9;

    static {
        transactionEditLambda1 = ComposableLambdaKt.composableLambdaInstance(-1354889606, false, ComposableLambdas.emptyLambda1);
        // The keys for slots 2, 4, 8 and 10 match the keys passed to traceEventStart in
        // TransactionEditExpenseLambda2, TransactionEditIncomeLambda4,
        // TransactionEditFamilyLambda8 and TransactionEditDialogLambda10, so change each pair
        // together.
        transactionEditLambda2 = ComposableLambdaKt.composableLambdaInstance(-1650932391, false, TransactionEditExpenseLambda2.INSTANCE);
        transactionEditLambda3 = ComposableLambdaKt.composableLambdaInstance(-1654744079, false, ComposableLambdas.emptyLambda3);
        transactionEditLambda4 = ComposableLambdaKt.composableLambdaInstance(1610948368, false, TransactionEditIncomeLambda4.INSTANCE);
        transactionEditLambda5 = ComposableLambdaKt.composableLambdaInstance(-1470011314, false, ComposableLambdas.dialogSumLabel);
        transactionEditLambda6 = ComposableLambdaKt.composableLambdaInstance(248135429, false, ComposableLambdas.commentLabel);
        transactionEditLambda7 = ComposableLambdaKt.composableLambdaInstance(-789052879, false, ComposableLambdas.emptyLambda7);
        transactionEditLambda8 = ComposableLambdaKt.composableLambdaInstance(-1818327728, false, TransactionEditFamilyLambda8.INSTANCE);
        transactionEditLambda9 = ComposableLambdaKt.composableLambdaInstance(-1186392600, false, ComposableLambdas.emptyLambda9);
        transactionEditLambda10 = ComposableLambdaKt.composableLambdaInstance(1817922887, false, TransactionEditDialogLambda10.INSTANCE);
        transactionEditLambda11 = ComposableLambdaKt.composableLambdaInstance(1600367210, false, MonthlyRecurrence.INSTANCE);
        transactionEditLambda12 = ComposableLambdaKt.composableLambdaInstance(-1693457440, false, MonthlyWeekdayRule.INSTANCE);
        transactionEditLambda13 = ComposableLambdaKt.composableLambdaInstance(1790482481, false, NoRecurrence.INSTANCE);
        // Slots 14 and 15 wrap holders numbered 16 and 17, so the holder numbers do not follow the
        // slots. Match by initializer.
        transactionEditLambda14 = ComposableLambdaKt.composableLambdaInstance(867315055, false, TransactionEditLambda16Holder.INSTANCE);
        transactionEditLambda15 = ComposableLambdaKt.composableLambdaInstance(609415106, false, TransactionEditLambda17Holder.INSTANCE);
        transactionEditLambda16 = ComposableLambdaKt.composableLambdaInstance(1319147698, false, Recurrence.INSTANCE);
        transactionEditLambda17 = ComposableLambdaKt.composableLambdaInstance(-28985872, false, EditScope.INSTANCE);
    }
}

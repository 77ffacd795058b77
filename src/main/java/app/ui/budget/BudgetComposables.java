/*
 * Builds fifty shared composable lambdas for the budget screens in one static block, pairing each
 * render object with a fixed group key. Callers read the public static fields. The first read of
 * any field runs the static block, which creates all of them in one pass, so every later reader
 * gets the same instances. Most slots wrap a singleton from its own class, and six slots take
 * lambdas from fields of ComposableLambdas instead.
 */
package app.ui.budget;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract, with only static members, so it is never instantiated and only holds the fields below.
 */
public abstract class BudgetComposables {
    /**
     * Each field is final and is assigned exactly once in the static block. The number in a field
     * name marks its slot and is not tied to the name of the object it wraps.
     */
    public static final ComposableLambda budgetLambda1;
    public static final ComposableLambda budgetLambda2;
    public static final ComposableLambda budgetLambda3;
    public static final ComposableLambda budgetLambda4;
    public static final ComposableLambda budgetLambda5;
    public static final ComposableLambda budgetLambda6;
    public static final ComposableLambda budgetLambda7;
    public static final ComposableLambda budgetLambda8;
    public static final ComposableLambda budgetLambda9;
    public static final ComposableLambda budgetLambda10;
    public static final ComposableLambda budgetLambda11;
    public static final ComposableLambda budgetLambda12;
    public static final ComposableLambda budgetLambda13;
    public static final ComposableLambda budgetLambda14;
    public static final ComposableLambda budgetLambda15;
    public static final ComposableLambda budgetLambda16;
    public static final ComposableLambda budgetLambda17;
    public static final ComposableLambda budgetLambda18;
    public static final ComposableLambda budgetLambda19;
    public static final ComposableLambda budgetLambda20;
    public static final ComposableLambda budgetLambda21;
    public static final ComposableLambda budgetLambda22;
    public static final ComposableLambda budgetLambda23;
    public static final ComposableLambda budgetLambda24;
    public static final ComposableLambda budgetLambda25;
    public static final ComposableLambda budgetLambda26;
    public static final ComposableLambda budgetLambda27;
    public static final ComposableLambda budgetLambda28;
    public static final ComposableLambda budgetLambda29;
    public static final ComposableLambda budgetLambda30;
    public static final ComposableLambda budgetLambda31;
    public static final ComposableLambda budgetLambda32;
    public static final ComposableLambda budgetLambda33;
    public static final ComposableLambda budgetLambda34;
    public static final ComposableLambda budgetLambda35;
    public static final ComposableLambda budgetLambda36;
    public static final ComposableLambda budgetLambda37;
    public static final ComposableLambda budgetLambda38;
    public static final ComposableLambda budgetLambda39;
    public static final ComposableLambda budgetLambda40;
    public static final ComposableLambda budgetLambda41;
    public static final ComposableLambda budgetLambda42;
    public static final ComposableLambda budgetLambda43;
    public static final ComposableLambda budgetLambda44;
    public static final ComposableLambda budgetLambda45;
    public static final ComposableLambda budgetLambda46;
    public static final ComposableLambda budgetLambda47;
    public static final ComposableLambda budgetLambda48;
    public static final ComposableLambda budgetLambda49;
    public static final ComposableLambda budgetLambda50;

    static {
        // Key -427249075 is the same key that BudgetAddIconLambda passes to traceEventStart, so
        // keep the two in step when changing either. Every slot here passes false as the second
        // argument.
        budgetLambda1 = ComposableLambdaKt.composableLambdaInstance(-427249075, false, BudgetAddIconLambda.INSTANCE);
        // Slots 2 to 4 wrap numbered holder classes whose numbers do match their slots.
        budgetLambda2 = ComposableLambdaKt.composableLambdaInstance(-500560519, false, BudgetLambda2Holder.INSTANCE);
        budgetLambda3 = ComposableLambdaKt.composableLambdaInstance(964278128, false, BudgetLambda3Holder.INSTANCE);
        budgetLambda4 = ComposableLambdaKt.composableLambdaInstance(21789712, false, BudgetLambda4Holder.INSTANCE);
        // Slots 5 to 9 wrap objects from named classes rather than numbered holders, so find a
        // slot by its initializer, not by counting class names.
        budgetLambda5 = ComposableLambdaKt.composableLambdaInstance(-1531986369, false, AllCategoriesLabel.INSTANCE);
        budgetLambda6 = ComposableLambdaKt.composableLambdaInstance(1309651448, false, PersonalLabel.INSTANCE);
        budgetLambda7 = ComposableLambdaKt.composableLambdaInstance(1375568249, false, EditLabel.INSTANCE);
        budgetLambda8 = ComposableLambdaKt.composableLambdaInstance(-926859690, false, EditIcon.INSTANCE);
        budgetLambda9 = ComposableLambdaKt.composableLambdaInstance(850567294, false, DeleteSeriesLabel.INSTANCE);
        // Slots 10 and 11 wrap two separate classes that both draw the same unlabeled Delete icon.
        // Their keys, -831935205 and -1614135873, match the keys in those classes' traceEventStart
        // calls, so the two lambdas keep distinct keys even though their output is identical.
        budgetLambda10 = ComposableLambdaKt.composableLambdaInstance(-831935205, false, BudgetDeleteIconLambda10.INSTANCE);
        budgetLambda11 = ComposableLambdaKt.composableLambdaInstance(-1614135873, false, BudgetDeleteIconLambda11.INSTANCE);
        budgetLambda12 = ComposableLambdaKt.composableLambdaInstance(626837520, false, CancelButtonLabel3.INSTANCE);
        budgetLambda13 = ComposableLambdaKt.composableLambdaInstance(1785515255, false, DeleteSeriesLabel2.INSTANCE);
        budgetLambda14 = ComposableLambdaKt.composableLambdaInstance(377789305, false, CancelMenuLabel.INSTANCE);
        budgetLambda15 = ComposableLambdaKt.composableLambdaInstance(-732287938, false, DeleteSeriesText.INSTANCE);
        budgetLambda16 = ComposableLambdaKt.composableLambdaInstance(3832680, false, OverspendLabel.INSTANCE);
        budgetLambda17 = ComposableLambdaKt.composableLambdaInstance(-1135461727, false, MoreVertIcon.INSTANCE);
        budgetLambda18 = ComposableLambdaKt.composableLambdaInstance(-511130471, false, EditLabel2.INSTANCE);
        budgetLambda19 = ComposableLambdaKt.composableLambdaInstance(83799798, false, EditIcon2.INSTANCE);
        // Slots 20, 21, 22, 24, 33, 49 and 50 read a lowercase instance field from their classes
        // instead of INSTANCE. Only the field name differs; the value is passed in the same way.
        budgetLambda20 = ComposableLambdaKt.composableLambdaInstance(1614372546, false, RemoveLimitTextLambda.instance);
        budgetLambda21 = ComposableLambdaKt.composableLambdaInstance(2111710687, false, DeleteIconLambda.instance);
        budgetLambda22 = ComposableLambdaKt.composableLambdaInstance(-1147758958, false, TextButtonLabel.instance);
        budgetLambda23 = ComposableLambdaKt.composableLambdaInstance(-480377068, false, CancelButtonText2.INSTANCE);
        budgetLambda24 = ComposableLambdaKt.composableLambdaInstance(1434397913, false, ClearLimitQuestionLambda.instance);
        budgetLambda25 = ComposableLambdaKt.composableLambdaInstance(1297878849, false, NoDebtsPlaceholder.INSTANCE);
        budgetLambda26 = ComposableLambdaKt.composableLambdaInstance(1660734200, false, OwedToUsHeader.INSTANCE);
        budgetLambda27 = ComposableLambdaKt.composableLambdaInstance(-162453063, false, OwedByUsHeader.INSTANCE);
        budgetLambda28 = ComposableLambdaKt.composableLambdaInstance(1423629222, false, BudgetSpacerItem.INSTANCE);
        budgetLambda29 = ComposableLambdaKt.composableLambdaInstance(-1645644769, false, BudgetMoreVertIcon.INSTANCE);
        budgetLambda30 = ComposableLambdaKt.composableLambdaInstance(-876035198, false, RepayLabel.INSTANCE);
        budgetLambda31 = ComposableLambdaKt.composableLambdaInstance(-1212109017, false, DeleteLabel.INSTANCE);
        budgetLambda32 = ComposableLambdaKt.composableLambdaInstance(-852112726, false, DeleteIcon.INSTANCE);
        budgetLambda33 = ComposableLambdaKt.composableLambdaInstance(-138028518, false, RepayButtonLabel.instance);
        budgetLambda34 = ComposableLambdaKt.composableLambdaInstance(366820348, false, BudgetLambda34Holder.INSTANCE);
        budgetLambda35 = ComposableLambdaKt.composableLambdaInstance(-1250620102, false, BudgetLambda35Holder.INSTANCE);
        budgetLambda36 = ComposableLambdaKt.composableLambdaInstance(-1315898411, false, DeleteDebtLabel.INSTANCE);
        // Slots 37, 40, 43, 45, 47 and 48 take their bodies from fields of ComposableLambdas
        // rather than from a class of their own.
        budgetLambda37 = ComposableLambdaKt.composableLambdaInstance(1025006196, false, ComposableLambdas.paymentSumLabel);
        budgetLambda38 = ComposableLambdaKt.composableLambdaInstance(-98693086, false, BudgetCancelButtonLambda.INSTANCE);
        budgetLambda39 = ComposableLambdaKt.composableLambdaInstance(-688261045, false, BudgetLambda39Holder.INSTANCE);
        budgetLambda40 = ComposableLambdaKt.composableLambdaInstance(487775417, false, ComposableLambdas.limitLabel);
        budgetLambda41 = ComposableLambdaKt.composableLambdaInstance(-2005838517, false, BudgetLambda41Holder.INSTANCE);
        budgetLambda42 = ComposableLambdaKt.composableLambdaInstance(1269102082, false, BudgetLambda42Holder.INSTANCE);
        budgetLambda43 = ComposableLambdaKt.composableLambdaInstance(1657059654, false, ComposableLambdas.emptyLambda43);
        // Slot 44 wraps BudgetLambda43Holder and slot 46 wraps BudgetLambda44Holder, so from here
        // on the holder numbers lag the field numbers. Match by initializer when editing.
        budgetLambda44 = ComposableLambdaKt.composableLambdaInstance(1069597383, false, BudgetLambda43Holder.INSTANCE);
        budgetLambda45 = ComposableLambdaKt.composableLambdaInstance(-623914193, false, ComposableLambdas.emptyLambda45);
        budgetLambda46 = ComposableLambdaKt.composableLambdaInstance(1760526448, false, BudgetLambda44Holder.INSTANCE);
        budgetLambda47 = ComposableLambdaKt.composableLambdaInstance(166320283, false, ComposableLambdas.sumLabel);
        budgetLambda48 = ComposableLambdaKt.composableLambdaInstance(30292986, false, ComposableLambdas.noteLabel);
        budgetLambda49 = ComposableLambdaKt.composableLambdaInstance(-908579424, false, CancelButtonText.instance);
        // The static block runs once per class loader, so these keys and objects stay fixed for
        // the life of the process. A new slot needs both a field above and an assignment here,
        // because Java refuses to compile a static final field that the static block leaves
        // unassigned.
        budgetLambda50 = ComposableLambdaKt.composableLambdaInstance(-1498147383, false, AddButtonLabel.instance);
    }
}

/*
 * Replays one of fourteen composable calls whose arguments are two objects, a boolean and a fourth
 * value, chosen by selector. Cases 0 to 12 each name a call, and every other value reaches
 * clearFamilyDataDialog. Four constructors fix the selector themselves (4, 7, 12 and 13) and two
 * take it as a parameter. Field types are checked only by the casts in invoke, so which slot holds
 * a callback and which holds data varies by branch. Every branch passes the composer it receives
 * and flags built from changedFlagsBase.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.assets.AssetsScreenKt;

import app.ui.budget.BudgetData;
import app.ui.budget.BudgetScreenKt;

import app.calendar.ui.EventEditDialogKt;

import java.time.LocalDate;
import java.util.List;

import investments.InvestmentsScreenKt;

import app.listdetail.ListDetailScreenUi;
import app.listdetail.ListsScreenKt;

import menu.MenuScreenKt;

import rewards.RewardsScreenUi;

import ui.goals.GoalsScreenKt;

import ui.settings.NotificationsTabKt;
import ui.settings.ProfileTabKt;

import ru.drabetra.klubochek.data.models.AssetExpense;
import ru.drabetra.klubochek.data.models.Goal;
import ru.drabetra.klubochek.data.models.InvestmentEvent;
import ru.drabetra.klubochek.data.models.ListItem;
import ru.drabetra.klubochek.data.models.Redemption;
import ru.drabetra.klubochek.data.models.ShoppingList;

public final class ComposableSwitchLambda implements U0.e_2 {
    // Chooses which composable invoke() re-runs
    public final int selector;
    /**
     * Usually a U0.a_2 or U0.c_2 (cases 0 to 2, 5 to 11 and the default), but a LocalDate in case
     * 3, an Integer in case 4 and a List in case 12.
     */
    public final Object dataA;
    /**
     * Main item for most calls, such as the Goal in cases 5 and 6 or the ShoppingList in case 9.
     * It is a String in cases 4, 7 and 12 and a U0.f_2 in the default.
     */
    public final Object dataB;
    /**
     * Holds the InvestmentEvent in case 7, where it is passed as eventRow's first argument. In
     * case 5 it is cast to U0.e_2, and elsewhere to U0.a_2 or U0.c_2.
     */
    public final Object callbackE;
    /**
     * Passed unchanged as a boolean argument, but its position differs by call: last before the
     * composer in cases 3 to 5, third in case 12, and first in the default.
     */
    public final boolean flagC;
    public final int changedFlagsBase;

    /**
     * Fixes selector 4, so invoke calls EventEditDialogKt.recurrenceIntervalField with this
     * Integer, String, callback and boolean.
     */
    public ComposableSwitchLambda(Integer dataA, String dataB, U0.c_2 callbackE, boolean flagC, int changedFlagsBase) {
        this.selector = 4;
        this.dataA = dataA;
        this.dataB = dataB;
        this.callbackE = callbackE;
        this.flagC = flagC;
        this.changedFlagsBase = changedFlagsBase;
    }

    /**
     * Takes the selector from the caller. dataA and callbackE are typed H0.e_2 here, but invoke
     * casts them to whatever U0 type its branch needs, so a mismatch shows up only when invoke
     * runs.
     */
    public ComposableSwitchLambda(Object dataB, boolean flagC, H0.e_2 dataA, H0.e_2 callbackE, int changedFlagsBase, int selector) {
        this.selector = selector;
        this.dataB = dataB;
        this.flagC = flagC;
        this.dataA = dataA;
        this.callbackE = callbackE;
        this.changedFlagsBase = changedFlagsBase;
    }

    /**
     * Same as the previous constructor except that dataA is a plain Object, which is what lets
     * case 3 receive a LocalDate in dataA.
     */
    public ComposableSwitchLambda(Object dataB, Object dataA, H0.e_2 callbackE, boolean flagC, int changedFlagsBase, int selector) {
        this.selector = selector;
        this.dataB = dataB;
        this.dataA = dataA;
        this.callbackE = callbackE;
        this.flagC = flagC;
        this.changedFlagsBase = changedFlagsBase;
    }

    /**
     * Fixes selector 12 for digestChannelPicker, with dataA holding the List and dataB the String.
     */
    public ComposableSwitchLambda(List dataA, String dataB, boolean flagC, U0.c_2 callbackE, int changedFlagsBase) {
        this.selector = 12;
        this.dataA = dataA;
        this.dataB = dataB;
        this.flagC = flagC;
        this.callbackE = callbackE;
        this.changedFlagsBase = changedFlagsBase;
    }

    /**
     * Fixes selector 7. The InvestmentEvent is stored in callbackE and the U0.a_2 in dataA, and
     * invoke reads them back from those same fields.
     */
    public ComposableSwitchLambda(InvestmentEvent callbackE, String dataB, boolean flagC, U0.a_2 dataA, int changedFlagsBase) {
        this.selector = 7;
        this.callbackE = callbackE;
        this.dataB = dataB;
        this.flagC = flagC;
        this.dataA = dataA;
        this.changedFlagsBase = changedFlagsBase;
    }

    /**
     * Fixes selector 13, which has no case of its own, so invoke lands in the default branch and
     * calls clearFamilyDataDialog.
     */
    public ComposableSwitchLambda(boolean flagC, U0.a_2 dataA, U0.f_2 dataB, U0.a_2 callbackE, int changedFlagsBase) {
        this.selector = 13;
        this.flagC = flagC;
        this.dataA = dataA;
        this.dataB = dataB;
        this.callbackE = callbackE;
        this.changedFlagsBase = changedFlagsBase;
    }

    /**
     * changedArg is only unboxed or getClass()-checked, so a null or non-Integer throws before the
     * call, while its value is ignored. Every branch passes updateChangedFlags(changedFlagsBase |
     * 1); for example, a base of 8 gives updateChangedFlags(9).
     */
    @Override public final Object invoke(Object composerArg, Object changedArg) {
        switch (selector) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                RootScaffoldKt.UpdateBanner((String) this.dataB, this.flagC, (U0.a_2) this.dataA, (U0.a_2) this.callbackE, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                AssetsScreenKt.expenseRow((AssetExpense) this.dataB, this.flagC, (U0.a_2) this.dataA, (U0.a_2) this.callbackE, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                BudgetScreenKt.limitsTab((BudgetData) this.dataB, this.flagC, (U0.c_2) this.dataA, (U0.c_2) this.callbackE, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // recurrenceUntilField receives dataB before dataA, both cast to LocalDate, so
                // swapping the two dates at construction passes the casts unchanged.
                LocalDate dataA = (LocalDate) this.dataA;
                U0.c_2 callbackE = (U0.c_2) this.callbackE;
                boolean flagC = this.flagC;
                EventEditDialogKt.recurrenceUntilField((LocalDate) this.dataB, dataA, callbackE, flagC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                String dataB = (String) this.dataB;
                U0.c_2 callbackE = (U0.c_2) this.callbackE;
                boolean flagC = this.flagC;
                EventEditDialogKt.recurrenceIntervalField((Integer) this.dataA, dataB, callbackE, flagC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                Goal dataB = (Goal) this.dataB;
                U0.e_2 callbackE = (U0.e_2) this.callbackE;
                boolean flagC = this.flagC;
                // The only branch that casts callbackE to U0.e_2 and calls into
                // common.CoroutineHelper rather than a screen file.
                common.CoroutineHelper.goalWithActions(dataB, (U0.a_2) this.dataA, callbackE, flagC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                GoalsScreenKt.goalCard((Goal) this.dataB, this.flagC, (U0.a_2) this.dataA, (U0.a_2) this.callbackE, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // eventRow takes the InvestmentEvent from callbackE, the String from dataB, then
                // the boolean, and finally its single U0.a_2 from dataA.
                InvestmentsScreenKt.eventRow((InvestmentEvent) this.callbackE, (String) this.dataB, this.flagC, (U0.a_2) this.dataA, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                ListDetailScreenUi.ListItemRow((ListItem) this.dataB, this.flagC, (U0.a_2) this.dataA, (U0.a_2) this.callbackE, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                ListsScreenKt.ListCard((ShoppingList) this.dataB, this.flagC, (U0.a_2) this.dataA, (U0.a_2) this.callbackE, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // MenuTemplatesDialog mixes types: dataA is cast to U0.a_2 and callbackE to
                // U0.c_2, whereas limitsTab in case 2 casts both to U0.c_2.
                MenuScreenKt.MenuTemplatesDialog((List) this.dataB, this.flagC, (U0.a_2) this.dataA, (U0.c_2) this.callbackE, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                RewardsScreenUi.PendingRedemptionCard((Redemption) this.dataB, this.flagC, (U0.a_2) this.dataA, (U0.a_2) this.callbackE, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                NotificationsTabKt.digestChannelPicker((List) this.dataA, (String) this.dataB, this.flagC, (U0.c_2) this.callbackE, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // Besides selector 13 set by its constructor, any selector outside 0 to 12 reaches
                // this call.
                ProfileTabKt.clearFamilyDataDialog(this.flagC, (U0.a_2) this.dataA, (U0.f_2) this.dataB, (U0.a_2) this.callbackE, composer, updateChangedFlags);
                return H0.C_2.a;
            }
        }
    }
}

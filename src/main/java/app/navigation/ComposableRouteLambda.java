/*
 * Replays one of thirty composable calls from three stored arguments, chosen by selector. Values 0
 * to 28 each name a specific call, and every other value, negative ones included, falls to
 * RepeatBadge. Arguments are held as Object and only cast inside invoke, so the constructor
 * accepts any values, and a type that does not fit the chosen call surfaces as ClassCastException
 * when invoke runs rather than at construction. Every branch builds its flags the same way from
 * changedFlagsBase, passes the composer it was given, and returns H0.C_2.a.
 */
package app.navigation;

import app.session.SessionManager;

import X.I;

import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.assets.AssetEditViewModel;
import app.ui.assets.AssetsScreenKt;

import app.auth.AuthScreenKt;
import app.auth.LoginState;
import app.auth.LoginViewModel;

import app.ui.budget.BudgetData;
import app.ui.budget.BudgetFilters;
import app.ui.budget.BudgetScreenKt;

import app.calendar.ui.EventComponentsKt;
import app.calendar.ui.EventEditDialogKt;

import app.dashboard.DashboardScreenKt;

import app.ui.family.CreateFamilyScreenKt;
import app.family.FamilyScreenState;
import app.ui.family.PostRepository;

import app.search.SearchScreenKt;
import app.search.SearchViewModel;

import app.state.UiState;

import app.ui.scaffold.CategoryDropdown;

import ui.goals.GoalsScreenKt;
import ui.goals.GoalsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import investments.InvestmentEditDialogKt;
import investments.InvestmentViewModel;
import investments.InvestmentsScreenKt;
import investments.ShownState;

import app.listdetail.ListDetailViewModel;
import app.listdetail.ListsScreenKt;

import menu.MealEditComponents;

import app.notes.NotesViewModel;
import app.notes.PersonalScreenKt;

import rewards.RewardsScreenUi;
import rewards.RewardsViewModel;

import ui.settings.FamilyTabKt;
import ui.settings.SettingsScreenKt;
import ui.settings.SettingsViewModel;
import ui.settings.SubscriptionState;
import ui.settings.SubscriptionTabKt;

import app.ui.tasks.TaskEditDialogKt;
import app.ui.tasks.TasksScreenKt;

import ru.drabetra.klubochek.data.models.Debt;
import ru.drabetra.klubochek.data.models.Event;
import ru.drabetra.klubochek.data.models.InvestmentEvent;
import ru.drabetra.klubochek.data.models.MeResponse;
import ru.drabetra.klubochek.data.models.Note;

public final class ComposableRouteLambda implements U0.e_2 {
    // Chooses which composable invoke() re-runs
    public final int selector;
    /**
     * First argument of the chosen call, whose type depends on selector: a MeResponse for 0 and
     * the screen cases, a Debt for 6, a TimePickerState for 9, and a String for the default.
     */
    public final Object dataA;
    /**
     * Second argument. For cases 2, 14, 17, 18, 22, 23 and 24 it is cast to I; elsewhere it is
     * cast to whatever that call's second parameter needs, such as a SessionManager, a Modifier, a
     * List, a Map, a String or an Integer.
     */
    public final Object dataB;
    /**
     * Third argument. In the I-typed screen cases it is that screen's view model, such as
     * GoalsViewModel for 14 or SearchViewModel for 24.
     */
    public final Object dataC;
    /**
     * Base changed mask. invoke ORs in 1 before every call, so a base of 0 is passed on as
     * updateChangedFlags(1) and a base of 9 as updateChangedFlags(9).
     */
    public final int changedFlagsBase;

    /**
     * Stores the arguments without checking them against selector; whether they fit is decided
     * only by the casts in invoke.
     */
    public ComposableRouteLambda(Object dataA, Object dataB, Object dataC, int changedFlagsBase, int selector) {
        this.selector = selector;
        this.dataA = dataA;
        this.dataB = dataB;
        this.dataC = dataC;
        this.changedFlagsBase = changedFlagsBase;
    }

    /**
     * In each branch changedArg is either unboxed or getClass()-checked, which throws on null or a
     * non-Integer, but its value never reaches the call. The composables receive flags derived
     * only from changedFlagsBase.
     */
    @Override public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (selector) {
            // Selector 0 is the only branch that casts to SessionManager and RootViewModel; the
            // MeResponse it takes as dataA recurs in the screen branches below.
            case 0: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                RootScaffoldKt.AuthenticatedMain((MeResponse) dataA, (SessionManager) dataB, (RootViewModel) dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 1: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // Casting into local variables here and in the other getClass() branches only
                // changes where a ClassCastException is raised, not which call runs.
                Modifier dataB = (Modifier) this.dataB;
                ComposableLambda dataC = (ComposableLambda) this.dataC;
                CategoryDropdown.show((UiState) dataA, dataB, dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 2: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                I dataB = (I) this.dataB;
                AssetEditViewModel dataC = (AssetEditViewModel) this.dataC;
                AssetsScreenKt.assetsScreen((MeResponse) dataA, dataB, dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 3: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // In this branch dataC is taken as a U0.a_2 rather than a view model, so anyone
                // using selector 3 must store that kind of value in the third slot.
                AuthScreenKt.authFormContent((LoginState) dataA, (LoginViewModel) dataB, (U0.a_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 4: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // debtsTab expects U0.c_2 values in both dataB and dataC, whereas filtersRow in
                // case 5 expects a List in dataB.
                BudgetScreenKt.debtsTab((BudgetData) dataA, (U0.c_2) this.dataB, (U0.c_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 5: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                BudgetScreenKt.filtersRow((BudgetFilters) dataA, (List) this.dataB, (U0.c_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 6: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // debtCard receives U0.a_2 values in both the second and third slots, the same
                // pairing used by eventContextMenu in case 16 and noteCard in case 21.
                BudgetScreenKt.debtCard((Debt) dataA, (U0.a_2) this.dataB, (U0.a_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 7: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                String dataB = (String) this.dataB;
                U0.a_2 dataC = (U0.a_2) this.dataC;
                // detailRow takes two Strings and then a U0.a_2; because both text slots cast to
                // String, swapping dataA and dataB passes the casts unchanged.
                EventComponentsKt.detailRow((String) dataA, dataB, dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 8: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // eventCard is the only branch that casts dataB to Map.
                EventComponentsKt.eventCard((Event) dataA, (Map) this.dataB, (U0.a_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 9: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                EventEditDialogKt.timePickerDialog((TimePickerState) dataA, (U0.c_2) this.dataB, (U0.a_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 10: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                EventEditDialogKt.createCategoryForm((U0.g) dataA, (U0.c_2) this.dataB, (U0.a_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 11: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                DashboardScreenKt.widgetsSettingsDialog((List) dataA, (U0.c_2) this.dataB, (U0.a_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 12: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // attentionCard needs the third slot to be an ArrayList specifically, so a List of
                // another class fails this cast even though dataA and dataB accept any List.
                DashboardScreenKt.attentionCard((List) dataA, (List) this.dataB, (ArrayList) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 13: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // Case 13 passes a FamilyScreenState and a PostRepository instead of callbacks.
                CreateFamilyScreenKt.IncomingInvitationsCard((List) dataA, (FamilyScreenState) dataB, (PostRepository) dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 14: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                I dataB = (I) this.dataB;
                GoalsViewModel dataC = (GoalsViewModel) this.dataC;
                GoalsScreenKt.goalsScreen((MeResponse) dataA, dataB, dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 15: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                U0.c_2 dataB = (U0.c_2) this.dataB;
                U0.a_2 dataC = (U0.a_2) this.dataC;
                // ShownState goes first, followed by a U0.c_2 and a U0.a_2, matching the slot
                // order of cases 9 and 10.
                InvestmentEditDialogKt.InvestmentEventEditDialog((ShownState) dataA, dataB, dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 16: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                InvestmentsScreenKt.eventContextMenu((InvestmentEvent) dataA, (U0.a_2) this.dataB, (U0.a_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 17: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                I dataB = (I) this.dataB;
                InvestmentViewModel dataC = (InvestmentViewModel) this.dataC;
                InvestmentsScreenKt.investmentsScreen((MeResponse) dataA, dataB, dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 18: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                I dataB = (I) this.dataB;
                ListDetailViewModel dataC = (ListDetailViewModel) this.dataC;
                ListsScreenKt.ListsScreen((MeResponse) dataA, dataB, dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 19: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // readOnlyChip takes its Modifier from dataC, as case 27 does, while case 1 reads
                // its Modifier from dataB.
                MealEditComponents.readOnlyChip((String) dataA, (String) this.dataB, (Modifier) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 20: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // All three slots are U0.a_2 here, so the casts cannot tell the three values
                // apart; only their order decides which parameter each one fills.
                PersonalScreenKt.shareFormatChooserDialog((U0.a_2) dataA, (U0.a_2) this.dataB, (U0.a_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 21: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                PersonalScreenKt.noteCard((Note) dataA, (U0.a_2) this.dataB, (U0.a_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 22: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                I dataB = (I) this.dataB;
                NotesViewModel dataC = (NotesViewModel) this.dataC;
                PersonalScreenKt.personalScreen((MeResponse) dataA, dataB, dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 23: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                I dataB = (I) this.dataB;
                RewardsViewModel dataC = (RewardsViewModel) this.dataC;
                RewardsScreenUi.RewardsScreen((MeResponse) dataA, dataB, dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 24: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                I dataB = (I) this.dataB;
                SearchViewModel dataC = (SearchViewModel) this.dataC;
                SearchScreenKt.searchScreen((MeResponse) dataA, dataB, dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 25: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // transferOwnershipDialog requires an ArrayList in dataA and takes the U0.a_2
                // before the U0.c_2, the reverse of case 15.
                FamilyTabKt.transferOwnershipDialog((ArrayList) dataA, (U0.a_2) this.dataB, (U0.c_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 26: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // settingsRowDisabled takes two Strings and an ImageVector and no callback.
                SettingsScreenKt.settingsRowDisabled((String) dataA, (String) this.dataB, (ImageVector) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            case 27: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                SettingsViewModel dataB = (SettingsViewModel) this.dataB;
                Modifier dataC = (Modifier) this.dataC;
                SubscriptionTabKt.renewScreen((SubscriptionState) dataA, dataB, dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            // TaskEditDialogKt.recurrenceIntervalField takes three values, unlike the
            // EventEditDialogKt function of the same name, which ComposableSwitchLambda calls with
            // an extra boolean.
            case 28: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // Case 28 and the default both pair an Integer with a String, but in opposite
                // slots: here dataA is the Integer and dataB the String, while the default expects
                // dataA to be the String and dataB the Integer.
                TaskEditDialogKt.recurrenceIntervalField((Integer) dataA, (String) this.dataB, (U0.c_2) this.dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
            // Reached by any selector other than 0 to 28, so an out-of-range value still calls
            // RepeatBadge and fails only if the stored types do not fit it.
            default: {
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                Integer dataB = (Integer) this.dataB;
                Modifier dataC = (Modifier) this.dataC;
                TasksScreenKt.RepeatBadge((String) dataA, dataB, dataC, composer, updateChangedFlags);
                return H0.C_2.a;
            }
        }
    }
}

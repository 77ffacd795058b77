/*
 * Restart lambda for composables from many screens. Each instance captures two arguments and a
 * changed mask, and invoke re-calls the composable chosen by variant with those arguments. Every
 * branch casts $child and $dashboard to the types its target expects, rebuilds the flags from
 * $$changed with the force bit set, and passes on the Composer it was handed. The second invoke
 * argument never feeds into those flags. Variant 15 is also reachable through a dedicated
 * constructor that stores its arguments in swapped slots.
 */
package app.navigation;

import X.I;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.calendar.ui.CalendarScreenKt;
import app.dashboard.DashboardScreenKt;
import app.listdetail.ListFilter;
import app.listdetail.ListsScreenKt;
import menu.MealEditComponents;
import app.model2.Role2;
import app.model2.TaskRecurrence;
import app.notes.NoteSortOrder;
import app.notes.PersonalScreenKt;
import app.search.SearchScreenKt;
import app.ui.assets.AssetsScreenKt;
import app.ui.assets.MetricCell;
import app.ui.budget.TransactionEditDialogKt;
import app.ui.family.CreateFamilyScreenKt;
import app.ui.family.PostRepository;
import app.ui.scaffold.CardsKt;
import app.ui.scaffold.LogoKt;
import app.ui.tasks.DateHeaderItem;
import app.ui.tasks.TaskDetailComposablesKt;
import app.ui.tasks.TaskEditDialogKt;
import app.ui.tasks.TasksScreenKt;
import app.ui.tasks.TasksViewModel;

import investments.InvestmentEditDialogKt;
import investments.InvestmentFilter;
import investments.InvestmentForm;
import investments.InvestmentsScreenKt;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.drabetra.klubochek.data.models.DashboardBudget;
import ru.drabetra.klubochek.data.models.MeResponse;
import ru.drabetra.klubochek.data.models.SearchHit;
import ru.drabetra.klubochek.data.models.Subtask;
import ru.drabetra.klubochek.data.repo.Session;
import ru.drabetra.klubochek.data.repo.TwoFactorEnabled;

import ui.goals.GoalStatusFilter;
import ui.goals.GoalsScreenKt;
import ui.settings.NotificationsTabKt;
import ui.settings.ReferralTabKt;
import ui.settings.SecurityTabKt;
import ui.settings.SettingsScreenKt;
import ui.settings.SettingsState;
import ui.settings.SettingsViewModel;

/**
 * A Function2 that takes a Composer and an Integer and returns Unit from every branch.
 */
public final class ParamComposable implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 24 each map to one composable, and any other
     * value, including 25, reaches DueGroupHeader.
     */
    public final int variant;
    public final Object $child;
    /**
     * Second captured argument, also typed per variant.
     */
    public final Object $dashboard;
    /**
     * Changed mask from the original call, reused on every restart.
     */
    public final int $$changed;

    /**
     * General constructor, which takes changed first and variant second, unlike the field order.
     */
    public ParamComposable(int changed, int variant, Object child, Object dashboard) {
        this.variant = variant;
        this.$child = child;
        this.$dashboard = dashboard;
        this.$$changed = changed;
    }

    public ParamComposable(List dashboard, I child, int changed) {
        this.variant = 15;
        this.$dashboard = dashboard;
        this.$child = child;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // If a variant's captured values don't match its branch's casts, invoke fails with
        // ClassCastException before the composable runs.
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                final I list = (I) this.$child;
                final RootScaffoldState modifiers = (RootScaffoldState) this.$dashboard;
                // ORing in 1 sets the lowest bit, which Compose reads as force, so the restarted
                // call runs even when nothing else changed. The result of updateChangedFlags is
                // what the composable receives.
                final int flow = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RootScaffoldKt.RootBackExitHandler(list, modifiers, composer2, flow);
                return Unit.INSTANCE;
            // Variant 1 draws CardsKt.RoleBadge for a Role2 with the captured Modifier. This
            // branch, like 2, 3, 6, 7 and 16, does not unbox the second invoke argument.
            case 1:
                Composer composer3 = (Composer) composer;
                final Role2 rule = (Role2) this.$child;
                final Modifier modifier = (Modifier) this.$dashboard;
                final int flow2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CardsKt.RoleBadge(rule, modifier, composer3, flow2);
                return Unit.INSTANCE;
            // Variant 2 draws the logo mark from a Modifier and a String, with the Modifier coming
            // first here.
            case 2:
                Composer composer4 = (Composer) composer;
                final Modifier modifier2 = (Modifier) this.$child;
                final String modifiers2 = (String) this.$dashboard;
                final int flow3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LogoKt.klubochekLogoMark(modifier2, modifiers2, composer4, flow3);
                return Unit.INSTANCE;
            // Variant 3 renders one MetricCell of the assets screen with its Modifier.
            case 3:
                Composer composer5 = (Composer) composer;
                final MetricCell metricCell = (MetricCell) this.$child;
                final Modifier modifier3 = (Modifier) this.$dashboard;
                final int flow4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AssetsScreenKt.metricCellView(metricCell, modifier3, composer5, flow4);
                return Unit.INSTANCE;
            // Variant 4 restores the transaction dialog's DatePickerField with a LocalDate and a
            // U0.c_2 value.
            case 4:
                Composer composer6 = (Composer) composer;
                ((Integer) changed).intValue();
                final LocalDate modifiers3 = (LocalDate) this.$child;
                final U0.c_2 flow5 = (U0.c_2) this.$dashboard;
                final int flow6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TransactionEditDialogKt.DatePickerField(modifiers3, flow5, composer6, flow6);
                return Unit.INSTANCE;
            // Variant 5 reruns the calendar StripesRow with a List and a Map.
            case 5:
                Composer composer7 = (Composer) composer;
                ((Integer) changed).intValue();
                final List list2 = (List) this.$child;
                final Map flow7 = (Map) this.$dashboard;
                final int flow8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CalendarScreenKt.StripesRow(list2, flow7, composer7, flow8);
                return Unit.INSTANCE;
            // Variant 6 redraws the dashboard budget metrics card from a DashboardBudget and a
            // List.
            case 6:
                Composer composer8 = (Composer) composer;
                final DashboardBudget dashboardBudget = (DashboardBudget) this.$child;
                final List list3 = (List) this.$dashboard;
                final int flow9 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DashboardScreenKt.budgetMetricsCard(dashboardBudget, list3, composer8, flow9);
                return Unit.INSTANCE;
            // Variant 7 restarts the whole CreateFamilyScreen with a MeResponse and a
            // PostRepository.
            case 7:
                Composer composer9 = (Composer) composer;
                final MeResponse relation = (MeResponse) this.$child;
                final PostRepository result = (PostRepository) this.$dashboard;
                final int flow10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CreateFamilyScreenKt.CreateFamilyScreen(relation, result, composer9, flow10);
                return Unit.INSTANCE;
            // Variant 8 draws the goal status filter row, taking the GoalStatusFilter and a U0.c_2
            // value.
            case 8:
                Composer composer10 = (Composer) composer;
                ((Integer) changed).intValue();
                final GoalStatusFilter list4 = (GoalStatusFilter) this.$child;
                final U0.c_2 flow11 = (U0.c_2) this.$dashboard;
                final int flow12 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                GoalsScreenKt.goalFilterRow(list4, flow11, composer10, flow12);
                return Unit.INSTANCE;
            // Variant 9 draws the investment edit dialog's fields that are specific to an
            // InvestmentForm.
            case 9:
                Composer composer11 = (Composer) composer;
                ((Integer) changed).intValue();
                final InvestmentForm investmentForm = (InvestmentForm) this.$child;
                final U0.c_2 flow13 = (U0.c_2) this.$dashboard;
                final int flow14 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                InvestmentEditDialogKt.TypeSpecificFields(investmentForm, flow13, composer11, flow14);
                return Unit.INSTANCE;
            // Variant 10 draws the investments filterRow for an InvestmentFilter.
            case 10:
                Composer composer12 = (Composer) composer;
                ((Integer) changed).intValue();
                final InvestmentFilter list5 = (InvestmentFilter) this.$child;
                final U0.c_2 flow15 = (U0.c_2) this.$dashboard;
                final int flow16 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                InvestmentsScreenKt.filterRow(list5, flow15, composer12, flow16);
                return Unit.INSTANCE;
            // Variant 11 draws the lists screen's FilterChipsRow for a ListFilter.
            case 11:
                Composer composer13 = (Composer) composer;
                ((Integer) changed).intValue();
                final ListFilter list6 = (ListFilter) this.$child;
                final U0.c_2 flow17 = (U0.c_2) this.$dashboard;
                final int flow18 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ListsScreenKt.FilterChipsRow(list6, flow17, composer13, flow18);
                return Unit.INSTANCE;
            // Variant 12 draws the meal editor's products section from a List.
            case 12:
                Composer composer14 = (Composer) composer;
                ((Integer) changed).intValue();
                final List list7 = (List) this.$child;
                final U0.c_2 flow19 = (U0.c_2) this.$dashboard;
                final int flow20 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MealEditComponents.productsSection(list7, flow19, composer14, flow20);
                return Unit.INSTANCE;
            // In variant 13, list8 holds the Composer and composer15 the NoteSortOrder, so the
            // call still passes value, U0.c_2, Composer and flags in that order.
            case 13:
                Composer list8 = (Composer) composer;
                ((Integer) changed).intValue();
                final NoteSortOrder composer15 = (NoteSortOrder) this.$child;
                final U0.c_2 list9 = (U0.c_2) this.$dashboard;
                final int flow21 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PersonalScreenKt.notesSortRow(composer15, list9, list8, flow21);
                return Unit.INSTANCE;
            // Variant 14 draws one search hit row with a SearchHit and a Function0.
            case 14:
                Composer composer16 = (Composer) composer;
                ((Integer) changed).intValue();
                final SearchHit onNavigate = (SearchHit) this.$child;
                final Function0 flow22 = (Function0) this.$dashboard;
                final int flow23 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SearchScreenKt.hitRow(onNavigate, flow22, composer16, flow23);
                return Unit.INSTANCE;
            case 15:
                Composer composer17 = (Composer) composer;
                ((Integer) changed).intValue();
                final List list10 = (List) this.$dashboard;
                final I onAccounts = (I) this.$child;
                final int flow24 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SearchScreenKt.hitsList(list10, onAccounts, composer17, flow24);
                return Unit.INSTANCE;
            // Variant 16 draws a notification preference group card from a String and a
            // ComposableLambda.
            case 16:
                Composer composer18 = (Composer) composer;
                final String relation2 = (String) this.$child;
                final ComposableLambda modifiers4 = (ComposableLambda) this.$dashboard;
                final int flow25 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                NotificationsTabKt.prefGroupCard(relation2, modifiers4, composer18, flow25);
                return Unit.INSTANCE;
            // Variant 17 draws the referral codeCard with a String and an Android Context.
            case 17:
                Composer composer19 = (Composer) composer;
                ((Integer) changed).intValue();
                final String list11 = (String) this.$child;
                final Context onShare = (Context) this.$dashboard;
                final int flow26 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ReferralTabKt.codeCard(list11, onShare, composer19, flow26);
                return Unit.INSTANCE;
            // Variant 18 draws one security SessionRow, passing the Session and the
            // SettingsViewModel.
            case 18:
                Composer composer20 = (Composer) composer;
                ((Integer) changed).intValue();
                final Session list12 = (Session) this.$child;
                final SettingsViewModel model = (SettingsViewModel) this.$dashboard;
                final int flow27 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SecurityTabKt.SessionRow(list12, model, composer20, flow27);
                return Unit.INSTANCE;
            // Variant 19 shows the two-factor enabled dialog with a TwoFactorEnabled and a
            // Function0.
            case 19:
                Composer composer21 = (Composer) composer;
                ((Integer) changed).intValue();
                final TwoFactorEnabled stateFlow = (TwoFactorEnabled) this.$child;
                final Function0 flow28 = (Function0) this.$dashboard;
                final int flow29 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SecurityTabKt.TwoFactorEnabledDialog(stateFlow, flow28, composer21, flow29);
                return Unit.INSTANCE;
            // Variant 20 draws the full settings list from a SettingsState and a
            // SettingsViewModel.
            case 20:
                Composer composer22 = (Composer) composer;
                ((Integer) changed).intValue();
                final SettingsState onNotifications = (SettingsState) this.$child;
                final SettingsViewModel flow30 = (SettingsViewModel) this.$dashboard;
                final int flow31 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SettingsScreenKt.settingsList(onNotifications, flow30, composer22, flow31);
                return Unit.INSTANCE;
            // Variant 21 draws a SubtaskRow with a Subtask and a Function0.
            case 21:
                Composer composer23 = (Composer) composer;
                ((Integer) changed).intValue();
                final Subtask subtask = (Subtask) this.$child;
                final Function0 flow32 = (Function0) this.$dashboard;
                final int flow33 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TaskDetailComposablesKt.SubtaskRow(subtask, flow32, composer23, flow33);
                return Unit.INSTANCE;
            // Variant 22 draws a DetailRow from two Strings, passing $child before $dashboard.
            case 22:
                Composer composer24 = (Composer) composer;
                ((Integer) changed).intValue();
                final String modifiers5 = (String) this.$child;
                final String flow34 = (String) this.$dashboard;
                final int flow35 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TaskDetailComposablesKt.DetailRow(modifiers5, flow34, composer24, flow35);
                return Unit.INSTANCE;
            // Variant 23 draws the recurrence dropdown for a TaskRecurrence.
            case 23:
                Composer composer25 = (Composer) composer;
                ((Integer) changed).intValue();
                final TaskRecurrence taskRecurrence = (TaskRecurrence) this.$child;
                final U0.c_2 flow36 = (U0.c_2) this.$dashboard;
                final int flow37 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TaskEditDialogKt.recurrenceDropdown(taskRecurrence, flow36, composer25, flow37);
                return Unit.INSTANCE;
            // Variant 24 shows the TemplatesDialog with a TasksViewModel and a Function0.
            case 24:
                Composer composer26 = (Composer) composer;
                ((Integer) changed).intValue();
                final TasksViewModel tasksViewModel = (TasksViewModel) this.$child;
                final Function0 flow38 = (Function0) this.$dashboard;
                final int flow39 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TasksScreenKt.TemplatesDialog(tasksViewModel, flow38, composer26, flow39);
                return Unit.INSTANCE;
            // Any variant not listed above, 25 included, lands here and draws DueGroupHeader with
            // a DateHeaderItem and a LocalDate.
            default:
                Composer composer27 = (Composer) composer;
                ((Integer) changed).intValue();
                final DateHeaderItem header = (DateHeaderItem) this.$child;
                final LocalDate modifiers6 = (LocalDate) this.$dashboard;
                final int flow40 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TasksScreenKt.DueGroupHeader(header, modifiers6, composer27, flow40);
                return Unit.INSTANCE;
        }
    }
}

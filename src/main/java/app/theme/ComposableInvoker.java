/*
 * One class serves fourteen different composable calls, chosen by kind, each taking four captured
 * arguments plus a Composer and a changed-flags int. invoke takes a Composer and an int, the pair
 * Compose passes when it re-runs a scope; it casts arg0 to arg3 to the types the chosen composable
 * expects and calls it with changedFlags whose low bit is forced on, passed through
 * updateChangedFlags. The int argument is read as a Number but its value is never used; flags come
 * only from the constructor. A kind paired with the wrong arguments fails with ClassCastException
 * at the first bad cast.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.dashboard.DashboardScreenKt;
import app.errors.ErrorMapper;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.calendar.ui.EventEditDialogKt;
import app.listdetail.ListDetailScreenUi;
import app.listdetail.ListDetailViewModel;
import app.navigation.ListState;
import app.navigation.NavEntry;
import app.search.SearchScreenKt;
import app.ui.assets.AssetsScreenKt;
import app.ui.budget.BudgetData;
import app.ui.budget.BudgetScreenKt;
import app.ui.budget.TransactionEditDialogKt;
import app.ui.tasks.TaskDetailComposables;
import app.ui.tasks.TaskEditDialogKt;
import app.ui.tasks.TasksViewModel;
import investments.InvestmentEditDialogKt;
import menu.MenuScreenKt;
import ui.settings.SettingsScreenKt;
import ui.settings.SettingsViewModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import ru.drabetra.klubochek.data.models.Asset;
import ru.drabetra.klubochek.data.models.MeResponse;
import ru.drabetra.klubochek.data.models.Note;
import ru.drabetra.klubochek.data.models.Task;
import ru.drabetra.klubochek.data.repo.MenuTemplate;

public final class ComposableInvoker implements TwoArgFunction {
    /**
     * Selects the target composable: 0 to 12 each name a distinct call, and any other value falls
     * to the task edit dialog.
     */
    public final int kind;
    /**
     * Captured arguments in the order the chosen composable takes them; their types depend on
     * kind, for example kind 1 needs an Asset followed by three ZeroArgFunction callbacks.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Flags from the original call; invoke ORs in 1 before handing them on.
     */
    public final int changedFlags;

    /**
     * Argument order is four objects, then changedFlags, then kind last; swapping the two ints
     * selects the wrong composable.
     */
    public ComposableInvoker(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.changedFlags = i;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Number) obj).intValue();
                // With changedFlags 6, this call receives updateChangedFlags(7), since 6 | 1 is 7;
                // every branch applies the same OR.
                AppTheme.ApplyTheme((AccentColor) this.arg0, (ThemeMode) this.arg1, (Density) this.arg2, (ComposableLambda) this.arg3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Number) obj).intValue();
                // Kind 1 expects an Asset and three ZeroArgFunction callbacks, in that order.
                AssetsScreenKt.assetCard((Asset) this.arg0, (ZeroArgFunction) this.arg1, (ZeroArgFunction) this.arg2, (ZeroArgFunction) this.arg3, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) composer;
                ((Number) obj).intValue();
                // Kind 2 expects BudgetData followed by three ZeroArgFunction callbacks.
                BudgetScreenKt.statsTab((BudgetData) this.arg0, (ZeroArgFunction) this.arg1, (ZeroArgFunction) this.arg2, (ZeroArgFunction) this.arg3, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer5 = (Composer) composer;
                ((Number) obj).intValue();
                // Kind 3 needs a String, two LocalDate values and a TwoArgFunction callback, in
                // that order.
                TransactionEditDialogKt.RecurrenceSection((String) this.arg0, (LocalDate) this.arg1, (LocalDate) this.arg2, (TwoArgFunction) this.arg3, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) composer;
                ((Number) obj).intValue();
                // Kind 4 expects a String, an ImageVector, a ZeroArgFunction click callback and a
                // Modifier last.
                EventEditDialogKt.actionButton((String) this.arg0, (ImageVector) this.arg1, (ZeroArgFunction) this.arg2, (Modifier) this.arg3, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer7 = (Composer) composer;
                ((Number) obj).intValue();
                // Kind 5 takes its content as a ComposableLambda in arg3, after a String, an
                // ImageVector and a Modifier.
                DashboardScreenKt.sectionCard((String) this.arg0, (ImageVector) this.arg1, (Modifier) this.arg2, (ComposableLambda) this.arg3, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer8 = (Composer) composer;
                ((Number) obj).intValue();
                // Kind 6 pairs a String value with its OneArgFunction change callback, then a
                // second String and a Modifier.
                InvestmentEditDialogKt.inputField((String) this.arg0, (OneArgFunction) this.arg1, (String) this.arg2, (Modifier) this.arg3, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer9 = (Composer) composer;
                ((Number) obj).intValue();
                // Kinds 7, 11 and 12 all start with a MeResponse and a ListState but differ in the
                // third argument and the view model type in arg3, so swapping kind among them
                // fails at a cast.
                ListDetailScreenUi.ListDetailScreen((MeResponse) this.arg0, (ListState) this.arg1, (String) this.arg2, (ListDetailViewModel) this.arg3, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer10 = (Composer) composer;
                ((Number) obj).intValue();
                // arg1 must be an ArrayList specifically; any other List implementation fails the
                // cast.
                MenuScreenKt.menuTemplateItem((MenuTemplate) this.arg0, (ArrayList) this.arg1, (ThreeArgFunction) this.arg2, (ZeroArgFunction) this.arg3, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer11 = (Composer) composer;
                ((Number) obj).intValue();
                // ErrorMapper.noteCard is the target for kind 9: a Note, one ZeroArgFunction and
                // two TwoArgFunction callbacks.
                ErrorMapper.noteCard((Note) this.arg0, (ZeroArgFunction) this.arg1, (TwoArgFunction) this.arg2, (TwoArgFunction) this.arg3, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer12 = (Composer) composer;
                ((Number) obj).intValue();
                // Here arg0 may be any List, followed by two OneArgFunction callbacks and one
                // ZeroArgFunction.
                SearchScreenKt.historyList((List) this.arg0, (OneArgFunction) this.arg1, (OneArgFunction) this.arg2, (ZeroArgFunction) this.arg3, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer13 = (Composer) composer;
                ((Number) obj).intValue();
                // Kind 11 needs a NavEntry in arg2 where kinds 7 and 12 take a String.
                SettingsScreenKt.settingsScreen((MeResponse) this.arg0, (ListState) this.arg1, (NavEntry) this.arg2, (SettingsViewModel) this.arg3, composer13, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer14 = (Composer) composer;
                ((Number) obj).intValue();
                TaskDetailComposables.TaskDetailScreen((MeResponse) this.arg0, (ListState) this.arg1, (String) this.arg2, (TasksViewModel) this.arg3, composer14, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Catches every kind not listed above, so an out-of-range kind still lands here and
            // needs a MeResponse, a Task, a ZeroArgFunction and a TwoArgFunction.
            default:
                Composer composer15 = (Composer) composer;
                ((Number) obj).intValue();
                TaskEditDialogKt.taskEditDialog((MeResponse) this.arg0, (Task) this.arg1, (ZeroArgFunction) this.arg2, (TwoArgFunction) this.arg3, composer15, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}

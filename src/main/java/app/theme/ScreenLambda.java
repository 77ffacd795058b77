/*
 * Runs one composable body on each invoke, picked from thirteen branches by kind, with first and
 * second as that branch's two captured values. invoke takes the Composer and the changed-bits int.
 * Each branch skips when Compose says it may, or else opens an optional trace section, emits its
 * UI and closes the trace. Branches that build click handlers cache them with rememberedValue
 * inside a replace group. The handler is rebuilt only when one of its key values changes, so
 * recompositions reuse the same callback object.
 */
package app.theme;

import H0.C_2;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.assets.AssetType;
import assets.AssetEditViewModel;
import app.ui.assets.AssetComposables;
import app.ui.assets.AssetTypeSelectAction;

import app.ui.budget.BudgetScreenKt;
import budget.BudgetTab;
import app.ui.budget.EllipsizedText;

import app.calendar.ui.ComposeLambdaHolder;
import calendar.EventEditComposables;
import app.calendar.ui.ShareClickAction;

import app.navigation.ActionCallback;
import app.navigation.NavigationAction;

import app.model2.InvestmentEventType;
import app.model2.InvestmentType;

import app.format.SuccessResult;
import app.format.UiState;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import investments.InvestmentEditDialogKt;

import listdetail.ListsViewModel;
import app.listdetail.ListsComposableSingletons;

import menu.MenuComposables;
import menu.MealPlanViewModel;
import menu.MenuData;
import menu.MenuActionHandler;
import menu.ClickHandler;

import notes.NotesComposables;
import app.notes.NotesViewModel;
import app.notes.NotesSearchAction;

import app.search.SearchViewModel;
import app.search.SearchState;
import app.search.DelegatedAction;
import search.SearchIcons;

import settings.SettingsViewModel;
import settings.FamilyTabComposables;
import ui.settings.ReferralActionLambda;

import tasks.TasksComposables;
import app.ui.tasks.ToggleAction;

import ru.drabetra.klubochek.data.models.Investment;

/**
 * An instance stands for one composable lambda. kind fixes both the branch and the casts applied
 * to first and second, so a mismatched pair fails with ClassCastException only when invoke runs.
 */
public final class ScreenLambda implements U0.e_2 {
    /**
     * Values 0 to 11 pick a specific case. Any other value falls to the default branch, which
     * draws two icon buttons.
     */
    public final int kind;
    /**
     * The type depends on kind: a ColorScheme for 0, an AssetType for 1, a List of BudgetTab for
     * 2, a Context for 3, a MutableState for 6 and 8.
     */
    public final Object first;
    /**
     * The type depends on kind: the content lambda for 0, the view model for 1, the selected-tab
     * MutableState for 2, a String for 3, a State of SearchState for 9.
     */
    public final Object second;

    /**
     * Stores the three values with no checks. All casts and null handling happen later, inside the
     * chosen branch of invoke.
     */
    public ScreenLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * value is the Composer and key1 the boxed changed-bits int. Each branch returns the same
     * C_2.a value held in unit.
     */
    @Override
    public final Object invoke(Object value, Object key1) {
        C_2 unit = C_2.a;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                // Skips only when the low two bits of $changed equal 2 and the composer allows
                // skipping. For example, $changed = 2 skips if getSkipping() is true, while
                // $changed = 3 (3 & 3 = 3) always composes.
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Tracing is optional. Start and end are each guarded by isTraceInProgress, so
                    // nothing is recorded when no trace is running.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1643505215, $changed, -1, "ru.drabetra.klubochek.core.theme.KlubochekTheme.<anonymous> (KlubochekTheme.kt:203)");
                    }
                    // Wraps the content lambda from second in MaterialTheme, using the color
                    // scheme from first and the shared AppTheme.appTypography. The null leaves the
                    // shapes argument at the library default.
                    MaterialThemeKt.MaterialTheme((ColorScheme) first, null, AppTheme.appTypography, (ComposableLambda) second, $composer, 384, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 1: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(131893704, $changed, -1, "ru.drabetra.klubochek.ui.screens.assets.AssetsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AssetsScreen.kt:154)");
                    }
                    // Reuses the cached handler unless second is a different view model instance
                    // or the slot is still empty on first composition. The replace group keeps
                    // this slot apart from the second tab's slot below.
                    $composer.startReplaceGroup(-142548860);
                    boolean changedInstance$iv = $composer.changedInstance(second);
                    Object it$iv = $composer.rememberedValue();
                    if (changedInstance$iv || it$iv == Composer.Companion.getEmpty()) {
                        it$iv = new AssetTypeSelectAction((AssetEditViewModel) second, 0);
                        $composer.updateRememberedValue(it$iv);
                    }
                    $composer.endReplaceGroup();
                    // At most one tab is selected: the housing tab when first is HOUSING, the
                    // vehicles tab when it is VEHICLES, and neither for any other AssetType.
                    AssetType type = (AssetType) first;
                    TabKt.Tab_wqdebIU(type == AssetType.HOUSING, (U0.a_2) it$iv, null, false, AssetComposables.housingTabContent, null, 0, 0, null, $composer, 24576, 492);
                    // Same remember pattern with index 1, so the vehicles tab gets its own handler
                    // in its own slot.
                    $composer.startReplaceGroup(-142527995);
                    boolean changedInstance$iv2 = $composer.changedInstance(second);
                    Object it$iv2 = $composer.rememberedValue();
                    if (changedInstance$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                        it$iv2 = new AssetTypeSelectAction((AssetEditViewModel) second, 1);
                        $composer.updateRememberedValue(it$iv2);
                    }
                    $composer.endReplaceGroup();
                    TabKt.Tab_wqdebIU(type == AssetType.VEHICLES, (U0.a_2) it$iv2, null, false, AssetComposables.vehiclesTabContent, null, 0, 0, null, $composer, 24576, 492);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 2: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1801290562, $changed, -1, "ru.drabetra.klubochek.ui.screens.budget.BudgetScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BudgetScreen.kt:203)");
                    }
                    // Emits one tab per BudgetTab in first, in list order. An empty list emits no
                    // tabs.
                    Iterator<?> it = ((List) first).iterator();
                    while (it.hasNext()) {
                        BudgetTab tab = (BudgetTab) it.next();
                        String[] labels = BudgetScreenKt.labels;
                        // A tab is selected when it is the same instance as the value currently
                        // held in the MutableState in second.
                        boolean selected = ((BudgetTab) ((MutableState) second).getValue()) == tab;
                        // Every iteration uses the same group key, so each tab's handler lives in
                        // a positional slot. The handler is rebuilt when the state object or the
                        // tab at that position changes; for example, reordering the list makes
                        // slot 0 see a different tab and rebuild.
                        $composer.startReplaceGroup(192703938);
                        boolean changed = $composer.changed(second) | $composer.changed(tab);
                        Object it$iv3 = $composer.rememberedValue();
                        if (changed || it$iv3 == Composer.Companion.getEmpty()) {
                            it$iv3 = new ActionCallback(4, tab, (MutableState) second);
                            $composer.updateRememberedValue(it$iv3);
                        }
                        $composer.endReplaceGroup();
                        // The tab's content is a remembered composable lambda that shows
                        // EllipsizedText for this tab.
                        TabKt.Tab_wqdebIU(selected, (U0.a_2) it$iv3, null, false, ComposableLambdaKt.rememberComposableLambda(-435678781, true, new EllipsizedText(tab), $composer, 54), null, 0, 0, null, $composer, 24576, 492);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 3: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-815685956, $changed, -1, "ru.drabetra.klubochek.ui.screens.calendar.CalendarFeedDialog.<anonymous> (CalendarScreen.kt:343)");
                    }
                    $composer.startReplaceGroup(-1152419758);
                    // The handler is rebuilt when a different Context instance arrives or when the
                    // String in second changes by equals. A new text therefore yields a new
                    // ShareClickAction.
                    boolean changedInstance$iv3 = $composer.changedInstance(first) | $composer.changed(second);
                    Object it$iv4 = $composer.rememberedValue();
                    if (changedInstance$iv3 || it$iv4 == Composer.Companion.getEmpty()) {
                        it$iv4 = new ShareClickAction((Context) first, (String) second, 0);
                        $composer.updateRememberedValue(it$iv4);
                    }
                    $composer.endReplaceGroup();
                    // The button label comes from the shared ComposeLambdaHolder.buttonContent.
                    // Only the click handler depends on first and second.
                    ButtonKt.TextButton((U0.a_2) it$iv4, null, false, null, null, null, null, null, null, ComposeLambdaHolder.buttonContent, $composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 4: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(601051046, $changed, -1, "ru.drabetra.klubochek.ui.screens.calendar.TimePickerDialog.<anonymous> (EventEditDialog.kt:786)");
                    }
                    $composer.startReplaceGroup(2123942825);
                    // The handler is keyed on first by changed and on the TimePickerState by
                    // instance. It is built from both, so a new picker state gives a new confirm
                    // callback.
                    boolean changed$iv = $composer.changed(first) | $composer.changedInstance(second);
                    Object it$iv5 = $composer.rememberedValue();
                    if (changed$iv || it$iv5 == Composer.Companion.getEmpty()) {
                        it$iv5 = new ActionCallback(7, (U0.c_2) first, (TimePickerState) second);
                        $composer.updateRememberedValue(it$iv5);
                    }
                    $composer.endReplaceGroup();
                    ButtonKt.TextButton((U0.a_2) it$iv5, null, false, null, null, null, null, null, null, EventEditComposables.confirmButtonContent, $composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 5: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1326018116, $changed, -1, "ru.drabetra.klubochek.ui.screens.investments.InvestmentEventEditDialog.<anonymous>.<anonymous>.<anonymous> (InvestmentEditDialog.kt:744)");
                    }
                    // The label is a prefix chosen by whether first is WITHDRAW, followed by a
                    // unit chosen from the investment's parsed type.
                    InvestmentEventType type = (InvestmentEventType) first;
                    Investment inv = (Investment) second;
                    // Unit label depends on the investment type; pieces when the type is unknown
                    String unitLabel = "шт.";
                    InvestmentType investmentType = inv.parseType();
                    // A null parsed type keeps the default unit. Otherwise ordinals 4, 5 and 6
                    // each map to their own label, and every other ordinal resets to the default.
                    if (investmentType != null) {
                        Set knownTypes = InvestmentEditDialogKt.knownTypes;
                        int ordinal = investmentType.ordinal();
                        if (ordinal == 4) {
                            unitLabel = "паёв";
                        } else if (ordinal == 5) {
                            unitLabel = "г";
                        } else if (ordinal == 6) {
                            unitLabel = "ед.";
                        } else {
                            unitLabel = "шт.";
                        }
                    }
                    // Example: WITHDRAW with a type of ordinal 5 gives "Продано, г". Any other
                    // event type with a null parsed type gives "Докуплено, шт.".
                    String text = (type == InvestmentEventType.WITHDRAW ? "Продано, " : "Докуплено, ").concat(unitLabel);
                    TextKt.Text__4IGK_g(text, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 1, 0, null, null, $composer, 0, 3072, 122878);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 6: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1981396941, $changed, -1, "ru.drabetra.klubochek.ui.screens.lists.ListsScreen.<anonymous>.<anonymous> (ListsScreen.kt:153)");
                    }
                    $composer.startReplaceGroup(558104956);
                    // Both values are keys. The constructor below takes the view model from second
                    // before the state from first, which is the reverse of the field order.
                    boolean changed$iv2 = $composer.changed(first) | $composer.changedInstance(second);
                    Object it$iv6 = $composer.rememberedValue();
                    if (changed$iv2 || it$iv6 == Composer.Companion.getEmpty()) {
                        it$iv6 = new ActionCallback(16, (ListsViewModel) second, (MutableState) first);
                        $composer.updateRememberedValue(it$iv6);
                    }
                    $composer.endReplaceGroup();
                    // The icon is the shared ListsComposableSingletons.CloseSearchIconLambda. Only
                    // the click handler varies.
                    IconButtonKt.IconButton((U0.a_2) it$iv6, null, false, null, null, ListsComposableSingletons.CloseSearchIconLambda, $composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 7: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(611449821, $changed, -1, "ru.drabetra.klubochek.ui.screens.menu.MenuScreen.<anonymous> (MenuScreen.kt:139)");
                    }
                    $composer.startReplaceGroup(1763173459);
                    // Only the view model is a key. The enabled flag below is recomputed on every
                    // composition instead.
                    boolean changedInstance$iv5 = $composer.changedInstance(first);
                    Object it$iv7 = $composer.rememberedValue();
                    if (changedInstance$iv5 || it$iv7 == Composer.Companion.getEmpty()) {
                        it$iv7 = new MenuActionHandler((MealPlanViewModel) first, 7);
                        $composer.updateRememberedValue(it$iv7);
                    }
                    $composer.endReplaceGroup();
                    // Reading the State here makes this lambda recompose when it changes. The
                    // button is enabled only when canEdit is true on a SuccessResult with non-null
                    // MenuData; any other UiState disables it.
                    UiState state$iv = (UiState) ((State) second).getValue();
                    SuccessResult successResult = state$iv instanceof SuccessResult ? (SuccessResult) state$iv : null;
                    MenuData menuData = successResult != null ? (MenuData) successResult.data : null;
                    IconButtonKt.IconButton((U0.a_2) it$iv7, null, (menuData != null ? menuData.canEdit : false), null, null, MenuComposables.actionIcon, $composer, 196608, 26);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 8: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1569195107, $changed, -1, "ru.drabetra.klubochek.ui.screens.notes.PersonalScreen.<anonymous>.<anonymous> (PersonalScreen.kt:170)");
                    }
                    $composer.startReplaceGroup(1707031049);
                    // The handler is rebuilt when the state in first changes or the view model in
                    // second is replaced. NotesSearchAction receives the view model, that state
                    // and the constant 2.
                    boolean changed$iv3 = $composer.changed(first) | $composer.changedInstance(second);
                    Object it$iv8 = $composer.rememberedValue();
                    if (changed$iv3 || it$iv8 == Composer.Companion.getEmpty()) {
                        it$iv8 = new NotesSearchAction((NotesViewModel) second, (MutableState) first, 2);
                        $composer.updateRememberedValue(it$iv8);
                    }
                    $composer.endReplaceGroup();
                    IconButtonKt.IconButton((U0.a_2) it$iv8, null, false, null, null, NotesComposables.sectionLambda, $composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 9: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1941859154, $changed, -1, "ru.drabetra.klubochek.ui.screens.search.SearchScreen.<anonymous> (SearchScreen.kt:132)");
                    }
                    // The clear button exists only while the query is non-empty. With an empty
                    // query nothing is emitted, and the remembered slot inside the group goes away
                    // with it.
                    if (((SearchState) ((State) second).getValue()).query.length() > 0) {
                        $composer.startReplaceGroup(-2007460572);
                        boolean changedInstance$iv6 = $composer.changedInstance(first);
                        Object it$iv9 = $composer.rememberedValue();
                        if (changedInstance$iv6 || it$iv9 == Composer.Companion.getEmpty()) {
                            // The handler is a bound reference to SearchViewModel.clear on the
                            // view model in first, recreated only when that instance changes.
                            it$iv9 = new DelegatedAction(0, (SearchViewModel) first, SearchViewModel.class, "clear", "clear()V", 0, 1);
                            $composer.updateRememberedValue(it$iv9);
                        }
                        $composer.endReplaceGroup();
                        IconButtonKt.IconButton((U0.a_2) ((a1.e_2) it$iv9), null, false, null, null, SearchIcons.clearIcon, $composer, 196608, 30);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 10: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(734518635, $changed, -1, "ru.drabetra.klubochek.ui.screens.settings.OwnershipActionsCard.<anonymous> (FamilyTab.kt:486)");
                    }
                    $composer.startReplaceGroup(-1179085746);
                    // Only first is a key. Replacing the MutableState in second without changing
                    // the view model keeps the earlier handler and the state it captured.
                    boolean changedInstance$iv7 = $composer.changedInstance(first);
                    Object it$iv10 = $composer.rememberedValue();
                    if (changedInstance$iv7 || it$iv10 == Composer.Companion.getEmpty()) {
                        it$iv10 = new ReferralActionLambda((SettingsViewModel) first, (MutableState) second, 0);
                        $composer.updateRememberedValue(it$iv10);
                    }
                    $composer.endReplaceGroup();
                    ButtonKt.TextButton((U0.a_2) it$iv10, null, false, null, null, null, null, null, null, FamilyTabComposables.ownershipActionText, $composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 11: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1520013981, $changed, -1, "ru.drabetra.klubochek.ui.screens.settings.TransferOwnershipDialog.<anonymous> (FamilyTab.kt:536)");
                    }
                    $composer.startReplaceGroup(-2041057862);
                    // Keyed only on first. ClickHandler still receives the MutableState from
                    // second.
                    boolean changed$iv4 = $composer.changed(first);
                    Object it$iv11 = $composer.rememberedValue();
                    if (changed$iv4 || it$iv11 == Composer.Companion.getEmpty()) {
                        it$iv11 = new ClickHandler(3, (U0.c_2) first, (MutableState) second);
                        $composer.updateRememberedValue(it$iv11);
                    }
                    $composer.endReplaceGroup();
                    // The confirm button is enabled only while second holds a non-null value. When
                    // that value is null, it is disabled but still drawn.
                    ButtonKt.TextButton((U0.a_2) it$iv11, null, (((MutableState) second).getValue() != null), null, null, null, null, null, null, FamilyTabComposables.transferConfirmText, $composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            default: {
                Composer $composer = (Composer) value;
                int $changed = ((Number) key1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1239279355, $changed, -1, "ru.drabetra.klubochek.ui.screens.tasks.TasksScreen.<anonymous> (TasksScreen.kt:191)");
                    }
                    // This branch emits two icon buttons, each with its own replace group and
                    // remembered handler. The first is keyed on first, and the second on the
                    // MutableState in second.
                    $composer.startReplaceGroup(-769486534);
                    boolean changedInstance$iv8 = $composer.changedInstance(first);
                    Object it$iv12 = $composer.rememberedValue();
                    if (changedInstance$iv8 || it$iv12 == Composer.Companion.getEmpty()) {
                        it$iv12 = new NavigationAction((X.I) first, 7);
                        $composer.updateRememberedValue(it$iv12);
                    }
                    $composer.endReplaceGroup();
                    IconButtonKt.IconButton((U0.a_2) it$iv12, null, false, null, null, TasksComposables.navigateIcon, $composer, 196608, 30);
                    // This separate group key keeps the toggle handler's slot apart from the
                    // navigation handler's slot above.
                    $composer.startReplaceGroup(-769481581);
                    boolean changed$iv5 = $composer.changed(second);
                    Object it$iv13 = $composer.rememberedValue();
                    if (changed$iv5 || it$iv13 == Composer.Companion.getEmpty()) {
                        it$iv13 = new ToggleAction((MutableState) second, 5);
                        $composer.updateRememberedValue(it$iv13);
                    }
                    $composer.endReplaceGroup();
                    IconButtonKt.IconButton((U0.a_2) it$iv13, null, false, null, null, TasksComposables.toggleIcon, $composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}

/*
 * Composable content lambda, called with a Composer and its changed flags, whose body is picked by
 * variant. Variant 0 draws the update banner and, while the Boolean state is true, the
 * subscription-expired banner; 1 draws a category text button; 2 an apply text button; 3 and any
 * other value a task-detail text button in the theme's error colour. Each branch follows one
 * pattern: skip when allowed, open a trace section, cache the click action keyed on the captured
 * objects, draw, then close the trace. The Object fields are cast per variant, so their types must
 * match the variant chosen at construction.
 */
package app.navigation;

import app.calendar.ui.CalendarComposables;
import app.session.SessionManager;
import app.support.SessionStateAction;
import app.ui.assets.LambdaAction;
import app.ui.lists.ListState;
import app.ui.tasks.TaskDetailComposables;
import app.ui.tasks.TasksViewModel;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import menu.FormSubmitAction;
import menu.MenuComposables;

import ru.drabetra.klubochek.data.models.EventCategoryDto;

public final class ScreenActionLambda implements Function2 {

    /**
     * Variant 0 reads it as a Boolean state that shows the subscription banner; variants 1, 2 and
     * 3 cast it to MutableState and hand it to the click action.
     */
    public final State stateHolder;

    public final Object tertiary;

    public final Object secondary;

    public final Object primary;

    /**
     * Selects the branch in invoke: 0, 1 and 2 are named cases, and every other value falls
     * through to the task-detail branch.
     */
    public final int variant;

    /**
     * Stores the objects as given. The caller must pass the types the chosen variant casts to,
     * e.g. a RootViewModel, a ListState and a SessionManager for variant 0.
     */
    public ScreenActionLambda(Object primary, Object secondary, Object tertiary, State stateHolder, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.stateHolder = stateHolder;
    }

    /**
     * Fixes variant 3 and swaps the order: the title goes to tertiary and the list state to
     * secondary, matching the casts in the default branch.
     */
    public ScreenActionLambda(TasksViewModel viewModel, String title, ListState listState, MutableState stateHolder) {
        this.variant = 3;
        this.primary = viewModel;
        this.tertiary = title;
        this.secondary = listState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                Composer composer0 = (Composer) composer;
                int changed0 = ((Number) changed).intValue();
                // Skips only when the two low bits of changed equal 2 and the composer allows
                // skipping. For example, changed = 6 can skip, while changed = 3 always draws.
                if ((changed0 & 0x3) == 0x2 && composer0.getSkipping()) {
                    composer0.skipToGroupEnd();
                } else {
                    // This trace start pairs with the traceEventEnd below; both sit under the same
                    // tracing check, so they stay balanced.
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1772052285, changed0, -1, "ru.drabetra.klubochek.core.navigation.AuthenticatedMain.<anonymous> (RootScaffold.kt:206)");
                    // The update banner host is drawn on every pass; only the second banner
                    // depends on the state.
                    RootScaffold.UpdateBannerHost((RootViewModel) primary, composer0, 0);
                    // The cast requires the state to hold a Boolean. While it is false, the second
                    // banner and its cached actions stay out of composition.
                    if (((Boolean) this.stateHolder.getValue()).booleanValue()) {
                        composer0.startReplaceGroup(1701965140);
                        boolean invalid1 = composer0.changedInstance((ListState) secondary);
                        Object value = composer0.rememberedValue();
                        // A new NavigationAction is built only on the first pass or when a
                        // different ListState instance arrives. Otherwise the same Function0 is
                        // reused.
                        if (invalid1 || value == Composer.Companion.getEmpty()) {
                            value = new NavigationAction((ListState) secondary, 0);
                            composer0.updateRememberedValue(value);
                        }
                        Function0 action = (Function0) value;
                        composer0.endReplaceGroup();
                        composer0.startReplaceGroup(1701993241);
                        boolean invalid2 = composer0.changedInstance((SessionManager) tertiary);
                        Object value1 = composer0.rememberedValue();
                        if (invalid2 || value1 == Composer.Companion.getEmpty()) {
                            value1 = new SessionStateAction((SessionManager) tertiary, 1);
                            composer0.updateRememberedValue(value1);
                        }
                        Function0 action2 = (Function0) value1;
                        composer0.endReplaceGroup();
                        RootScaffold.SubscriptionExpiredBanner(action, action2, composer0, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;

            case 1:
                Composer composer1 = (Composer) composer;
                int changed1 = ((Number) changed).intValue();
                if ((changed1 & 0x3) == 0x2 && composer1.getSkipping()) {
                    composer1.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-398710237, changed1, -1, "ru.drabetra.klubochek.ui.screens.calendar.CategorySelector.<anonymous>.<anonymous> (EventEditDialog.kt:974)");
                    composer1.startReplaceGroup(1398412932);
                    // Only the category and the callback are keys. The two MutableState objects
                    // are captured when the action is first built and kept until a key changes.
                    boolean invalid = composer1.changed((EventCategoryDto) primary) | composer1.changed((Function2) secondary);
                    Object value2 = composer1.rememberedValue();
                    if (invalid || value2 == Composer.Companion.getEmpty()) {
                        value2 = new LambdaAction((EventCategoryDto) primary, (Function2) secondary, (MutableState) tertiary, (MutableState) this.stateHolder, 2);
                        composer1.updateRememberedValue(value2);
                    }
                    Function0 action3 = (Function0) value2;
                    composer1.endReplaceGroup();
                    // The cached action becomes the click handler, and categoryButtonContent
                    // becomes the button's content.
                    ButtonKt.TextButton(action3, null, false, null, null, null, null, null, null, CalendarComposables.categoryButtonContent, composer1, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;

            case 2:
                Composer composer2 = (Composer) composer;
                int changed2 = ((Number) changed).intValue();
                if ((changed2 & 0x3) == 0x2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1754856678, changed2, -1, "ru.drabetra.klubochek.ui.screens.menu.TemplateApplyDialog.<anonymous> (MenuScreen.kt:1280)");
                    composer2.startReplaceGroup(-714421102);
                    // Uses | rather than ||, so all four changed calls run and record their values
                    // on every pass; short-circuiting would skip recording the later keys.
                    boolean invalid5 = composer2.changed((Function3) primary) | composer2.changed((MutableState) secondary) | composer2.changed((MutableState) tertiary) | composer2.changed((MutableState) stateHolder);
                    Object value7 = composer2.rememberedValue();
                    if (invalid5 || value7 == Composer.Companion.getEmpty()) {
                        value7 = new FormSubmitAction((Function3) primary, (MutableState) secondary, (MutableState) tertiary, (MutableState) stateHolder, 0);
                        composer2.updateRememberedValue(value7);
                    }
                    Function0 action7 = (Function0) value7;
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton(action7, null, false, null, null, null, null, null, null, MenuComposables.applyButtonContent, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) composer;
                int changed3 = ((Number) changed).intValue();
                if ((changed3 & 0x3) == 0x2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1172372839, changed3, -1, "ru.drabetra.klubochek.ui.screens.tasks.TaskDetailScreen.<anonymous> (TaskDetailScreen.kt:438)");
                    composer3.startReplaceGroup(2083802518);
                    // The view model and list state are compared by instance, the title and state
                    // by equality, so an equal but new title string does not rebuild the action.
                    boolean invalid6 = composer3.changedInstance((TasksViewModel) primary) | composer3.changed((String) tertiary) | composer3.changedInstance((ListState) secondary) | composer3.changed((MutableState) stateHolder);
                    Object value8 = composer3.rememberedValue();
                    if (invalid6 || value8 == Composer.Companion.getEmpty()) {
                        value8 = new LambdaAction((TasksViewModel) primary, (String) tertiary, (ListState) secondary, (MutableState) stateHolder, 8);
                        composer3.updateRememberedValue(value8);
                    }
                    Function0 action8 = (Function0) value8;
                    composer3.endReplaceGroup();
                    // The text colour comes from the current theme's error colour through
                    // ButtonDefaults.textButtonColors.
                    ButtonKt.TextButton(action8, null, false, null, ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0L, MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable).getError_0d7_KjU(), 0L, 0L, composer3, ButtonDefaults.$stable << 12, 13), null, null, null, null, TaskDetailComposables.errorButtonContent, composer3, 805306368, 494);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Draws one of 25 small pieces of composable UI, picked by the fixed kind given at construction: a
 * dropdown trailing icon, three icon buttons, a floating action button, one line of text, or a
 * text button. Every branch of invoke follows the same order. It reads the Composer and the change
 * flags, and skips to the group end when nothing changed and the composer is skipping. Otherwise
 * it opens an optional trace event, builds or reuses a remembered click callback inside a replace
 * group, draws the component, and closes the trace event. The one MutableState is the only data
 * the branches share: two read its value while drawing, and the rest hand it to a click callback
 * or an icon.
 */
package app.ui.scaffold;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.auth.PasswordToggleIcon;
import app.auth.RepeatPasswordToggleIcon;
import app.auth.PasswordVisibilityIcon;

import app.ui.budget.BudgetComposables;
import app.ui.budget.TransactionEditComposables;
import app.ui.budget.FilterStateCallback;

import app.calendar.ui.ComposeLambdaHolder;

import app.dashboard.ClearAction;
import app.dashboard.ButtonStyle;

import ui.goals.GoalComposableLambdas;

import app.listdetail.ListsComposableSingletons;

import menu.StateSetterAction;
import menu.MealForm;

import app.notes.ComposableSingletons2;

import ui.settings.StateFlagSetter;
import ui.settings.SettingsComposables2;

import app.ui.tasks.ToggleAction;
import app.ui.tasks.TaskDetailComposables2;
import app.ui.tasks.TasksComposables;

/**
 * Composable slot content shared by several screens; {@code kind} selects which slot is drawn.
 */
public final class SlotContent implements U0.e_2 {
    /**
     * Read on every invoke to pick the branch. Values 0 through 23 each have their own case, and
     * any other value, negative or above 23, draws the default branch. The field is final, so one
     * instance always draws the same content for its whole life.
     */
    public final int kind;
    /**
     * Shared by every branch. Case 0 casts its value to Boolean and case 18 casts it to MealForm,
     * so a state holding another type throws ClassCastException only for those two kinds. The
     * other branches never read the value here; they pass the state object on to a callback or
     * icon class.
     */
    public final androidx.compose.runtime.MutableState state;
    /**
     * Takes the state first and the kind second, the reverse of the field order, so callers must
     * pass the arguments in this order. Neither argument is checked here; any value is stored as
     * given.
     */
    public SlotContent(androidx.compose.runtime.MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }
    /**
     * The first argument must be a Composer and the second a Number holding the change flags; any
     * other types fail the casts below with ClassCastException. Every branch, including the
     * skipped path, ends by returning the same H0.C_2.a value, so nothing returned depends on
     * kind.
     */
    @Override
    public final Object invoke(Object arg0, Object number) {
        // Each case declares its own $composer inside its own braces, so the same names can be
        // reused without clashing. Each case ends in break, so no branch falls into the next one.
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) arg0;
                        // The low two bits of the flags decide whether to skip. For number 6, 6 &
                        // 3 gives 2, and if getSkipping is also true the else branch keeps the
                        // earlier output. For number 1, 1 & 3 gives 1, which is not 2, so the icon
                        // is drawn again even when the composer could skip.
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            // Tracing runs only while a trace is in progress. The end call below
                            // uses the same check, so every start is paired with exactly one end.
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(2107238516, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.components.KlubochekDropdown.<anonymous>.<anonymous> (CommonUi.kt:298)");
                            }
                            // The state value is passed as the expanded flag of the material3
                            // dropdown trailing icon, so true and false give its two looks. The
                            // value must be a non-null Boolean, or the cast or unboxing fails.
                            // Reading the state here makes a change to it recompose this branch.
                            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(((Boolean) (state.getValue())).booleanValue(), null, $composer, androidx.compose.material3.ExposedDropdownMenuDefaults.$stable << 6, 2);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            // On the skip path nothing in the branch runs: no tracing and no
                            // drawing. The slot table keeps what the previous composition left
                            // there.
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Password-style icon button. It is the first of the branches that remember a click
            // callback and rebuild it when the state object changes.
            case 1: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1184455353, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.auth.AuthFormContent.<anonymous>.<anonymous>.<anonymous> (AuthScreen.kt:206)");
                            }
                            // The replace group puts the remembered callback in its own slot area
                            // under a fixed key, and each branch uses a different key.
                            // startReplaceGroup and endReplaceGroup must both run, or the
                            // composer's group structure is left unbalanced.
                            $composer.startReplaceGroup(-327691064);
                            final MutableState state = this.state;
                            // Here the state object itself is compared with what the composer saw
                            // last time. Passing a different MutableState instance sets changed$iv
                            // to true, which forces a new callback bound to the new state.
                            boolean changed$iv = $composer.changed(state);
                            Object it$iv = $composer.rememberedValue();
                            // A new callback is built on first composition, when the slot still
                            // holds the Empty marker, or when the state changed. Otherwise the
                            // stored callback is reused, so IconButton receives the same onClick
                            // object and need not treat its click handler as new.
                            if (changed$iv || it$iv == Composer.Companion.getEmpty()) {
                                // The callback is StateToggleAction built with the state and the
                                // fixed value 9. Cases 2 and 3 use the same class with 10 and 11,
                                // so that integer is what tells these three callbacks apart.
                                final U0.a_2 paramOnClick = new StateToggleAction(state, 9);
                                // Storing the callback means the next composition finds it in the
                                // slot instead of Empty, and only the reuse path runs.
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            // The icon is a remembered composable lambda with its own fixed key,
                            // wrapping a PasswordVisibilityIcon built on the same state. The click
                            // callback and the icon therefore share one MutableState, so whatever
                            // the click changes, the icon sees.
                            IconButtonKt.IconButton(onClick, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(343560150, true, new PasswordVisibilityIcon(state), $composer, 54), $composer, 196608, 30);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Same shape as case 1, with its own group key, selector value 10 and a
            // PasswordToggleIcon as the button content.
            case 2: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1635000167, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.auth.RegisterFormContent.<anonymous>.<anonymous> (RegisterScreen.kt:281)");
                            }
                            $composer.startReplaceGroup(801649548);
                            final MutableState state = this.state;
                            // As in case 1, a new state instance replaces the remembered callback
                            // instead of keeping one bound to the previous state.
                            boolean changed$iv = $composer.changed(state);
                            Object it$iv = $composer.rememberedValue();
                            if (changed$iv || it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new StateToggleAction(state, 10);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            // The icon lambda has a different key from case 1's, so the two icons
                            // keep separate remembered lambdas even though both wrap the same kind
                            // of state.
                            IconButtonKt.IconButton(onClick, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(160941660, true, new PasswordToggleIcon(state), $composer, 54), $composer, 196608, 30);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Third icon-button branch: selector value 11 and a RepeatPasswordToggleIcon. Its
            // change check on the state matches cases 1 and 2.
            case 3: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1226976552, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.auth.RegisterFormContent.<anonymous>.<anonymous> (RegisterScreen.kt:248)");
                            }
                            $composer.startReplaceGroup(801592846);
                            final MutableState state = this.state;
                            boolean changed$iv = $composer.changed(state);
                            Object it$iv = $composer.rememberedValue();
                            if (changed$iv || it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new StateToggleAction(state, 11);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            // Builds the RepeatPasswordToggleIcon from this same state, so the
                            // icon and the click callback both refer to one object.
                            IconButtonKt.IconButton(onClick, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(568965275, true, new RepeatPasswordToggleIcon(state), $composer, 54), $composer, 196608, 30);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // First of the text-button branches. Unlike cases 1 to 3, it creates its callback only
            // when the slot is empty and never checks the state for changes. The callback
            // therefore stays bound to the state passed on the first composition at this position.
            case 4: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(301542039, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.budget.DebtCard.<anonymous> (BudgetScreen.kt:1758)");
                            }
                            $composer.startReplaceGroup(712538374);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                // StateToggleAction with value 23. Cases 5, 6 and 7 use the same
                                // class with 26, 27 and 29.
                                final U0.a_2 paramOnClick = new StateToggleAction(state, 23);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            // TextButton with a budget content lambda as its label. The two
                            // trailing integers are fixed arguments, and every text-button case
                            // repeats them unchanged except case 22.
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, BudgetComposables.budgetLambda35, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Same pattern as case 4, with its own group key, selector value 26 and a different
            // budget label lambda.
            case 5: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(767016023, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.budget.LimitCard.<anonymous> (BudgetScreen.kt:1406)");
                            }
                            $composer.startReplaceGroup(-1715645992);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new StateToggleAction(state, 26);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            // The label budgetLambda23 comes from the same holder class as case
                            // 4's label, but it is a separate lambda.
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, BudgetComposables.budgetLambda23, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Text button remembered once per slot, with selector value 27 and label
            // budgetLambda14.
            case 6: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(675438012, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.budget.TransactionRow.<anonymous> (BudgetScreen.kt:906)");
                            }
                            $composer.startReplaceGroup(-1151933627);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new StateToggleAction(state, 27);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, BudgetComposables.budgetLambda14, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Shape matches case 6; only the group key, selector value 29 and label lambda
            // budgetLambda12 differ. The distinct group keys keep the two remembered callbacks
            // apart.
            case 7: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(689717011, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.budget.TransactionRow.<anonymous> (BudgetScreen.kt:884)");
                            }
                            $composer.startReplaceGroup(-1151966017);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new StateToggleAction(state, 29);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, BudgetComposables.budgetLambda12, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Switches to FilterStateCallback for the click. Cases 8 through 13 all build it, with
            // the values 4, 5, 12, 23, 24 and 28 in order.
            case 8: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1810763572, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.budget.DatePickerField.<anonymous> (TransactionEditDialog.kt:530)");
                            }
                            $composer.startReplaceGroup(-1194976664);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                // Created only while the slot holds Empty; on every later
                                // composition the stored FilterStateCallback is reused as is.
                                final U0.a_2 paramOnClick = new FilterStateCallback(state, 4);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            // The label is a lambda from TransactionEditComposables; case 9 uses
                            // another lambda from the same holder.
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, TransactionEditComposables.transactionEditLambda14, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Text button with FilterStateCallback value 5 and label transactionEditLambda17. The
            // callback is remembered once, like case 8.
            case 9: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(775472461, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.budget.OptionalDatePickerField.<anonymous> (TransactionEditDialog.kt:618)");
                            }
                            $composer.startReplaceGroup(868768680);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new FilterStateCallback(state, 5);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, TransactionEditComposables.transactionEditLambda17, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Text button whose callback is FilterStateCallback with value 12. Its label comes
            // from ComposeLambdaHolder instead of a ComposableSingletons class.
            case 10: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1017226303, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.calendar.CalendarFeedActiveDialog.<anonymous> (CalendarScreen.kt:450)");
                            }
                            $composer.startReplaceGroup(-859175692);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new FilterStateCallback(state, 12);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ComposeLambdaHolder.lambda11, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Text button with FilterStateCallback value 23. The label is SLOT_U from the calendar
            // singletons class.
            case 11: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1062702555, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.calendar.CategorySelector.<anonymous>.<anonymous> (EventEditDialog.kt:985)");
                            }
                            $composer.startReplaceGroup(1398427364);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new FilterStateCallback(state, 23);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            // Fully qualified because several classes named ComposableSingletons
                            // are used in this file (calendar, menu and tasks), and none of them
                            // is imported.
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, app.calendar.ui.ComposableSingletons.SLOT_U, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Text button with FilterStateCallback value 24 and calendar label SLOT_L. The
            // callback is remembered only on first composition.
            case 12: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1353379518, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.calendar.DateTimeField.<anonymous> (EventEditDialog.kt:713)");
                            }
                            $composer.startReplaceGroup(1031110624);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new FilterStateCallback(state, 24);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, app.calendar.ui.ComposableSingletons.SLOT_L, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Last FilterStateCallback branch, value 28. The label is SLOT_K from the same
            // calendar class as cases 11 and 12.
            case 13: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1387164724, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.calendar.RecurrenceUntilField.<anonymous> (EventEditDialog.kt:1664)");
                            }
                            $composer.startReplaceGroup(433688433);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new FilterStateCallback(state, 28);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, app.calendar.ui.ComposableSingletons.SLOT_K, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Icon button whose click is ClearAction with value 0. Its content is the ready-made
            // ButtonStyle.iconButtonContent lambda rather than one remembered here, so no
            // rememberComposableLambda call is needed.
            case 14: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-300422398, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.dashboard.DashboardScreen.<anonymous> (DashboardScreen.kt:180)");
                            }
                            $composer.startReplaceGroup(135669507);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                // ClearAction is also used by cases 15, 16 and 17, with the values
                                // 3, 21 and 26.
                                final U0.a_2 paramOnClick = new ClearAction(state, 0);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            // The fixed integer arguments differ from those in cases 1 to 3, which
                            // pass a remembered lambda for the same parameter position.
                            IconButtonKt.IconButton(onClick, null, false, null, null, ButtonStyle.iconButtonContent, $composer, 196614, 30);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Text button with ClearAction value 3 and a label from GoalComposableLambdas. The
            // callback is remembered once per slot.
            case 15: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-627092888, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.goals.DeadlineField.<anonymous> (GoalEditDialog.kt:424)");
                            }
                            $composer.startReplaceGroup(1496019589);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new ClearAction(state, 3);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, GoalComposableLambdas.dialogLambda, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Text button with ClearAction value 21. The label comes from
            // ListsComposableSingletons.
            case 16: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(285707412, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.lists.ListsScreen.<anonymous>.<anonymous> (ListsScreen.kt:242)");
                            }
                            $composer.startReplaceGroup(558223779);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new ClearAction(state, 21);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ListsComposableSingletons.ListsLambdaG, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Text button with ClearAction value 26. Its label is the menu singletons lambda, so
            // this branch is the button beside case 18's message.
            case 17: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-23654105, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.menu.MealEditDialog.<anonymous> (MealEditDialog.kt:253)");
                            }
                            $composer.startReplaceGroup(-1681621634);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new ClearAction(state, 26);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            // Fully qualified for the same reason as the calendar labels: the name
                            // ComposableSingletons is shared by several classes here.
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, menu.ComposableSingletons.listItemContent, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // The only branch with no click callback and no replace group. It just draws one line
            // of text built from the state value.
            case 18: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1150437674, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.menu.MealEditDialog.<anonymous> (MealEditDialog.kt:242)");
                            }
                            // Joins the dish field of the MealForm in state into a Russian message
                            // saying the dish will vanish from the meal plan and the action can't
                            // be undone. A null dish prints as the word null through string
                            // concatenation, while a null state value throws NullPointerException.
                            // Reading the state here recomposes the text when the form changes.
                            TextKt.Text__4IGK_g("Блюдо «" + ((MealForm) (state.getValue())).dish + "» исчезнет из плана питания. Действие нельзя отменить.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // The only floating action button. Its click is StateSetterAction with value 9, and
            // its content is chipLambda from the notes singletons.
            case 19: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1166094610, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.notes.PersonalScreen.<anonymous> (PersonalScreen.kt:197)");
                            }
                            $composer.startReplaceGroup(1460265099);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                // StateSetterAction is also used by cases 20 and 21, with the
                                // values 20 and 25. Like the other text-button branches, none of
                                // them check the state for changes.
                                final U0.a_2 paramOnClick = new StateSetterAction(state, 9);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            // The fixed integer arguments follow this component's own parameter
                            // list, so they are not the pair the TextButton branches pass.
                            FloatingActionButtonKt.FloatingActionButton_X_z6DiA(onClick, null, null, 0L, 0L, null, null, ComposableSingletons2.chipLambda, $composer, 12582918, 126);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Text button with StateSetterAction value 20 and settingsLambdaI as its label.
            case 20: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(804360165, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.settings.MemberRowItem.<anonymous> (FamilyTab.kt:428)");
                            }
                            $composer.startReplaceGroup(403578206);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new StateSetterAction(state, 20);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, SettingsComposables2.settingsLambdaI, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Text button with StateSetterAction value 25 and settingsLambdaN as its label. The
            // callback is remembered once per slot.
            case 21: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1034952979, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.settings.OwnershipActionsCard.<anonymous> (FamilyTab.kt:491)");
                            }
                            $composer.startReplaceGroup(-1179077019);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new StateSetterAction(state, 25);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, SettingsComposables2.settingsLambdaN, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Uses the changed check from cases 1 to 3 again, so the StateFlagSetter with value 20
            // is rebuilt whenever a different state object arrives. Case 23 uses the same class
            // with 27 but without the check.
            case 22: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1681151653, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.tasks.TaskDetailScreen.<anonymous> (TaskDetailScreen.kt:448)");
                            }
                            $composer.startReplaceGroup(2083818811);
                            final MutableState state = this.state;
                            // Without this comparison, a new state instance would keep the
                            // callback built for the first one.
                            boolean changed$iv = $composer.changed(state);
                            Object it$iv = $composer.rememberedValue();
                            if (changed$iv || it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new StateFlagSetter(state, 20);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            // Passes a different first fixed integer to TextButton than the other
                            // text-button cases. The second integer, 510, is the same.
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, TaskDetailComposables2.lambda9, $composer, 805306368, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Text button with StateFlagSetter value 27, remembered only when the slot is empty.
            // The label is lambda9 from TasksComposables, a different holder from the
            // TaskDetailComposables2 used in case 22.
            case 23: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1375687530, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.tasks.DueDatePicker.<anonymous> (TaskEditDialog.kt:569)");
                            }
                            $composer.startReplaceGroup(-1138097567);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                final U0.a_2 paramOnClick = new StateFlagSetter(state, 27);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, TasksComposables.lambda9, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
                        break;
            }
            // Catches every kind not listed above, so kind 24, 100 or -1 all draw this text button
            // with ToggleAction value 7. Being last, it needs no break.
            default: {
                Composer $composer = (Composer) arg0;
                        if ((((Number) (number)).intValue() & 3) != 2 || !$composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1192362306, ((Number) (number)).intValue(), -1, "ru.drabetra.klubochek.ui.screens.tasks.TemplatesDialog.<anonymous>.<anonymous> (TasksScreen.kt:1358)");
                            }
                            $composer.startReplaceGroup(-1445061675);
                            Object it$iv = $composer.rememberedValue();
                            if (it$iv == Composer.Companion.getEmpty()) {
                                // ToggleAction appears only here. Like most branches, it is
                                // remembered once per slot and not rebuilt when the state changes.
                                final U0.a_2 paramOnClick = new ToggleAction(state, 7);
                                $composer.updateRememberedValue(paramOnClick);
                                it$iv = paramOnClick;
                            }
                            final U0.a_2 onClick = (U0.a_2) it$iv;
                            $composer.endReplaceGroup();
                            // Fully qualified to pick the tasks package's ComposableSingletons
                            // over the calendar and menu classes with the same name.
                            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, app.ui.tasks.ComposableSingletons.lambda14, $composer, 805306374, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            $composer.skipToGroupEnd();
                        }
            }
        }
        // Reached after every branch, whether it drew content or skipped to the group end.
        return H0.C_2.a;
    }
}

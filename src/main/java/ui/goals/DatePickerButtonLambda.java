/*
 * Supplies the TextButton slot of a date picker for two dialogs: variant 0 serves the goal
 * DeadlineField and any other variant the task DueDatePicker. Each call remembers a
 * DatePickerCallback built from the picker state, the date callback and the shared MutableState,
 * then passes it as the button's onClick with a label from a shared lambda. Both branches run the
 * same skip, trace and remember steps and differ only in group keys, the callback variant and the
 * label.
 */
package ui.goals;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.ui.tasks.TasksComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DatePickerButtonLambda implements Function2 {
    public final DatePickerState pickerState;
    public final U0.c_2 onDateSelected;
    public final MutableState state;
    /**
     * Selects the branch in invoke: 0 is the goal branch and every other value the task branch. It
     * also decides whether DatePickerCallback receives 0 or 1.
     */
    public final int variant;

    public DatePickerButtonLambda(DatePickerState pickerState, U0.c_2 onDateSelected, MutableState state, int variant) {
        this.variant = variant;
        this.pickerState = pickerState;
        this.onDateSelected = onDateSelected;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                int flags = ((Number) changedObj).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-696740762, flags, -1, "ru.drabetra.klubochek.ui.screens.goals.DeadlineField.<anonymous> (GoalEditDialog.kt:405)");
                    }
                    // The replace group keeps this remembered slot in its own group, with a key
                    // unique to this branch.
                    composer.startReplaceGroup(1495989217);
                    // The non-short-circuit | runs both changed calls every time, so each records
                    // its current value even when the first already reports a change.
                    boolean changed = composer.changed(this.pickerState) | composer.changed(this.onDateSelected);
                    Object rememberedValue = composer.rememberedValue();
                    // A new callback is built only when pickerState or onDateSelected changed, or
                    // when nothing has been remembered yet. state is not a key, so a different
                    // state alone keeps the old callback.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DatePickerCallback(this.pickerState, this.onDateSelected, this.state, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, GoalComposableLambdas.cardLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                int flags2 = ((Number) changedObj).intValue();
                if ((flags2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1445335404, flags2, -1, "ru.drabetra.klubochek.ui.screens.tasks.DueDatePicker.<anonymous> (TaskEditDialog.kt:544)");
                    }
                    composer2.startReplaceGroup(-1138143814);
                    boolean changed2 = composer2.changed(this.pickerState) | composer2.changed(this.onDateSelected);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new DatePickerCallback(this.pickerState, this.onDateSelected, this.state, 1);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, TasksComposables.lambda8, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

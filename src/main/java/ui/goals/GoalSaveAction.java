/*
 * Runs when the user confirms the goal form. It checks the title and amount, reports the first
 * problem through errorState and stops, or else builds a request from the form states and hands it
 * to the update or create callback. All input comes from MutableState values read at call time, so
 * the action always sees the current form contents. isEdit picks between UpdateGoalRequest and
 * CreateGoalRequest. Both paths trim text, turn blank optional fields into null and normalise the
 * date the same way, and each passes onDone wrapped in a ResultHandler.
 */
package ui.goals;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;

import app.format.DateFormats;
import app.ui.scaffold.ResultHandler;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import ru.drabetra.klubochek.data.models.CreateGoalRequest;
import ru.drabetra.klubochek.data.models.UpdateGoalRequest;

/** Validates the goal form, then saves the edited goal or creates a new one. */
public final class GoalSaveAction implements Function0 {
    /**
     * Fixed at construction, so a given instance always takes the same branch.
     */
    public final boolean isEdit;
    public final Function2 updateGoal;
    /**
     * Only the create path consults this flag.
     */
    public final boolean skipTags;
    public final Function2 createGoal;
    public final MutableState titleState;
    public final MutableState errorState;
    public final MutableState amountState;
    public final MutableState unitState;
    public final MutableState noteState;
    public final MutableState tagsState;
    public final MutableState dateState;
    public final Function0 onDone;

    public GoalSaveAction(
            boolean isEdit, Function2 updateGoal,
            boolean skipTags, Function2 createGoal,
            MutableState titleState, MutableState errorState,
            MutableState amountState, MutableState unitState,
            MutableState noteState, MutableState tagsState,
            MutableState dateState,
            Function0 onDone) {
        this.isEdit = isEdit;
        this.updateGoal = updateGoal;
        this.skipTags = skipTags;
        this.createGoal = createGoal;
        this.titleState = titleState;
        this.errorState = errorState;
        this.amountState = amountState;
        this.unitState = unitState;
        this.noteState = noteState;
        this.tagsState = tagsState;
        this.dateState = dateState;
        this.onDone = onDone;
    }

    @Override
    public Object invoke() {
            // The blank check runs on the raw value, so a title of only spaces is rejected. On
            // failure no callback runs and onDone is never reached.
            if (StringsKt.isBlank((String) titleState.getValue())) { errorState.setValue("Введите название цели"); return Unit.INSTANCE; }
            // Parsed once before the check, so the validated value is the one sent in either
            // request.
            Double targetAmount = GoalEditDialogKt.parsePrice((String) amountState.getValue());
            // A blank amount skips the range check, and whatever parsePrice returned is sent as
            // the target amount. A non-blank amount must parse to a positive number, so text that
            // parses to 0 or yields null stops here with the amount error.
            if (!StringsKt.isBlank((String) amountState.getValue())) {
                if (targetAmount == null || targetAmount <= 0) {
                    errorState.setValue("Сумма цели должна быть больше нуля");
                    return Unit.INSTANCE;
                }
            }
            if (isEdit) {

                // Trimming happens after validation, so "  Bike  " is sent as "Bike".
                String title = StringsKt.trim((String) titleState.getValue()).toString();
                String unit = StringsKt.trim((String) unitState.getValue()).toString();
                // A unit made only of spaces becomes null rather than an empty string.
                String targetUnit = StringsKt.isBlank(unit) ? null : unit;
                String note = StringsKt.trim((String) noteState.getValue()).toString();
                String description = StringsKt.isBlank(note) ? null : note;
                // Copies the selected tag set into a list in the set's iteration order. This path
                // always sends the tags and ignores skipTags.
                List tags = CollectionsKt.toList((Set) tagsState.getValue());
                String targetDate = null;
                String dateValue = (String) dateState.getValue();
                // With no date selected, targetDate stays null. A value DateFormats cannot parse
                // is also dropped to null instead of raising an error.
                if (dateValue != null) {
                    LocalDate date = DateFormats.parseDate(dateValue);
                    if (date != null) {
                        // LocalDate.toString gives ISO yyyy-MM-dd text, whatever format the state
                        // holds.
                        targetDate = date.toString();
                    }
                }

                // The request's last field is passed as null. ResultHandler gets 1 here and 2 on
                // the create path, each time with the same onDone.
                this.updateGoal.invoke(
                    new UpdateGoalRequest(
                        title,
                        description,
                        targetAmount,
                        targetUnit,
                        tags,
                        targetDate,
                        null),
                    new ResultHandler(1, onDone));

            } else {

                String title = StringsKt.trim((String) titleState.getValue()).toString();
                String unit = StringsKt.trim((String) unitState.getValue()).toString();
                String targetUnit = StringsKt.isBlank(unit) ? null : unit;
                String note = StringsKt.trim((String) noteState.getValue()).toString();
                String description = StringsKt.isBlank(note) ? null : note;
                // With skipTags set, the goal is created with an empty tag list even if tags were
                // picked in the form.
                List tags = !skipTags ? CollectionsKt.toList((Set) tagsState.getValue()) : EmptyList.INSTANCE;
                String targetDate = null;
                String dateValue = (String) dateState.getValue();
                if (dateValue != null) {
                    LocalDate date = DateFormats.parseDate(dateValue);
                    if (date != null) {
                        targetDate = date.toString();
                    }
                }

                // Carries the same fields as the update request, without the trailing one, and
                // wraps onDone in ResultHandler with 2.
                this.createGoal.invoke(
                    new CreateGoalRequest(
                        title,
                        description,
                        targetAmount,
                        targetUnit,
                        tags,
                        targetDate),
                    new ResultHandler(2, onDone));
            }
        return Unit.INSTANCE;
    }
}

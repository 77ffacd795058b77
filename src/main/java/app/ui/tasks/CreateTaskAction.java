/*
 * Submits the task-creation form. It reads the form's Compose state holders, validates the title,
 * and passes a CreateTaskRequest and a completion callback to onCreate. A blank title only sets
 * the error state. The saving flag blocks duplicate submissions. It is set to true before the
 * request is built and is never cleared here.
 */
package app.ui.tasks;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.listdetail.DismissConfirmCallback;
import app.model2.Scope;
import app.model2.TaskPriority;
import app.model2.TaskRecurrence;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;
import ru.drabetra.klubochek.data.models.CreateTaskRequest;

import java.util.List;
import java.util.Set;

public final class CreateTaskAction implements ZeroArgFunction {
    /**
     * When true, the request gets no assignee list, whatever scope is selected.
     */
    public final boolean isPersonal;
    public final Integer familyId;
    public final TwoArgFunction onCreate;
    public final MutableState titleState;
    public final MutableState titleErrorState;
    public final MutableState savingState;
    public final MutableState pointsState;
    public final MutableState notesState;
    public final MutableState priorityState;
    public final MutableState tagsState;
    public final MutableState scopeState;
    public final MutableState locationState;
    public final MutableState recurrenceState;
    public final MutableState assigneeIdsState;
    /**
     * This is not called here. It goes to the completion callback together with the saving state.
     */
    public final Function0 onSuccess;

    public CreateTaskAction(boolean isPersonal, Integer familyId, TwoArgFunction onCreate, MutableState titleState, MutableState titleErrorState, MutableState savingState, MutableState pointsState, MutableState notesState, MutableState priorityState, MutableState tagsState, MutableState scopeState, MutableState locationState, MutableState recurrenceState, MutableState assigneeIdsState, Function0 onSuccess) {
        this.isPersonal = isPersonal;
        this.familyId = familyId;
        this.onCreate = onCreate;
        this.titleState = titleState;
        this.titleErrorState = titleErrorState;
        this.savingState = savingState;
        this.pointsState = pointsState;
        this.notesState = notesState;
        this.priorityState = priorityState;
        this.tagsState = tagsState;
        this.scopeState = scopeState;
        this.locationState = locationState;
        this.recurrenceState = recurrenceState;
        this.assigneeIdsState = assigneeIdsState;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        State titleValue = this.titleState;
        // Whitespace counts as blank. For example, a title of "   " sets the error message and
        // sends nothing.
        if (StringsKt.isBlank((String) titleValue.getValue())) {
            this.titleErrorState.setValue("Введите название задачи");
        } else {
            MutableState saving = this.savingState;
            // If a save is already in flight, this invocation does nothing. Repeated taps
            // therefore send a single request.
            if (!(Boolean) saving.getValue()) {
                saving.setValue(Boolean.TRUE);
                Integer points = StringsKt.toIntOrNull((String) this.pointsState.getValue());
                // The title is trimmed before sending, so "  Buy milk " becomes "Buy milk". The
                // blank check above guarantees the result is not empty.
                String title = StringsKt.trim((CharSequence) titleValue.getValue()).toString();
                String notesValue = (String) this.notesState.getValue();
                // Blank or whitespace-only notes are sent as null, not as an empty string.
                String note = StringsKt.isBlank(notesValue) ? null : notesValue;
                TaskPriority priority = (TaskPriority) this.priorityState.getValue();
                String tags = (String) this.tagsState.getValue();
                State scope = this.scopeState;
                Scope scopeValue = (Scope) scope.getValue();
                String location = (String) this.locationState.getValue();
                boolean isPersonal = this.isPersonal;
                Integer assigneeId = isPersonal || (Scope) scope.getValue() != Scope.FAMILY ? null : points;
                TaskRecurrence recurrence = (TaskRecurrence) this.recurrenceState.getValue();
                // A recurrence is sent as its enum constant name. It is null when none is chosen.
                String recurrenceName = recurrence != null ? recurrence.name() : null;
                // The selected Set is copied into a List. Personal tasks, and tasks outside the
                // FAMILY scope, get an empty list, never null.
                List assigneeIds = !isPersonal && (Scope) scope.getValue() == Scope.FAMILY ? CollectionsKt.toList((Iterable) (Set) this.assigneeIdsState.getValue()) : EmptyList.INSTANCE;
                CreateTaskRequest request = new CreateTaskRequest(title, note, priority, tags, scopeValue, location, assigneeId, recurrenceName, null, familyId, assigneeIds);
                DismissConfirmCallback callback = new DismissConfirmCallback(onSuccess, saving, 2);
                // All result handling is delegated to onCreate and the callback it receives.
                onCreate.invoke(request, callback);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

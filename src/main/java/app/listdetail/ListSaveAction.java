/*
 * Save handler for the list edit form. It validates the name, blocks a second save while one is
 * pending, builds a ListForm from the current field states, and passes it to onSave along with a
 * completion callback. That callback clears the saving flag and closes the dialog only when the
 * save reports success.
 */
package app.listdetail;

import androidx.compose.runtime.MutableState;

import app.model2.Scope;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ListSaveAction implements Function0 {
    /**
     * Chooses where the hidden-members list comes from: the selected members when true, or the
     * draft's own list when false.
     */
    public final boolean useSelectedMembers;
    public final ListForm defaultDraft;
    public final Function2 onSave;
    public final MutableState nameState;
    public final MutableState nameError;
    public final MutableState saving;
    public final MutableState notes;
    public final MutableState typeState;
    public final MutableState membersState;
    public final Function0 onDismiss;

    public ListSaveAction(boolean useSelectedMembers, ListForm defaultDraft, Function2 onSave, MutableState nameState, MutableState nameError, MutableState saving, MutableState notes, MutableState typeState, MutableState membersState, Function0 onDismiss) {
        this.useSelectedMembers = useSelectedMembers;
        this.defaultDraft = defaultDraft;
        this.onSave = onSave;
        this.nameState = nameState;
        this.nameError = nameError;
        this.saving = saving;
        this.notes = notes;
        this.typeState = typeState;
        this.membersState = membersState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        List emojis = ListEditDialogKt.listEmojis;
        String value = (String) this.nameState.getValue();
        // A blank or whitespace-only name sets the error text and returns without touching the
        // saving flag, so no save starts.
        if (StringsKt.isBlank(value)) {
            nameError.setValue("Введите название списка");
        } else {
            MutableState mutableState = this.saving;
            // Does nothing while an earlier save is still pending, so repeated taps produce only
            // one onSave call.
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                mutableState.setValue(Boolean.TRUE);
                // Whitespace around the name is cut from the stored title, so "  Milk " becomes
                // "Milk". Notes are passed as typed.
                String title = StringsKt.trim((String) this.nameState.getValue()).toString();
                String provisionCodeNotes = (String) this.notes.getValue();
                Scope type = (Scope) this.typeState.getValue();
                // When useSelectedMembers is true, the chosen members are copied into a new list;
                // otherwise the draft's hiddenFrom list is reused as is.
                List hidden = this.useSelectedMembers ? CollectionsKt.toList((Iterable) this.membersState.getValue()) : this.defaultDraft.hiddenFrom;
                ListForm rResult = new ListForm(title, provisionCodeNotes, type, hidden);
                // Wraps the saving state: on completion, saving resets to false, and onDismiss
                // runs only if the result is true, so a failed save keeps the dialog open.
                DismissConfirmCallback listDetailScreenUi = new DismissConfirmCallback(this.onDismiss, mutableState, 0);
                this.onSave.invoke(rResult, listDetailScreenUi);
            }
        }
        return Unit.INSTANCE;
    }
}

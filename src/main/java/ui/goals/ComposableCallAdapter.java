/*
 * Re-invokes one of four confirmation dialog composables with the label and the two callbacks it
 * captured, so Compose can restart that dialog on recomposition. The constructor stores the
 * arguments once. invoke uses only the composer and ignores its second argument, rebuilding the
 * changed flags from the stored value. kind 0 targets the goals dialog, 1 the personal-screen one,
 * 2 the rewards delete dialog, and any other value the rewards cancel dialog.
 */
package ui.goals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.notes.PersonalScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import rewards.RewardsScreenUi;

/** Recomposition entry for the confirmation dialogs; the kind selects which one is called. */
public final class ComposableCallAdapter implements Function2 {
    public final int kind;
    public final String label;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int changedFlags;

    public ComposableCallAdapter(String label, Function0 onPrimary, Function0 onSecondary, int changedFlags, int kind) {
        this.kind = kind;
        this.label = label;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer c = (Composer) arg1;
        // Setting bit 0 before updateChangedFlags marks the call as forced, so the restarted
        // dialog runs its body instead of skipping on the stored flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        switch (kind) {
            case 0:
                GoalsScreenKt.confirmDeleteDialog(label, onPrimary, onSecondary, c, flags);
                break;
            case 1:
                PersonalScreenKt.confirmDeleteDialog(label, onPrimary, onSecondary, c, flags);
                break;
            case 2:
                RewardsScreenUi.ConfirmDeleteDialog(label, onPrimary, onSecondary, c, flags);
                break;
            default:
                // Any kind outside 0 to 2 lands here, so a negative or larger value still shows
                // the cancel dialog rather than failing.
                RewardsScreenUi.ConfirmCancelDialog(label, onPrimary, onSecondary, c, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}

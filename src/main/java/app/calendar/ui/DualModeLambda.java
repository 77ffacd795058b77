/*
 * Replays one of two dialog composables from stored arguments. Kind 0 calls
 * EventEditDialogKt.categorySelector and kind 1 calls GoalEditDialogKt.goalEditDialog. Each
 * constructor fills the shared untyped fields differently, and the matching branch of invoke casts
 * them back; invoke also takes the composer from its first argument.
 */
package app.calendar.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import ru.drabetra.klubochek.data.models.Goal;
import ru.drabetra.klubochek.data.models.MeResponse;
import ui.goals.GoalEditDialogKt;

public final class DualModeLambda implements U0.e_2 {

    public final int kind;

    /**
     * The meaning of payload, args, extra and onResult depends on kind; each constructor shows
     * what it stores.
     */
    public final Object payload;
    public final Object args;
    public final boolean flag;
    public final Object extra;
    public final H0.e_2 onResult;
    public final U0.e_2 content;
    public final int changedFlags;


    public DualModeLambda(String title, List categories, boolean isFiltered, U0.c_2 onCategoriesChange, U0.g onDismiss, U0.e_2 content, int changedFlags) {
        this.kind = 0;
        this.payload = title;
        this.args = categories;
        this.flag = isFiltered;
        this.onResult = onCategoriesChange;
        this.extra = onDismiss;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Here args holds onDismiss, onResult holds onValueChange and extra holds the MeResponse. The
     * default branch of invoke casts them to match.
     */
    public DualModeLambda(Goal goal, U0.a_2 onDismiss, U0.e_2 content, U0.e_2 onValueChange, boolean isLinked, MeResponse isAdmin, int changedFlags) {
        this.kind = 1;
        this.payload = goal;
        this.args = onDismiss;
        this.content = content;
        this.onResult = onValueChange;
        this.flag = isLinked;
        this.extra = isAdmin;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the goal path.
        switch (this.kind) {
            case 0: {
                String title = (String) this.payload;
                List categories = (List) this.args;
                boolean isFiltered = this.flag;
                U0.c_2 onCategoriesChange = (U0.c_2) this.onResult;
                U0.g onDismiss = (U0.g) this.extra;
                U0.e_2 content = this.content;
                // Sets bit 1 of the stored flags, then normalises them with updateChangedFlags.
                // For example, 4 becomes 5 before the call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EventEditDialogKt.categorySelector(title, categories, isFiltered, onCategoriesChange, onDismiss, content, (Composer) obj, updateChangedFlags);
                return H0.C_2.a;
            }
            default: {
                Goal goal = (Goal) this.payload;
                U0.a_2 onDismiss = (U0.a_2) this.args;
                U0.e_2 content = this.content;
                U0.e_2 onValueChange = (U0.e_2) this.onResult;
                boolean isLinked = this.flag;
                MeResponse isAdmin = (MeResponse) this.extra;

                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

                // Arguments are forwarded in the same order the goal constructor takes them.
                GoalEditDialogKt.goalEditDialog(goal, onDismiss, content, onValueChange, isLinked, isAdmin, (Composer) obj, updateChangedFlags);
                return H0.C_2.a;
            }
        }
    }
}

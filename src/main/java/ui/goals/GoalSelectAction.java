/*
 * Click action that stores the captured goal in selectedGoalState and then sets dialogOpenState to
 * null. Every kind branch performs these same two writes in the same order, so the outcome does
 * not depend on kind.
 */
package ui.goals;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.drabetra.klubochek.data.models.Goal;

/** Stores the goal in the first state and clears the second one. */
public final class GoalSelectAction implements Function0 {
    public final int kind;
    public final Goal g;
    public final MutableState selectedGoalState;
    public final MutableState dialogOpenState;

    public GoalSelectAction(Goal g, MutableState selectedGoalState, MutableState dialogOpenState, int kind) {
        this.kind = kind;
        this.g = g;
        this.selectedGoalState = selectedGoalState;
        this.dialogOpenState = dialogOpenState;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                {
                // g is stored exactly as it was given at construction.
                this.selectedGoalState.setValue(g);
                // The state is set to null rather than false, so dialogOpenState must be able to
                // hold null.
                this.dialogOpenState.setValue(null);
                    break;
                }
            case 1:
                {
                this.selectedGoalState.setValue(g);
                this.dialogOpenState.setValue(null);
                    break;
                }
            default:
                {
                this.selectedGoalState.setValue(g);
                this.dialogOpenState.setValue(null);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

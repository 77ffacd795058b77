/*
 * Click action that stores the captured goal in a MutableState. Every variant does the same
 * assignment, so anything reading that state sees this goal after the call.
 */
package ui.goals;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.drabetra.klubochek.data.models.Goal;

public final class SelectGoalAction implements Function0 {
    public final int variant;
    public final Goal goal;
    public final MutableState state;

    public SelectGoalAction(Goal goal, MutableState mutableState, int variant) {
        this.variant = variant;
        this.goal = goal;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The setValue write is what makes composables reading this state recompose with
                // the new goal.
                this.state.setValue(this.goal);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.goal);
                return Unit.INSTANCE;
        }
    }
}
